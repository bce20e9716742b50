// Stand-in for JEI's JeiPlugin: marks a class JEI constructs and asks for recipes.
package mezz.jei.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JeiPlugin {
}
