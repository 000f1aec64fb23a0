package app.injection;

import components.ComponentLookup;

/** Makes a component's instance from the dependencies its container lets it see. */
public interface InstanceFactory {
    Object create(ComponentLookup container);
}
