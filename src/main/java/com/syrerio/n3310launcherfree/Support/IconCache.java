package com.syrerio.n3310launcherfree.Support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class IconCache {
    /**
     * Draws the drawable scaled to exactly widthPixels × heightPixels into a new ARGB_8888 bitmap.
     * Both sizes must be positive or createBitmap throws, and the drawable keeps these bounds
     * afterwards.
     */
    public static Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        // Bounds must be set before draw, otherwise the drawable paints with whatever bounds it
        // already had.
        drawable.setBounds(0, 0, widthPixels, heightPixels);
        drawable.draw(canvas);

        return mutableBitmap;
    }


    /**
     * Returns a new bitmap of the same size and leaves the input untouched. Alpha is kept because
     * saturation 0 only mixes the colour channels.
     */
    public static Bitmap toGrayscale(Bitmap inputBitmap) {
        // Tạo bitmap mới với kích thước tương tự
        Bitmap grayscaleBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // Tạo canvas để vẽ lên bitmap mới
        Canvas canvas = new Canvas(grayscaleBitmap);

        // Tạo paint object với hiệu ứng grayscale
        Paint paint = new Paint();
        android.graphics.ColorMatrix colorMatrix = new android.graphics.ColorMatrix();
        colorMatrix.setSaturation(0); // 0 = grayscale, 1 = không thay đổi màu
        android.graphics.ColorMatrixColorFilter filter = new android.graphics.ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);

        // Vẽ bitmap gốc lên canvas với paint grayscale
        canvas.drawBitmap(inputBitmap, 0, 0, paint);

        return grayscaleBitmap;
    }
}
