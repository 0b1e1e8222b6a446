/*
 * Wraps MutableLiveData: k sets the value, d reads it and e observes it for a lifecycle owner.
 * setValue and observe must be called on the main thread.
 */
package androidx.lifecycle;

/** MutableLiveData under the name and the short member names that the code calls. */
public class q_2<T> extends MutableLiveData<T> {

    public void k(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
