package sollebex.nikunj.nicklock.interfaces;

/**
 * Receiver of app promotions; AppPromotions only keeps a reference to it.
 */
public interface AdsTaker {
}
