package pe.zalvotro.gister.presentation;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Base64;

import callbacks.ResponseListener;

import d.h_2;

import d0.f_2;

import errors.ErrorListener;

import fla.nidece.moder.house.R;

import app.mods.FavoriteTabBinder;
import app.mods.ModStore;
import app.mods.NoOpAction;
import app.mods.ServerModMapper;

import storage.Favorites;

import w1.i_2;
import w1.j_2;
import w1.o_2;
import w1.p_2;
import w1.r_2;

import app.volley.g_2;
import app.volley.k_2;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.PriorityBlockingQueue;

import t.d_2;

public final class MainActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ModStore modStore = ModStore.INSTANCE;
        String mods_ids = getString(R.string.mods_ids);
        d_2.n(mods_ids, "getString(R.string.mods_ids)");
        ServerModMapper mapper = ServerModMapper.INSTANCE;
        NoOpAction noOpAction = NoOpAction.INSTANCE;
        Object[] formatArgs = new Object[2];
        Configuration configuration = Resources.getSystem().getConfiguration();
        d0.c locales;
        // LocaleList exists only from API 24; older releases expose a single configuration.locale.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList systemLocales = configuration.getLocales();
            locales = new d0.c(new f_2(systemLocales));
        } else {
            locales = d0.c.a(configuration.locale);
        }
        // Only the first system locale's language chooses the base URL. Language "ru" picks the
        // first encoded string, and every other language picks the second.
        String language = locales.a.get(0).getLanguage();
        d_2.n(language, "language");
        String encoded = language.toLowerCase(Locale.ROOT);
        d_2.n(encoded, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        byte[] decoded = Base64.decode(d_2.j(encoded, "ru") ? "MDQzMjFodHRwczovL2x1Y2t5bW9kcy5ydS9ydS93cC1qc29uL3dwL3YyLw==" : "MDQzMjFodHRwczovL2x1Y2t5bW9kcy5ydS93cC1qc29uL3dwL3YyLw==", 8);
        d_2.n(decoded, "decode(baseUrl, Base64.URL_SAFE)");
        Charset charset = u4.a_2.a;
        // The decoded text carries a five-character prefix that substring(5) removes before use.
        String baseUrl = new String(decoded, charset).substring(5);
        d_2.n(baseUrl, "this as java.lang.String).substring(startIndex)");
        formatArgs[0] = baseUrl;
        formatArgs[1] = mods_ids;
        // For example, mods_ids "12,34" gives baseUrl +
        // "posts?include=12,34&per_page=100&orderby=include".
        String url = String.format("%sposts?include=%s&per_page=100&orderby=include", Arrays.copyOf(formatArgs, 2));
        d_2.n(url, "format(format, *args)");
        o_2 request = new g_2(0, url, null, new ResponseListener(mapper, 1), new ErrorListener(noOpAction));
        x1.f_2 stack = new x1.f_2();
        x1.a_2 network = new x1.a_2(stack);
        Context applicationContext = getApplicationContext();
        k_2 cacheDirSupplier = new k_2(applicationContext);
        x1.c cache = new x1.c(cacheDirSupplier);
        p_2 queue = new p_2(cache, network);
        // stop any running dispatchers, then start a fresh set
        w1.d_2 cacheDispatcher = queue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.e = true;
            cacheDispatcher.interrupt();
        }
        for (j_2 networkDispatcher : queue.h) {
            if (networkDispatcher != null) {
                networkDispatcher.e = true;
                networkDispatcher.interrupt();
            }
        }
        (queue.i = new w1.d_2(queue.c, queue.d, queue.e, queue.g)).start();
        // Creates one network dispatcher per slot in queue.h, so the array length fixes how many
        // are started.
        for (int i = 0; i < queue.h.length; i++) {
            PriorityBlockingQueue networkQueue = queue.d;
            i_2 queueNetwork = queue.f;
            w1.b_2 queueCache = queue.e;
            r_2 delivery = queue.g;
            j_2 networkDispatcher = new j_2(networkQueue, queueNetwork, queueCache, delivery);
            queue.h[i] = networkDispatcher;
            networkDispatcher.start();
        }
        // The request is added to queue.b under that set's lock before it gets its sequence number
        // from the atomic counter.
        request.h = queue;
        synchronized (queue.b) {
            queue.b.add(request);
        }
        request.g = queue.a.incrementAndGet();
        request.a("add-to-queue");
        queue.a(request, 0);
        // request.i picks the target queue: false goes to queue.d, true to queue.c.
        if (!request.i) {
            queue.d.add(request);
        } else {
            queue.c.add(request);
        }
        ModStore modStore2 = ModStore.INSTANCE;
        List favorites = Favorites.loadFavorites(this);
        // Favorites are read once per onCreate and handed to FavoriteTabBinder.
        ModStore.allMods.e(this, new FavoriteTabBinder(favorites));
    }

}
