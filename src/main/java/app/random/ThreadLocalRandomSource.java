package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import t.d_2;

/**
 * Random source backed by {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomSource extends p4.a_2 {
	/**
	 * ThreadLocalRandom requires from < until and never returns until itself.
	 */
	@Override public int c(int from, int until) {
		return ThreadLocalRandom.current().nextInt(from, until);
	}

	@Override public long e(long from, long until) {
		return ThreadLocalRandom.current().nextLong(from, until);
	}

	/**
	 * The returned generator belongs to the calling thread and must not be handed to other
	 * threads.
	 */
	@Override public Random f() {
		ThreadLocalRandom threadRandom = ThreadLocalRandom.current();
		d_2.n(threadRandom, "current()");
		return threadRandom;
	}
}
