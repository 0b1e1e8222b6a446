/*
 * Stand-in for an internal class of the analytics SDK, which is not to be had: the SDK's billing info handler.
 * BillingManager only takes it and hands it on, so it has no members.
 */
package com.yandex.metrica.impl.ob;

public interface t_2 {
}
