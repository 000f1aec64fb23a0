package D2;

/**
 * A registry entry: a the class of data it takes, b the class of resource it gives.
 */
public final class d_2 {
    public final Class a;
    public final Class b;

    public d_2(Class dataClass, Class resourceClass) {
        this.a = dataClass;
        this.b = resourceClass;
    }
}
