/*
 * Runtime-retained annotation whose encoding string defaults to "binary".
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding{
    String encoding() default "binary";
}
