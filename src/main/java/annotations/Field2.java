/*
 * Runtime-retained annotation: required string value, encoded flag defaulting false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Field2 {
  String value();

  boolean encoded() default false;
}
