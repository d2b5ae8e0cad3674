/*
 * Finds the view with id images in the row view, checks it is an ImageView, and stores it in the
 * holder's images field; unbind later clears that field.
 */
package sollebex.nikunj.nicklock.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class IntruderAdapter$Viewholder_ViewBinding implements Unbinder {
  private IntruderAdapter.Viewholder target;

  public IntruderAdapter$Viewholder_ViewBinding(IntruderAdapter.Viewholder target, View source) {
    this.target = target;

    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntruderAdapter.Viewholder target = this.target;
    // Once the target is cleared, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.images = null;
  }
}
