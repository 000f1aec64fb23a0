package components;

import java.util.Set;

import util.ValueSupplier;

/**
 * Looks up components by type: one instance, its provider, all instances of a set type, or the
 * provider of that set.
 */
public interface ComponentLookup {
    Object resolve(Class type);

    ValueSupplier getProvider(Class type);

    Set getSetFor(Class type);

    ValueSupplier getSetProvider(Class type);
}
