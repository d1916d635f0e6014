// Stand-in: androidx OnLifecycleEvent under its shortened name r_2 (the generated adapter does the dispatch).
package h.o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface r_2 {
    f.a value();
}
