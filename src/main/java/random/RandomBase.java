/*
 * Draws uniform ints and longs in the half-open range [from, until) from three primitive draws
 * that subclasses supply: top bits, a full int and a full long. Default forwards every call to
 * Platform, an app.random.ThreadLocalRandomSource, so code using Default works through that one
 * object.
 */
package random;

import java.io.Serializable;

import t.d_2;

public abstract class RandomBase {
    public static final DefaultRandom Default = new DefaultRandom(null);
    public static final RandomBase Platform = new app.random.ThreadLocalRandomSource();

    public int nextIntRange(int from, int until) {
        // until must exceed from; otherwise the string built by d_2.l goes into an
        // IllegalArgumentException.
        if (!(until > from)) {
            String rangeMessage = d_2.l(from, until);
            throw new IllegalArgumentException(rangeMessage.toString());
        }
        int range = until - from;
        int nextInt2;
        int nextBits;
        // range goes negative when the span exceeds Integer.MAX_VALUE; Integer.MIN_VALUE, a span
        // of exactly 2^31, still takes the power-of-two path.
        if (range > 0 || range == Integer.MIN_VALUE) {
            // (-range) & range isolates the lowest set bit, which equals range only for powers of
            // two: range 8 gives 8, while range 6 gives 2 and goes to the loop.
            if (((-range) & range) == range) {
                nextBits = nextBits(d_2.t(range));
            } else {
                do {
                    // Dropping the sign bit gives 0..2^31-1; draws in the incomplete top block
                    // make the sum overflow negative and are redrawn, so each remainder stays
                    // equally likely.
                    nextInt2 = nextInt2() >>> 1;
                    nextBits = nextInt2 % range;
                } while ((nextInt2 - nextBits) + (range - 1) < 0);
            }
        } else {
            // When the span does not fit the type, full values are drawn until one falls in [from,
            // until); nextLongRange does the same at its else branch.
            do {
                nextInt2 = nextInt2();
            } while (!(from <= nextInt2 && nextInt2 < until));
            return nextInt2;
        }
        return from + nextBits;
    }

    public long nextLongRange(long from, long until) {
        if (!(until > from)) {
            String rangeMessage = d_2.l(from, until);
            throw new IllegalArgumentException(rangeMessage.toString());
        }
        long range = until - from;
        long nextLong2;
        long nextInt;
        if (range > 0) {
            int rangeLow = (int) range;
            int rangeHigh = (int) (range >>> 32);
            // A power-of-two long range is split by 32-bit halves: a nonzero low half needs only
            // low bits, while range 2^32 has rangeLow 0 and rangeHigh 1, so one unsigned full int
            // covers 0..2^32-1.
            if (((-range) & range) == range) {
                if (rangeLow != 0) {
                    int sampleNumber = nextBits(d_2.t(rangeLow));
                    nextInt = sampleNumber & 0xFFFFFFFFL;
                } else {
                    if (rangeHigh != 1) {
                        long nextBits = (long) nextBits(d_2.t(rangeHigh)) << 32;
                        long nextInt2 = nextInt2() & 0xFFFFFFFFL;
                        nextInt = nextBits + nextInt2;
                    } else {
                        nextInt = nextInt2() & 0xFFFFFFFFL;
                    }
                }
            } else {
                do {
                    nextLong2 = nextLong2() >>> 1;
                    nextInt = nextLong2 % range;
                } while (nextLong2 - nextInt + (range - 1) < 0);
            }
        } else {
            do {
                nextLong2 = nextLong2();
            } while (!(from <= nextLong2 && nextLong2 < until));
            return nextLong2;
        }
        return from + nextInt;
    }

    abstract public int nextBits(int bitCount);

    abstract public int nextInt2();

    abstract public long nextLong2();


    /**
     * Forwards every method, both range methods included, to Platform; the d_2 constructor
     * argument is not used.
     */
    public static final class DefaultRandom extends RandomBase implements Serializable {
        public DefaultRandom(d_2 marker) {
        }

        @Override
        public int nextBits(int bitCount) {
            return Platform.nextBits(bitCount);
        }

        @Override
        public int nextInt2() {
            return Platform.nextInt2();
        }

        @Override
        public int nextIntRange(int from, int until) {
            return Platform.nextIntRange(from, until);
        }

        @Override
        public long nextLong2() {
            return Platform.nextLong2();
        }

        @Override
        public long nextLongRange(long from, long until) {
            return Platform.nextLongRange(from, until);
        }
    }
}
