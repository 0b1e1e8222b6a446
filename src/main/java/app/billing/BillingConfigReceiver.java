/*
 * The single method a takes a monitoring flag and a config that may be null.
 */
package app.billing;

import android.support.annotation.Nullable;

import com.yandex.metrica.impl.ob.k_2;

/** Receives the billing config, and whether billing monitoring is on. */
public interface BillingConfigReceiver {
    void a(boolean enabled, @Nullable k_2 config);
}
