/*
 * Runtime-retained annotation: required string value plus encoded flag, default false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldPart {
    String value();

    boolean encoded() default false;
}
