package sollebex.nikunj.nicklock.api;

/**
 * Reply model of Apiinterface.getJSON; nothing reads its fields.
 */
public class Responce {
}
