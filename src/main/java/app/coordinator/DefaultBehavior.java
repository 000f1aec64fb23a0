/*
 * Annotation kept at runtime that carries one Class value, which reflection can read while the app
 * runs.
 */
package app.coordinator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultBehavior {
    Class value();
}
