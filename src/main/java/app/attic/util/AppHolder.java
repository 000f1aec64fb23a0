/*
 * Wraps a single FirebaseApp reference in an immutable final field.
 */
package app.attic.util;

public final class AppHolder {
    public final FirebaseApp app;

    public AppHolder(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }
}
