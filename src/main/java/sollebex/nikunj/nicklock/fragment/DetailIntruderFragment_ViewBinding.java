/*
 * Butter Knife binding for DetailIntruderFragment. It maps four view ids to the fragment's fields
 * and clears them on unbind. A missing or wrongly typed view throws when the binding is created,
 * and a second unbind throws.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class DetailIntruderFragment_ViewBinding implements Unbinder {
  private DetailIntruderFragment target;

  public DetailIntruderFragment_ViewBinding(DetailIntruderFragment target, View source) {
    this.target = target;

    // The id and the field name differ here: R.id.image fills iv_profil.
    target.iv_profil = Utils.findRequiredViewAsType(source, R.id.image, "field 'iv_profil'", ImageView.class);
    target.tv_appname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tv_appname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.lay_intruder = Utils.findRequiredViewAsType(source, R.id.lay_intruder, "field 'lay_intruder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailIntruderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call fails on the null
    // check.
    this.target = null;

    target.iv_profil = null;
    target.tv_appname = null;
    target.tv_time = null;
    target.lay_intruder = null;
  }
}
