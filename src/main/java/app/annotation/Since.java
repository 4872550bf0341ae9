/*
 * Under CLASS retention the version is kept in class files but cannot be read by reflection at run
 * time.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// The library version that added a member.
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Since {
    String version();
}
