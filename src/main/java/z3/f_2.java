package z3;

import android.content.Context;

import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy and listOf, and Coil's image loader, under the name that the code calls. */
public final class f_2 {

    public static <T> Lazy<T> z(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static ImageLoader w(Context context) {
        return Coil.imageLoader(context);
    }

    public static <T> List<T> B(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
