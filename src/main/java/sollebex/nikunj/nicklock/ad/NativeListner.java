/*
 * Called by Base_am_native when a native ad fails to load.
 */
package sollebex.nikunj.nicklock.ad;

public interface NativeListner {
        void onAdFailed();
}
