// Stand-in for the rxbus library's @RxBusReact: marks a one-argument public method as an event receiver.
package rxbus.ecaray.com.rxbuslib.rxbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxBusReact {
    /** Event type accepted. */
    Class clazz() default Object.class;

    String tag() default "";
}
