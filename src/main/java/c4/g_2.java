/*
 * The private constructor leaves a as the only instance.
 */
package c4;

/** Kotlin's Unit under the name that the code uses: the one value a handler returns. */
public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
