/*
 * Abstract base extending the coroutine main dispatcher and implementing Delay, declaring only two
 * constructors that both ignore their input.
 */
package app.base;

import t.d_2;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class BaseComponent extends MainCoroutineDispatcher implements Delay {

    public BaseComponent(d_2 ignored) {}

    public BaseComponent() {}
}
