/*
 * Holds an optional billing configuration and, when one is set, builds and connects a billing
 * client. The two a methods share the config field: a(boolean, k_2) stores or clears it under the
 * instance lock, and a() reads it once and, if it is non-null, posts a task to gmsExecutor. That
 * task builds a client with a PurchaseUpdateListener and pending purchases enabled, then starts
 * the connection with a BillingStateListener. Calling a() before a configuration arrives, or after
 * it is disabled, does nothing.
 */
package app.billing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.m_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.t_2;
import com.yandex.metrica.impl.ob.v_2;

import java.util.Objects;
import java.util.concurrent.Executor;

import v3.f_2;

import z3.i_2;

/**
 * Подключает клиент Play Billing, если задана конфигурация.
 */
public class BillingManager implements m_2, BillingConfigReceiver {

    @NonNull
    public final Context context;

    @NonNull
    public final Executor workExecutor;

    @NonNull
    public final Executor gmsExecutor;

    @NonNull
    public final q_2 storage;
    @NonNull
    public final v_2 dataSendingPolicy;
    @NonNull
    public final t_2 infoHandler;

    /**
     * Written only by a(boolean, k_2); null makes a() skip connecting.
     */
    @Nullable
    public k_2 config;

    public BillingManager(@NonNull final Context context,
                          @NonNull final Executor workExecutor,
                          @NonNull final Executor gmsExecutor,
                          @NonNull final q_2 storage,
                          @NonNull final v_2 dataSendingPolicy,
                          @NonNull final t_2 infoHandler)
    {
        this.context = context;
        this.workExecutor = workExecutor;
        this.gmsExecutor = gmsExecutor;
        this.storage = storage;
        this.dataSendingPolicy = dataSendingPolicy;
        this.infoHandler = infoHandler;
    }

    @Override
    @WorkerThread
    public void a() {
        // Read into a local so the posted task uses the config seen at call time, even if a later
        // a(false, ...) clears the field first.
        final k_2 currentConfig = config;
        int ignored = i_2.a;
        if (currentConfig != null) {
            // Client creation and connection run on gmsExecutor, not on the calling worker thread.
            gmsExecutor.execute(new f_2() {
                @Override
                public void a() {
                    BillingClient billingClient = BillingClient.newBuilder(context)
                            .setListener(new PurchaseUpdateListener())
                            .enablePendingPurchases()
                            .build();
                    // gmsExecutor is passed in the listener's uiExecutor slot, and this manager is
                    // passed as the config receiver.
                    billingClient.startConnection(new BillingStateListener(currentConfig,
                            workExecutor, gmsExecutor, billingClient, BillingManager.this));
                }
            });
        }
    }

    @Override
    public synchronized void a(final boolean enabled,
                               @Nullable final k_2 config) {
        Objects.toString(config);
        int ignored = i_2.a;
        // Enabling with a null config also leaves the field null, so a() stays a no-op until a
        // non-null config arrives with enabled true.
        if (enabled) {
            this.config = config;
        } else {
            this.config = null;
        }
    }
}
