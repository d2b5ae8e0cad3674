/*
 * Callback interface with three hooks: onStar, onSto carrying a success flag, and onInternetError.
 */
package sollebex.nikunj.nicklock.interfaces;

public interface TextListner {
    void onStar();

    void onSto(boolean success);

    void onInternetError();
}
