/*
 * Passes arity, the number of lambda parameters, to Lambda.
 */
package n4;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class under the name that the code extends. */
public abstract class e_2 extends Lambda {
    public e_2(int arity) {
        super(arity);
    }
}
