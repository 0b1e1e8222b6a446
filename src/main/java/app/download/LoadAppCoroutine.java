/*
 * Adapts a SplashFragment to a suspend CoroutineScope.() -> Unit block. invoke leaves the scope
 * aside and calls loadApp with the fragment and the continuation.
 */
package app.download;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import pe.zalvotro.gister.presentation.fragment.SplashFragment;

/** The splash screen's coroutine block: runs loadApp for the fragment. */
public final class LoadAppCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SplashFragment fragment;

    public LoadAppCoroutine(SplashFragment fragment, Continuation<? super Unit> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The return value of loadApp goes back unchanged, which for a suspend call may be the
        // suspension marker rather than a result.
        return LoadAppCoroutineKt.loadApp(fragment, continuation);
    }
}
