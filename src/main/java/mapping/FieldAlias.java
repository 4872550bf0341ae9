/*
 * Kept at runtime so the naming strategy can read it by reflection. An empty value falls back to
 * the field's name.
 */
package mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// The JSON name of a field, applied by json.GsonWrapper.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldAlias {
    String value();
}
