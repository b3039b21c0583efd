package paramcheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a field that must be set. Only a mark: nothing in the app checks it.
 */
@Target(ElementType.FIELD)
public @interface Required {
}
