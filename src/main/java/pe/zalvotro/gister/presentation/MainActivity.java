/*
 * Sets up the main screen. It builds a request URL from the device language and the mods_ids
 * resource, then sends a GET for a JSON array through a Volley queue that it creates itself.
 * Responses go to ServerModMapper and errors go to NoOpAction. Stored favorites are then handed to
 * ModStore.allMods. The queue is created, started and given the request in onCreate, and stopped
 * in onDestroy.
 */
package pe.zalvotro.gister.presentation;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Base64;

import callbacks.ResponseListener;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.os.LocaleListCompat;

import errors.ErrorListener;

import fla.nidece.moder.house.R;

import app.mods.FavoriteTabBinder;
import app.mods.ModStore;
import app.mods.NoOpAction;
import app.mods.ServerModMapper;

import storage.Favorites;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import app.volley.JsonArrayRequest;
import app.volley.VolleyCacheDirProvider;

import java.nio.charset.Charset;
import kotlin.text.Charsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import t.d_2;

public final class MainActivity extends AppCompatActivity {
    /**
     * Set only in onCreate and read in onDestroy, so onDestroy depends on onCreate having run
     * first.
     */
    private RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String mods_ids = getString(R.string.mods_ids);
        d_2.n(mods_ids, "getString(R.string.mods_ids)");
        ServerModMapper mapper = ServerModMapper.INSTANCE;
        NoOpAction noOpAction = NoOpAction.INSTANCE;
        Object[] formatArgs = new Object[2];
        // Reads the system-wide configuration rather than this activity's resources, so the
        // language reflects the device settings.
        Configuration configuration = Resources.getSystem().getConfiguration();
        LocaleListCompat locales;
        // Configuration.getLocales exists from API 24; older releases expose only the single
        // configuration.locale, so both branches produce a list whose first entry is used.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList systemLocales = configuration.getLocales();
            locales = LocaleListCompat.wrap(systemLocales);
        } else {
            locales = LocaleListCompat.create(configuration.locale);
        }
        String language = locales.get(0).getLanguage();
        d_2.n(language, "language");
        // Lower-casing with Locale.ROOT keeps the comparison with "ru" independent of the current
        // locale's case rules.
        String encoded = language.toLowerCase(Locale.ROOT);
        d_2.n(encoded, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // The language code picks one of two URL-safe Base64 strings: one when it equals "ru", the
        // other for every other language.
        byte[] decoded = Base64.decode(d_2.j(encoded, "ru") ? "MDQzMjFodHRwczovL2x1Y2t5bW9kcy5ydS9ydS93cC1qc29uL3dwL3YyLw==" : "MDQzMjFodHRwczovL2x1Y2t5bW9kcy5ydS93cC1qc29uL3dwL3YyLw==", Base64.URL_SAFE);
        d_2.n(decoded, "decode(baseUrl, Base64.URL_SAFE)");
        Charset charset = Charsets.UTF_8;
        // substring(5) drops the first five decoded characters, and the remainder becomes the base
        // address placed into the format below.
        String baseUrl = new String(decoded, charset).substring(5);
        d_2.n(baseUrl, "this as java.lang.String).substring(startIndex)");
        formatArgs[0] = baseUrl;
        formatArgs[1] = mods_ids;
        // The base is joined to "posts" with no separator; for example, base B with ids "1,2"
        // gives Bposts?include=1,2&per_page=100&orderby=include.
        String url = String.format("%sposts?include=%s&per_page=100&orderby=include", Arrays.copyOf(formatArgs, 2));
        d_2.n(url, "format(format, *args)");
        // The GET sends no body; a parsed array goes to a ResponseListener built around
        // ServerModMapper, and a failure goes to an ErrorListener built around NoOpAction.
        Request<?> request = new JsonArrayRequest(Request.Method.GET, url, null, new ResponseListener(mapper, 1), new ErrorListener(noOpAction));
        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        Context applicationContext = getApplicationContext();
        // The disk cache directory comes from a provider given the application context rather than
        // this activity.
        VolleyCacheDirProvider cacheDirSupplier = new VolleyCacheDirProvider(applicationContext);
        DiskBasedCache cache = new DiskBasedCache(cacheDirSupplier);
        queue = new RequestQueue(cache, network);
        queue.start();
        queue.add(request);
        // Favorites are loaded for this activity, wrapped in a FavoriteTabBinder, and passed
        // together with the activity to ModStore.allMods.
        List favorites = Favorites.loadFavorites(this);
        ModStore.allMods.e(this, new FavoriteTabBinder(favorites));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each onCreate starts its own queue, so this activity's queue stops with it.
        queue.stop();
    }

}
