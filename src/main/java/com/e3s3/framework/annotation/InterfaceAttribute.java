/*
 * BaseRequest.isPost and isCache read this at runtime. A request class without it is sent as GET
 * and is not cached.
 */
package com.e3s3.framework.annotation;

import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** HTTP method and client cache of a request. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InterfaceAttribute {
	RequestTypeEnum value() default RequestTypeEnum.GET;

	/**
	 * YES makes ActionExecutor answer from CacheHelp and store "0000" answers there.
	 */
	CacheConfigEnum cacheConfig() default CacheConfigEnum.NO;
}
