package app.injection;

/**
 * One dependency of a component: the type it needs; kind 0 optional, 1 required, 2 a set of all
 * providers; injectionType 0 direct, 1 through a provider, 2 deferred.
 */
public final class ComponentDependency {
    public final int kind;
    public final int injectionType;
    public final Class type;

    public ComponentDependency(int kind, int injectionType, Class type) {
        if (type == null) {
            throw new NullPointerException("Null dependency anInterface.");
        }
        this.kind = kind;
        this.injectionType = injectionType;
        this.type = type;
    }
}
