/*
 * Starts analytics when the process's Application is created. It builds a YandexMetrica config
 * from the metrics_key string resource, activates the library with that config, and then turns on
 * automatic activity tracking.
 */
package pe.zalvotro.gister.presentation;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import fla.nidece.moder.house.R;

import t.d_2;

public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        YandexMetricaConfig newConfigBuilder = YandexMetricaConfig
                .newConfigBuilder(getApplicationContext().getString(R.string.metrics_key))
                .build();
        d_2.n(newConfigBuilder, "newConfigBuilder(applica\u2026ey))\n            .build()");
        YandexMetrica.activate(getApplicationContext(), newConfigBuilder);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
