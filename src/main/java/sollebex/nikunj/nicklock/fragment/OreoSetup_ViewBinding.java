/*
 * Connects the three view fields of an OreoSetup to views under a given root by id and type, and
 * clears them in unbind. A second unbind throws IllegalStateException.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class OreoSetup_ViewBinding implements Unbinder {
  private OreoSetup target;

  public OreoSetup_ViewBinding(OreoSetup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.btn_permit = Utils.findRequiredViewAsType(source, R.id.btn_permit, "field 'btn_permit'", AppCompatButton.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    OreoSetup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_permit = null;
    target.iv_bg = null;
    target.tv_text = null;
  }
}
