/*
 * initialValue runs once per thread, on that thread's first get, so each thread builds its own
 * Random.
 */
package random;

import java.util.Random;

/** Each thread's own java.util.Random. */
public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
