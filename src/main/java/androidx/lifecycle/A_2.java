package androidx.lifecycle;

/**
 * The lifecycle library's Observer under the short name the code implements: u() receives each
 * new value.
 */
public interface A_2 extends Observer<Object> {
    void u(Object value);

    @Override
    default void onChanged(Object value) {
        u(value);
    }
}
