package collections;

import java.util.function.Supplier;

/** Supplies a value fixed when it is made (kind 3: a handshake's peer certificates). */
public final class ValueSupplier implements Supplier {
    public final int kind;
    private final Object value;
    public final boolean flag;

    public ValueSupplier(int kind, Object value, boolean flag) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public Object get() {
        return value;
    }
}
