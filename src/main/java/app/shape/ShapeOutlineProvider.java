package app.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Builds the outline from ShapeableImageView's shape model, shadow drawable and destination. The
 * View argument is not used.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
  public final ShapeableImageView shapeView;
  public final Rect bounds = new Rect();

  public ShapeOutlineProvider(ShapeableImageView shapeView) {
    this.shapeView = shapeView;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    // While shapeAppearanceModel is null no outline is set, and the passed Outline stays as given.
    if (shapeView.shapeAppearanceModel == null) {
      return;
    }
    // shadowDrawable is created from shapeAppearanceModel on the first call and reused afterwards.
    if (shapeView.shadowDrawable == null) {
      shapeView.shadowDrawable = new MaterialShapeDrawable(shapeView.shapeAppearanceModel);
    }
    // destination is rounded into the reused bounds, so no Rect is allocated per call.
    shapeView.destination.round(bounds);
    shapeView.shadowDrawable.setBounds(bounds);
    shapeView.shadowDrawable.getOutline(outline);
  }
}
