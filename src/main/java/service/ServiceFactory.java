/*
 * Builds a VersionInfo for a fixed library name; its version comes from the extractor applied to
 * the Context the container resolves. kind is only stored, not read in create.
 */
package service;

import android.content.Context;

import app.injection.InstanceFactory;
import components.ComponentLookup;
import component.ComponentFactory;
import platform.VersionInfo;

/** Makes a library's version entry, reading the version from the app's context when asked. */
public final class ServiceFactory implements InstanceFactory {
    private final String name;
    public final int kind;
    private final ComponentFactory extractor;

    public ServiceFactory(String name, int kind, ComponentFactory extractor) {
        this.name = name;
        this.kind = kind;
        this.extractor = extractor;
    }

    @Override
    public Object create(ComponentLookup container) {
        // VersionInfo throws NullPointerException if the extractor returns null, so the extractor
        // must yield a version.
        return new VersionInfo(name, extractor.extract((Context) container.resolve(Context.class)));
    }
}
