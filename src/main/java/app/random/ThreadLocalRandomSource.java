/*
 * Each call fetches the current thread's generator afresh, so instances hold no state and threads
 * never share a generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import t.d_2;

/**
 * Random source backed by {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomSource extends random.AbstractRandom {
	/**
	 * until is exclusive and must be greater than from, or ThreadLocalRandom throws
	 * IllegalArgumentException.
	 */
	@Override public int nextIntRange(int from, int until) {
		return ThreadLocalRandom.current().nextInt(from, until);
	}

	@Override public long nextLongRange(long from, long until) {
		return ThreadLocalRandom.current().nextLong(from, until);
	}

	@Override public Random getRandom() {
		ThreadLocalRandom threadRandom = ThreadLocalRandom.current();
		d_2.n(threadRandom, "current()");
		return threadRandom;
	}
}
