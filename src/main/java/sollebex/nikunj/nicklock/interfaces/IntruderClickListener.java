/*
 * Callback for a tap on an intruder row, with its holder and position.
 */
package sollebex.nikunj.nicklock.interfaces;

import sollebex.nikunj.nicklock.adapter.IntruderAdapter;

public interface IntruderClickListener {
    void onintruderClicked(IntruderAdapter.Viewholder viewholder, int position);
}
