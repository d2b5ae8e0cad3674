package sollebex.nikunj.nicklock.api;

/**
 * The feedback server's reply; the app only needs to know that one came.
 */
public class FeedBack {
}
