/*
 * Builds a new object on each get() call, chosen by kind. Kind 0 makes a DataCollectionConfig from
 * a Context and a FirebaseApp's c() string. Kind 1 runs a ComponentDefinition's factory with a
 * DependencyContainer over a ComponentRegistry. Any other kind makes a PersistentStore from a
 * Context and a key.
 */
package app.attic.util;

import app.analytics2.DataCollectionConfig;
import app.injection.ComponentDefinition;
import app.injection.ComponentRegistry;
import app.injection.DependencyContainer;
import app.protocol.PersistentStore;
import app.scope.ScopeMarker;
import util.ValueSupplier;

import android.content.Context;

public final class ComponentProvider implements ValueSupplier {
    // Selects which object get() builds.
    public final int kind;
    public final Object first;
    public final Object second;

    public ComponentProvider(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                FirebaseApp firebaseApp = (FirebaseApp) this.first;
                String key = firebaseApp.c();
                ScopeMarker scopeMarker = (ScopeMarker) firebaseApp.d.get(ScopeMarker.class);
                return new DataCollectionConfig((Context) this.second, key);
            case 1:
                ComponentRegistry registry = (ComponentRegistry) this.first;
                // Throws NullPointerException if the registry is null.
                registry.getClass();
                ComponentDefinition componentDefinition = (ComponentDefinition) this.second;
                return componentDefinition.factory.create(new DependencyContainer(componentDefinition, registry));
            default:
                return new PersistentStore((Context) this.second, (String) this.first);
        }
    }

    /**
     * Stores key in first and context in second, matching what the default branch casts.
     */
    public ComponentProvider(Context context, String key) {
        this.kind = 2;
        this.second = context;
        this.first = key;
    }
}
