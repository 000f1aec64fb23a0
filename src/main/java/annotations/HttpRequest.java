/*
 * Runtime-retained annotation: required method, path defaulting empty, hasBody defaulting false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
  String method();

  String path() default "";

  boolean hasBody() default false;
}
