/*
 * Answers RandomBase's raw draws from the java.util.Random that subclasses return from getRandom.
 */
package random;

import java.util.Random;

public abstract class AbstractRandom extends RandomBase {

    @Override
    public int nextBits(int bitCount) {
        // Keeps the top bitCount bits of an int; the mask is all ones for bitCount > 0 and zero
        // for 0, so zero bits yield 0 even though a shift of 32 wraps to 0.
        return getRandom().nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }

    @Override
    public int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public long nextLong2() {
        return getRandom().nextLong();
    }

    public abstract Random getRandom();
}
