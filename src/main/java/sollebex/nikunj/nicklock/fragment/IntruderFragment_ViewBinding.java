/*
 * Connects an IntruderFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id in the source view and stores it in the matching fragment field. unbind
 * later sets every one of those fields back to null. The binding holds the fragment only between
 * these two calls, so unbind is meant to run once after the constructor, and a second call throws.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class IntruderFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private IntruderFragment target;

  @UiThread
  public IntruderFragment_ViewBinding(IntruderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message, so a layout that lacks
    // one of these views fails here when the binding is built.
    target.switch_selfie = Utils.findRequiredViewAsType(source, R.id.switch_selfie, "field 'switch_selfie'", Switch.class);
    target.iv_selfie = Utils.findRequiredViewAsType(source, R.id.iv_selfie, "field 'iv_selfie'", ImageView.class);
    target.s_intruder_bold = Utils.findRequiredViewAsType(source, R.id.s_intruder_bold, "field 's_intruder_bold'", TextView.class);
    target.s_intruder = Utils.findRequiredViewAsType(source, R.id.s_intruder, "field 's_intruder'", TextView.class);
    target.iv_aatma = Utils.findRequiredViewAsType(source, R.id.iv_aatma, "field 'iv_aatma'", ImageView.class);
    target.s_aatma_bold = Utils.findRequiredViewAsType(source, R.id.s_aatma_bold, "field 's_aatma_bold'", TextView.class);
    target.s_aatma = Utils.findRequiredViewAsType(source, R.id.s_aatma, "field 's_aatma'", TextView.class);
    target.recycler_intruder = Utils.findRequiredViewAsType(source, R.id.recycler_intruder, "field 'recycler_intruder'", RecyclerView.class);
    target.lay_intruder_list = Utils.findRequiredViewAsType(source, R.id.lay_intruder_list, "field 'lay_intruder_list'", RelativeLayout.class);
    target.lay_intruder_selfie = Utils.findRequiredViewAsType(source, R.id.lay_intruder_selfie, "field 'lay_intruder_selfie'", RelativeLayout.class);
    target.iv_deleteall = Utils.findRequiredViewAsType(source, R.id.iv_deleteall, "field 'iv_deleteall'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntruderFragment target = this.target;
    // Clearing the target before nulling the fields makes any later unbind call fail here instead
    // of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without keeping
    // those views reachable.
    target.switch_selfie = null;
    target.iv_selfie = null;
    target.s_intruder_bold = null;
    target.s_intruder = null;
    target.iv_aatma = null;
    target.s_aatma_bold = null;
    target.s_aatma = null;
    target.recycler_intruder = null;
    target.lay_intruder_list = null;
    target.lay_intruder_selfie = null;
    target.iv_deleteall = null;
    target.tv_nothing = null;
  }
}
