/*
 * Connects a FragmentSetting to its inflated layout by looking up each bound view by id and
 * assigning it to the matching field. The two rows with click methods get
 * DebouncingOnClickListener instances that call advanceClick and intruderSelfieClick, and the
 * clicked views are kept in fields. unbind undoes the constructor: it nulls every field it
 * assigned, detaches both listeners, and refuses to run a second time.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class FragmentSetting_ViewBinding implements Unbinder {
  private FragmentSetting target;

  /**
   * These two fields keep the views that carry click listeners so that unbind can detach those
   * listeners.
   */
  private View view7f080112;

  private View view7f08010e;

  @UiThread
  public FragmentSetting_ViewBinding(final FragmentSetting target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws an exception naming the field when the id is absent from
    // the layout or the view has a different type, so a layout change surfaces here.
    target.s_state = Utils.findRequiredViewAsType(source, R.id.s_state, "field 's_state'", TextView.class);
    target.s_state_bold = Utils.findRequiredViewAsType(source, R.id.s_state_bold, "field 's_state_bold'", TextView.class);
    target.s_changepass_bold = Utils.findRequiredViewAsType(source, R.id.s_changepass_bold, "field 's_changepass_bold'", TextView.class);
    target.s_changepass = Utils.findRequiredViewAsType(source, R.id.s_changepass, "field 's_changepass'", TextView.class);
    target.s_changecolor_bold = Utils.findRequiredViewAsType(source, R.id.s_changecolor_bold, "field 's_changecolor_bold'", TextView.class);
    target.s_changecolor = Utils.findRequiredViewAsType(source, R.id.s_changecolor, "field 's_changecolor'", TextView.class);
    target.s_alarm_bold = Utils.findRequiredViewAsType(source, R.id.s_alarm_bold, "field 's_alarm_bold'", TextView.class);
    target.s_alarm = Utils.findRequiredViewAsType(source, R.id.s_alarm, "field 's_alarm'", TextView.class);
    target.s_advance_bold = Utils.findRequiredViewAsType(source, R.id.s_advance_bold, "field 's_advance_bold'", TextView.class);
    target.s_advance = Utils.findRequiredViewAsType(source, R.id.s_advance, "field 's_advance'", TextView.class);
    target.switch_state = Utils.findRequiredViewAsType(source, R.id.switch_state, "field 'switch_state'", Switch.class);
    target.switch_alarm = Utils.findRequiredViewAsType(source, R.id.switch_alarm, "field 'switch_alarm'", Switch.class);
    target.iv_lockstate = Utils.findRequiredViewAsType(source, R.id.iv_lockstate, "field 'iv_lockstate'", AppCompatImageView.class);
    target.iv_alarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'iv_alarm'", AppCompatImageView.class);
    target.iv_password = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'iv_password'", AppCompatImageView.class);
    target.iv_color = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'iv_color'", AppCompatImageView.class);
    target.iv_advance = Utils.findRequiredViewAsType(source, R.id.iv_advance, "field 'iv_advance'", AppCompatImageView.class);
    target.rl_theme_color = Utils.findRequiredViewAsType(source, R.id.rl_theme_color, "field 'rl_theme_color'", RelativeLayout.class);
    // lay_advance is looked up once and serves as both the field and the click target; its
    // description string names both the field and the method.
    view = Utils.findRequiredView(source, R.id.lay_advance, "field 'lay_advance' and method 'advanceClick'");
    target.lay_advance = Utils.castView(view, R.id.lay_advance, "field 'lay_advance'", RelativeLayout.class);
    view7f08010e = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap cannot push
    // AdvanceFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.advanceClick(p0);
      }
    });
    // Only the view is bound here; FragmentSetting attaches its own click listener to this row in
    // init.
    target.lay_change_password = Utils.findRequiredViewAsType(source, R.id.lay_change_password, "field 'lay_change_password'", RelativeLayout.class);
    target.s_newlock_bold = Utils.findRequiredViewAsType(source, R.id.s_newlock_bold, "field 's_newlock_bold'", TextView.class);
    target.iv_selfie = Utils.findRequiredViewAsType(source, R.id.iv_selfie, "field 'iv_selfie'", AppCompatImageView.class);
    target.iv_newapp = Utils.findRequiredViewAsType(source, R.id.iv_newapp, "field 'iv_newapp'", AppCompatImageView.class);
    target.s_newlock = Utils.findRequiredViewAsType(source, R.id.s_newlock, "field 's_newlock'", TextView.class);
    target.s_intruder_bold = Utils.findRequiredViewAsType(source, R.id.s_intruder_bold, "field 's_intruder_bold'", TextView.class);
    target.s_intruder = Utils.findRequiredViewAsType(source, R.id.s_intruder, "field 's_intruder'", TextView.class);
    target.switch_newapp = Utils.findRequiredViewAsType(source, R.id.switch_newapp, "field 'switch_newapp'", Switch.class);
    // lay_intruder_selfie gets no field on the target, only a click listener that calls
    // intruderSelfieClick.
    view = Utils.findRequiredView(source, R.id.lay_intruder_selfie, "method 'intruderSelfieClick'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intruderSelfieClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSetting target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's references to the destroyed view hierarchy.
    target.s_state = null;
    target.s_state_bold = null;
    target.s_changepass_bold = null;
    target.s_changepass = null;
    target.s_changecolor_bold = null;
    target.s_changecolor = null;
    target.s_alarm_bold = null;
    target.s_alarm = null;
    target.s_advance_bold = null;
    target.s_advance = null;
    target.switch_state = null;
    target.switch_alarm = null;
    target.iv_lockstate = null;
    target.iv_alarm = null;
    target.iv_password = null;
    target.iv_color = null;
    target.iv_advance = null;
    target.rl_theme_color = null;
    target.lay_advance = null;
    target.lay_change_password = null;
    target.s_newlock_bold = null;
    target.iv_selfie = null;
    target.iv_newapp = null;
    target.s_newlock = null;
    target.s_intruder_bold = null;
    target.s_intruder = null;
    target.switch_newapp = null;

    // The anonymous listeners hold target, so they are removed from the views as well.
    view7f08010e.setOnClickListener(null);
    view7f08010e = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
  }
}
