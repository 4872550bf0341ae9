package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Marks a member that callers outside the library may use.
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface PublicApi {
}
