/*
 * Runtime-retained marker annotation with no members and no declared target.
 */
package place.where.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
