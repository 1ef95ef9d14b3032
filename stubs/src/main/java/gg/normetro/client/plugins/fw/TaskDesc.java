// Stand-in for the task framework: a task's name and priority (highest runs first); a blocking task that acted
// ends the tick; a task with register = true is registered on the EventBus.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc
{
	String name();

	int priority();

	boolean blocking() default false;

	boolean register() default false;
}
