/*
 * Marker annotation with no members, retained at runtime for reflection.
 */
package place.where.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
