package app.availability;

/** How a cached availability lookup is answered; DEFAULT asks again only for what is not cached. */
public final class LookupPolicy {
    public static final LookupPolicy DEFAULT = new LookupPolicy();

    private LookupPolicy() {
    }
}
