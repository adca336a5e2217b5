// Stand-in for ButterKnife 7's @Bind field annotation (butterknife.Bind): marks the fields the $$ViewBinder classes fill.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/** Binds a field to the view with the given id; the generated X$$ViewBinder does the lookup. */
@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    /** View id. */
    int[] value();
}
