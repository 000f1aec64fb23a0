/*
 * Runs the startup initializers named in a metadata bundle, creating each one once, after its
 * dependencies, and caching the result per class. discoverInitializers keeps the bundle keys whose
 * value equals the startup string resource and that load to an Initializer subtype, then hands
 * every discovered class to initialize. initialize walks dependencies depth first and tracks the
 * classes under construction in a set to detect cycles. Results go into a map shared by all calls,
 * and getInstance lazily builds one shared instance with double-checked locking.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import errors.DependencyException;

import java.util.HashMap;
import java.util.HashSet;

public final class AppInitializer {

    public static final Object LOCK = new Object();
    /**
     * volatile makes the unlocked first check in getInstance see a fully built instance.
     */
    public static volatile AppInitializer instance;
    /**
     * Application context of whatever context first built the instance; every create call receives
     * it.
     */
    public final Context appContext;
    /**
     * Maps each initializer class to the object its create returned; once a key is present, that
     * class is not created again.
     */
    public final HashMap initialized;
    public final HashSet discovered;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    public final void discoverInitializers(Bundle bundle) {
        var metadata = appContext.getString(StartupResources.androidx_startup);
        try {
            if (bundle != null) {
                var initializing = new HashSet();
                for (var key : bundle.keySet()) {
                    // Keys whose value is missing, is not a string or is different come back as
                    // null or unequal, and are skipped.
                    if (metadata.equals(bundle.getString(key, null))) {
                        var clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }
                // Walks every class discovered so far, including those from earlier calls; classes
                // already initialized just return their cached result.
                for (var initializer : discovered) {
                    initialize((Class) initializer, initializing);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new DependencyException(e, 1);
        }
    }

    public final Object initialize(Class initializerClass, HashSet set) {
        boolean isTraceEnabled = androidx.tracing.Trace.isEnabled();
        Object obj;
        try {
            if (isTraceEnabled) {
                Trace.beginSection(initializerClass.getSimpleName());
            }
            // set holds the classes on the current construction path; e.g. if A depends on B and B
            // depends on A, A is reached again while still in set, and this throws.
            if (set.contains(initializerClass)) {
                throw new IllegalStateException("Cannot initialize " + initializerClass.getName() + ". Cycle detected.");
            }
            if (initialized.containsKey(initializerClass)) {
                obj = initialized.get(initializerClass);
            } else {
                set.add(initializerClass);
                try {
                    // Needs a no-argument constructor; any failure here, in dependencies or in
                    // create, including a cycle thrown by a nested call, is wrapped in
                    // DependencyException.
                    var initializer = (Initializer) initializerClass.getDeclaredConstructor().newInstance();
                    var dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (var dependency : dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initialize((Class) dependency, set);
                            }
                        }
                    }
                    Object obj2 = initializer.create(appContext);
                    // The cycle check runs before the cache check, so without this removal a later
                    // request for this class with the same set would report a false cycle.
                    set.remove(initializerClass);
                    initialized.put(initializerClass, obj2);
                    obj = obj2;
                } catch (Throwable th3) {
                    throw new DependencyException(th3, 1);
                }
            }
            return obj;
        } finally {
            // Closed unconditionally, also when tracing is off
            Trace.endSection();
        }
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

}
