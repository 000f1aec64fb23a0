package androidx.lifecycle;

/**
 * The lifecycle library's MutableLiveData under the short name: d() observes, h() posts a value
 * from any thread, j() sets it on the main thread; e is the current value, k until one is set.
 */
public class z_2 extends MutableLiveData<Object> {
    public static final Object k = new Object();
    public volatile Object e = k;

    public void d(LifecycleOwner owner, Observer<Object> observer) {
        observe(owner, observer);
    }

    public void h(Object value) {
        postValue(value);
    }

    public void j(Object value) {
        setValue(value);
    }

    @Override
    public void setValue(Object value) {
        e = value;
        super.setValue(value);
    }
}
