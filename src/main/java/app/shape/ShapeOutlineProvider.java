package app.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Builds the outline from ShapeableImageView's r, q and k. The View argument is not used.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
  public final ShapeableImageView shapeView;
  public final Rect bounds = new Rect();

  public ShapeOutlineProvider(ShapeableImageView shapeView) {
    this.shapeView = shapeView;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    // While r is null no outline is set, and the passed Outline stays as given.
    if (shapeView.r == null) {
      return;
    }
    // q is created from r on the first call and reused afterwards.
    if (shapeView.q == null) {
      shapeView.q = new MaterialShapeDrawable(shapeView.r);
    }
    // k is rounded into the reused bounds, so no Rect is allocated per call.
    shapeView.k.round(bounds);
    shapeView.q.setBounds(bounds);
    shapeView.q.getOutline(outline);
  }
}
