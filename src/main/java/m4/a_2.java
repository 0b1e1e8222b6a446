/*
 * invoke forwards to e, so an implementer writes only e and callers may still use invoke.
 */
package m4;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0, whose implementers name invoke e. */
public interface a_2<R> extends Function0<R> {
    R e();

    @Override
    default R invoke() {
        return e();
    }
}
