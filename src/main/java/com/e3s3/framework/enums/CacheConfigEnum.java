/*
 * Only YES lets BaseRequest.isCache return true.
 */
package com.e3s3.framework.enums;

public enum CacheConfigEnum {
	YES, NO
}
