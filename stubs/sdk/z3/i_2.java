/*
 * Stand-in for an internal class of the analytics SDK, which is not to be had: a constant that
 * BillingManager reads and does not use.
 */
package z3;

public final class i_2 {
    public static final int a = 0;
}
