package app.injection;

import java.util.Collections;
import java.util.Set;

/**
 * A component the app's registry can build: the interfaces it provides, what it depends on, its
 * type (0 one value per interface, 1 a member of a set) and the factory that makes it.
 */
public final class ComponentDefinition {
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int type;
    public final InstanceFactory factory;

    ComponentDefinition(Set providedInterfaces, Set dependencies, int type, InstanceFactory factory) {
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.type = type;
        this.factory = factory;
    }

    public static ComponentBuilder builder(Class anInterface) {
        return new ComponentBuilder(anInterface);
    }
}
