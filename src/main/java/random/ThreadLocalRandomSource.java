/*
 * Supplies AbstractRandom with the Random held in a RandomStorage, casting whatever storage.get
 * returns.
 */
package random;

import java.util.Random;

import t.d_2;

public final class ThreadLocalRandomSource extends AbstractRandom {

    public final RandomStorage storage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object obj = this.storage.get();
        d_2.n(obj, "implStorage.get()");
        return (Random) obj;
    }
}
