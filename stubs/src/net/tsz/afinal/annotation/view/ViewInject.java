/*
 * Stand-in for the afinal library's @ViewInject (no registry serves afinal): the id of the view a
 * field is filled with, and the name of the method its clicks call. The framework's AbsView reads it.
 */
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
	int id();

	String click() default "";
}
