/*
 * Gathers a component's provided interface, dependencies, type and factory, then builds a
 * ComponentDefinition. The constructor rejects a null interface, build fails until the factory is
 * set, and type stays 0 unless assigned.
 */
package app.injection;

import java.util.HashSet;
import java.util.Set;

/** Collects a component's interface, dependencies, type and factory, then builds it. */
public final class ComponentBuilder {
    private final Set<Class> providedInterfaces = new HashSet<>();
    private final Set<ComponentDependency> dependencies = new HashSet<>();
    public int type;
    public InstanceFactory factory;

    public ComponentBuilder(Class anInterface) {
        if (anInterface == null) {
            throw new NullPointerException("Null interface");
        }
        providedInterfaces.add(anInterface);
    }

    public ComponentBuilder add(ComponentDependency dependency) {
        // Refuses any dependency on an interface this component provides itself.
        if (providedInterfaces.contains(dependency.type)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        dependencies.add(dependency);
        return this;
    }

    public ComponentDefinition build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        // Both sets are copied, so later add calls on this builder do not change a definition
        // already built.
        return new ComponentDefinition(new HashSet<>(providedInterfaces), new HashSet<>(dependencies), type, factory);
    }
}
