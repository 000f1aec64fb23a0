/*
 * Checks each dependency request against the dependencies a component definition declares, and
 * forwards only declared requests to a delegate resolver. The constructor sorts every declared
 * dependency by injectionType and kind into four read-only sets. resolve, getProvider, getSetFor
 * and getSetProvider each consult one set and delegate on a hit. On a miss they throw
 * DependencyException with code 4. Because the sets are built once at construction, the allowed
 * requests cannot change afterwards.
 */
package app.injection;

import errors.DependencyException;
import app.log.DeviceUtils;
import util.ValueSupplier;
import scope.ScopeMarker;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DependencyContainer extends DeviceUtils {
    public final DependencyResolver delegate;
    /**
     * Filled only in the constructor and wrapped unmodifiable; as HashSets they keep one entry per
     * type even if a type is declared twice.
     */
    public final Set<Class<?>> injectedTypes;
    public final Set<Class<?>> providerTypes;
    public final Set<Class<?>> setProviderTypes;
    public final Set<Class<?>> setTypes;

    /**
     * The delegate is taken as a ComponentResolver and stored in the DependencyResolver field; all
     * later lookups go through it.
     */
    public DependencyContainer(ComponentDefinition componentDefinition, ComponentResolver componentResolver) {
        HashSet injected = new HashSet();
        HashSet providers = new HashSet();
        HashSet discarded = new HashSet();
        HashSet sets = new HashSet();
        HashSet setProviders = new HashSet();
        for (ComponentDependency dependency : componentDefinition.dependencies) {
            // Sorting: injectionType 0 with kind 2 goes to setTypes, otherwise to injectedTypes.
            // injectionType 2 is never exposed. Any other injectionType with kind 2 goes to
            // setProviderTypes, otherwise to providerTypes. For example, injectionType 1, kind 2,
            // type Foo makes getSetProvider(Foo) delegate while getSetFor(Foo) throws.
            boolean directInjection = dependency.injectionType == 0;
            int kind = dependency.kind;
            Class<?> type = dependency.type;
            if (directInjection) {
                if (kind == 2) {
                    sets.add(type);
                } else {
                    injected.add(type);
                }
            } else if (dependency.injectionType == 2) {
                discarded.add(type);
            } else if (kind == 2) {
                setProviders.add(type);
            } else {
                providers.add(type);
            }
        }
        // Any declared scope makes ScopeMarker requestable through resolve even though no
        // dependency lists it.
        if (!componentDefinition.scopes.isEmpty()) {
            injected.add(ScopeMarker.class);
        }
        this.injectedTypes = Collections.unmodifiableSet(injected);
        this.providerTypes = Collections.unmodifiableSet(providers);
        Collections.unmodifiableSet(discarded);
        this.setTypes = Collections.unmodifiableSet(sets);
        this.setProviderTypes = Collections.unmodifiableSet(setProviders);
        this.delegate = componentResolver;
    }

    @Override // app.log.DeviceUtils
    public final Object resolve(Class cls) {
        // The membership check runs before the delegate is touched, so undeclared types never
        // reach it.
        if (this.injectedTypes.contains(cls)) {
            Object resolve = this.delegate.resolve(cls);
            if (!cls.equals(ScopeMarker.class)) {
                return resolve;
            }
            // Fails fast if the resolved instance is not a ScopeMarker.
            ScopeMarker scopeMarker = (ScopeMarker) resolve;
            // For ScopeMarker the delegate's instance only goes through the cast check, and the
            // caller receives a new DependencyRegistry instead.
            return new DependencyRegistry();
        }
        throw new DependencyException("Attempting to request an undeclared dependency " + cls + ".", 4);
    }

    @Override // app.log.DeviceUtils
    public final ValueSupplier getProvider(Class cls) {
        if (this.providerTypes.contains(cls)) {
            return this.delegate.getProvider(cls);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Provider<" + cls + ">.", 4);
    }

    @Override // app.log.DeviceUtils
    public final Set getSetFor(Class cls) {
        if (this.setTypes.contains(cls)) {
            return this.delegate.getSetFor(cls);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Set<" + cls + ">.", 4);
    }

    @Override // app.log.DeviceUtils
    public final ValueSupplier getSetProvider(Class cls) {
        if (this.setProviderTypes.contains(cls)) {
            return this.delegate.getSetProvider(cls);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Provider<Set<" + cls + ">>.", 4);
    }
}
