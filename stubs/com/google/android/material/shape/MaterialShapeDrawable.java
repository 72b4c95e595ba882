package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the material library's shape drawable: a rounded rectangle over its bounds with the
 * model's corner size, which is also its outline.
 */
public class MaterialShapeDrawable extends Drawable {
    public final ShapeAppearanceModel model;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        this.model = model;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws with one plain paint only, while the library drawable also handles fill and stroke
        // colours, elevation shadows and per-corner shapes.
        canvas.drawRoundRect(new RectF(getBounds()), model.cornerSize, model.cornerSize, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), model.cornerSize);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
