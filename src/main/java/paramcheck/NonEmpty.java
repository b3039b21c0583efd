package paramcheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a field whose value must not be empty. Only a mark: nothing in the app checks it.
 */
@Target(ElementType.FIELD)
public @interface NonEmpty {
}
