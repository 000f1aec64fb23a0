/*
 * Holds the Context given at construction and returns that same object from every get() call.
 */
package app.di;

import android.content.Context;

import app.provider.ValueSupplier;

public final class InstanceFactory implements ScopedBinding, ValueSupplier {

	public final Object instance;

	public InstanceFactory(Context instance) {
		this.instance = instance;
	}

	@Override
	public final Object get() {
		return this.instance;
	}
}
