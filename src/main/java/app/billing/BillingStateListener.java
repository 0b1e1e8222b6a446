/*
 * Connection-state callback for each billing client that BillingManager starts. Of its constructor
 * arguments it keeps only the two executors. Both callbacks have empty bodies, so finishing setup
 * or losing the connection runs no code here.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.impl.ob.k_2;

import java.util.HashSet;
import java.util.concurrent.Executor;

public class BillingStateListener implements BillingClientStateListener {
    @NonNull
    public final Executor workExecutor;
    /**
     * BillingManager fills this with its gmsExecutor.
     */
    @NonNull
    public final Executor uiExecutor;

    public BillingStateListener(@NonNull final k_2 config,
            @NonNull final Executor workExecutor,
            @NonNull final Executor uiExecutor,
            @NonNull final BillingClient billingClient,
            @NonNull final BillingConfigReceiver billingConfigReceiver)
    {
        new Handler(Looper.getMainLooper());
        new HashSet<>();
        this.workExecutor = workExecutor;
        this.uiExecutor = uiExecutor;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
