/*
 * Sets the icon, title and checkbox fields of a Lockadapter row holder by looking up views in the
 * row view by id. Each view must exist and have the expected type, or the lookup throws. Unbind
 * nulls all three fields and can succeed only once.
 */
package sollebex.nikunj.nicklock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class Lockadapter$Viewholder_ViewBinding implements Unbinder {
  private Lockadapter.Viewholder target;

  public Lockadapter$Viewholder_ViewBinding(Lockadapter.Viewholder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imageView'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.lock_check, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    Lockadapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call stops at the null check above.
    this.target = null;

    target.imageView = null;
    target.tv_title = null;
    target.checkBox = null;
  }
}
