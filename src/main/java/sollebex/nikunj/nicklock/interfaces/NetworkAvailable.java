/*
 * Callback that reports whether the network check found a connection.
 */
package sollebex.nikunj.nicklock.interfaces;

public interface NetworkAvailable {
    void isAvailable(boolean isnetwork);
}
