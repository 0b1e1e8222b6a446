package app.billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Обработчик обновлений покупок
 */
public class PurchaseUpdateListener implements PurchasesUpdatedListener {
}
