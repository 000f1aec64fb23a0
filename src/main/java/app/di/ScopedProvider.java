/*
 * Caches the first result of a wrapped Provider, so every later get() returns that same object;
 * of() returns an existing ScopedProvider unchanged instead of wrapping it again.
 */
package app.di;

import app.inject.Provider;

import app.provider.ValueSupplier;

public final class ScopedProvider implements Provider, ValueSupplier {
	/**
	 * A private sentinel rather than null marks the empty state, so a null result from the factory
	 * is cached too.
	 */
	public static final Object UNINITIALIZED = new Object();
	public volatile Provider factory;
	public volatile Object instance = UNINITIALIZED;

	public ScopedProvider(Provider factory) {
		this.factory = factory;
	}

	public static Provider of(ScopedBinding scopedBinding) {
		return (Object) scopedBinding instanceof ScopedProvider ? scopedBinding : new ScopedProvider(scopedBinding);
	}

	// double-checked lazy initialization; the factory is released once the value is cached
	@Override
	public final Object get() {
		Object obj = this.instance;
		Object uninitialized = UNINITIALIZED;
		if (obj == uninitialized) {
			synchronized (this) {
				obj = this.instance;
				if (obj == uninitialized) {
					obj = this.factory.get();
					// If factory.get() re-entered get() and cached a value, it must be the same
					// object, or the call fails.
					Object current = this.instance;
					if (current != uninitialized) {
						if (current != obj) {
							throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + obj + ". This is likely due to a circular dependency.");
						}
					}
					this.instance = obj;
					this.factory = null;
				}
			}
		}
		return obj;
	}
}
