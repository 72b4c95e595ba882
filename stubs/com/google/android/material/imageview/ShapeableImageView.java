package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.RectF;
import android.widget.ImageView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Stand-in for the material library's shaped image view, with the fields that
 * app.shape.ShapeOutlineProvider reads: the shape model, the drawable made from it and the view's
 * bounds.
 */
public class ShapeableImageView extends ImageView {
    /**
     * Setting this changes no drawing here; the library's view clips its image to the shape.
     */
    public ShapeAppearanceModel shapeAppearanceModel;
    public MaterialShapeDrawable shadowDrawable;
    public final RectF destination = new RectF();

    public ShapeableImageView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        destination.set(0, 0, w, h);
    }
}
