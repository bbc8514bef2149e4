/*
 * Runtime-retained, documented annotation for fields and methods giving one name plus optional
 * alternates.
 */
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Alias {
     String value();

     // An empty array when omitted.
     String[] alternate() default {};
}
