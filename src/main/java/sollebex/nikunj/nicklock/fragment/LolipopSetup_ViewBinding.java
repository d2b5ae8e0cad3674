/*
 * Binds the permit button and background image of a LolipopSetup to its views by resource id,
 * throwing if either is missing or of another type. unbind clears both fields, and a second unbind
 * throws because target is already null.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class LolipopSetup_ViewBinding implements Unbinder {
  private LolipopSetup target;

  @UiThread
  public LolipopSetup_ViewBinding(LolipopSetup target, View source) {
    this.target = target;

    target.btn_permit = Utils.findRequiredViewAsType(source, R.id.btn_permit, "field 'btn_permit'", AppCompatButton.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LolipopSetup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check above.
    this.target = null;

    target.btn_permit = null;
    target.iv_bg = null;
  }
}
