package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotação de marcação aplicável a parâmetros, visível em tempo de execução.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        // Only parameters accept this marker; placing it elsewhere fails at compile time.
        ElementType.PARAMETER
})
public @interface ParameterMarker {
}
