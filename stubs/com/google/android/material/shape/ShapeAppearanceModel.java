package com.google.android.material.shape;

/**
 * Stand-in for the material library's shape model: one corner size, in pixels, for all corners.
 */
public class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
