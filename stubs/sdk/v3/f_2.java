/*
 * Stand-in for an internal class of the analytics SDK, which is not to be had: a Runnable whose
 * run() does the work of a().
 */
package v3;

public abstract class f_2 implements Runnable {
    @Override
    public void run() {
        a();
    }

    public abstract void a();
}
