/*
 * inject is called from createView after initViews. It walks from the target's runtime class up
 * to, but not into, AbsView or AbsFragmentView, and sets every @ViewInject field to the view found
 * under its id. A non-empty click name adds a listener that reflectively calls the public method
 * of that name, which takes a View. Any failure stops inflation with an IllegalStateException
 * naming the class and field.
 */
package com.e3s3.framework;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Fills the @ViewInject fields of a view class from its inflated layout; a click name binds the
 * public method of that name, taking a View, on the same object.
 */
class ViewInjector {

	static void inject(final Object target, View root) {
		for (Class<?> c = target.getClass(); c != AbsView.class && c != AbsFragmentView.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				// An id missing from the layout leaves the field null and adds no listener.
				View view = root.findViewById(inject.id());
				try {
					field.setAccessible(true);
					field.set(target, view);
					if (view != null && inject.click().length() > 0) {
						// getMethod searches public methods only, including inherited ones, on the
						// runtime class.
						final Method method = target.getClass().getMethod(inject.click(), View.class);
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								invoke(method, target, v);
							}
						});
					}
				} catch (Exception e) {
					throw new IllegalStateException("@ViewInject " + c.getName() + "." + field.getName(), e);
				}
			}
		}
	}

	private static void invoke(Method method, Object target, View v) {
		try {
			method.invoke(target, v);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			// An exception thrown by the click method is rethrown as is if unchecked, and
			// otherwise wrapped once.
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
