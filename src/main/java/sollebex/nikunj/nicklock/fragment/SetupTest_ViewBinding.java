/*
 * Connects SetupTest's annotated view fields to its inflated layout and clears them again, as the
 * Unbinder that ButterKnife.bind returns in SetupBaseFragment. The constructor looks up all twelve
 * views by id. unbind, called from onDestroyView, sets them to null and refuses a second call.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class SetupTest_ViewBinding implements Unbinder {
  private SetupTest target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when an id
   * is absent from source or its view has another type, so the layout must hold every one of these
   * views.
   */
  public SetupTest_ViewBinding(SetupTest target, View source) {
    this.target = target;

    target.tv_demo_pin = Utils.findRequiredViewAsType(source, R.id.tv_demo_pin, "field 'tv_demo_pin'", TextView.class);
    target.tv_demo_time = Utils.findRequiredViewAsType(source, R.id.tv_demo_time, "field 'tv_demo_time'", TextView.class);
    target.tv_pass_1 = Utils.findRequiredViewAsType(source, R.id.tv_pass_1, "field 'tv_pass_1'", TextView.class);
    target.tv_pass_2 = Utils.findRequiredViewAsType(source, R.id.tv_pass_2, "field 'tv_pass_2'", TextView.class);
    target.tv_pass_3 = Utils.findRequiredViewAsType(source, R.id.tv_pass_3, "field 'tv_pass_3'", TextView.class);
    target.tv_pass_4 = Utils.findRequiredViewAsType(source, R.id.tv_pass_4, "field 'tv_pass_4'", TextView.class);
    target.tv_pass_5 = Utils.findRequiredViewAsType(source, R.id.tv_pass_5, "field 'tv_pass_5'", TextView.class);
    target.tv_pass_6 = Utils.findRequiredViewAsType(source, R.id.tv_pass_6, "field 'tv_pass_6'", TextView.class);
    target.tv_pass_7 = Utils.findRequiredViewAsType(source, R.id.tv_pass_7, "field 'tv_pass_7'", TextView.class);
    target.tv_pass_8 = Utils.findRequiredViewAsType(source, R.id.tv_pass_8, "field 'tv_pass_8'", TextView.class);
    target.ic_try = Utils.findRequiredViewAsType(source, R.id.ic_try, "field 'ic_try'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetupTest target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are unusable afterwards. SetupTest's onStop, which runs before onDestroyView,
    // has already removed the clock Runnable that writes to them.
    target.tv_demo_pin = null;
    target.tv_demo_time = null;
    target.tv_pass_1 = null;
    target.tv_pass_2 = null;
    target.tv_pass_3 = null;
    target.tv_pass_4 = null;
    target.tv_pass_5 = null;
    target.tv_pass_6 = null;
    target.tv_pass_7 = null;
    target.tv_pass_8 = null;
    target.ic_try = null;
    target.iv_bg = null;
  }
}
