/*
 * BaseRequest.getLoginConfig reads this and is true only when it is present with YES.
 */
package com.e3s3.framework.annotation;

import com.e3s3.framework.enums.LoginConfigEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Whether a request carries the user's session. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Login {
	LoginConfigEnum loginConfig() default LoginConfigEnum.NO;
}
