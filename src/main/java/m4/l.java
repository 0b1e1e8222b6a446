/*
 * invoke forwards to o, so a lambda or method reference written for o also serves as a Function1.
 */
package m4;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1, whose callers and implementers name invoke o. */
public interface l<P, R> extends Function1<P, R> {
    R o(P p);

    @Override
    default R invoke(P p) {
        return o(p);
    }
}
