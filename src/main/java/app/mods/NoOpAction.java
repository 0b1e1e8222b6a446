/*
 * Singleton whose e() has no side effects and returns g_2.a.
 */
package app.mods;

import c4.g_2;

import m4.a_2;

import n4.e_2;

public final class NoOpAction extends e_2 implements a_2 {
	public static final NoOpAction INSTANCE = new NoOpAction();

	public NoOpAction() {
		super(0);
	}

	@Override public Object e() {
		return g_2.a;
	}
}
