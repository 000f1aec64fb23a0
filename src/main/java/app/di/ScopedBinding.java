/*
 * A Provider subtype that ScopedProvider.of accepts and wraps for caching.
 */
package app.di;

import app.inject.Provider;

public interface ScopedBinding extends Provider {
}
