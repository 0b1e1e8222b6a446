/*
 * Stand-in for an internal class of the analytics SDK, which is not to be had: the billing config that the SDK hands to the billing monitor.
 * BillingManager only takes it and hands it on, so it has no members.
 */
package com.yandex.metrica.impl.ob;

public class k_2 {
}
