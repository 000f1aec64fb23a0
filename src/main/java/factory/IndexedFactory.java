package factory;

import app.injection.InstanceFactory;
import components.ComponentLookup;

/** A component factory that always gives the one value it was made with (kind 13: a library version). */
public final class IndexedFactory implements InstanceFactory {
    public final int kind;
    private final Object value;

    public IndexedFactory(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object create(ComponentLookup container) {
        return value;
    }
}
