/*
 * Butter Knife binding for AdvanceFragment. The constructor fills each @BindView field from the
 * inflated view and routes clicks on the selfie row to intruderSelfieClick. unbind clears those
 * fields and the listener. BaseFragment creates this binding through ButterKnife.bind and calls
 * unbind from onDestroyView.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class AdvanceFragment_ViewBinding implements Unbinder {
  private AdvanceFragment target;

  /**
   * The clicked row is kept so unbind can detach its listener.
   */
  private View layIntruderSelfieView;

  public AdvanceFragment_ViewBinding(final AdvanceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field. A layout missing any of these views therefore fails when the binding is created.
    target.s_newlock_bold = Utils.findRequiredViewAsType(source, R.id.s_newlock_bold, "field 's_newlock_bold'", TextView.class);
    target.iv_selfie = Utils.findRequiredViewAsType(source, R.id.iv_selfie, "field 'iv_selfie'", AppCompatImageView.class);
    target.iv_newapp = Utils.findRequiredViewAsType(source, R.id.iv_newapp, "field 'iv_newapp'", AppCompatImageView.class);
    target.s_newlock = Utils.findRequiredViewAsType(source, R.id.s_newlock, "field 's_newlock'", TextView.class);
    target.s_intruder_bold = Utils.findRequiredViewAsType(source, R.id.s_intruder_bold, "field 's_intruder_bold'", TextView.class);
    target.s_intruder = Utils.findRequiredViewAsType(source, R.id.s_intruder, "field 's_intruder'", TextView.class);
    target.switch_newapp = Utils.findRequiredViewAsType(source, R.id.switch_newapp, "field 'switch_newapp'", Switch.class);
    view = Utils.findRequiredView(source, R.id.lay_intruder_selfie, "method 'intruderSelfieClick'");
    layIntruderSelfieView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not push the intruder screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intruderSelfieClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceFragment target = this.target;
    // target is null only after a previous unbind, so a second call throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.s_newlock_bold = null;
    target.iv_selfie = null;
    target.iv_newapp = null;
    target.s_newlock = null;
    target.s_intruder_bold = null;
    target.s_intruder = null;
    target.switch_newapp = null;

    layIntruderSelfieView.setOnClickListener(null);
    layIntruderSelfieView = null;
  }
}
