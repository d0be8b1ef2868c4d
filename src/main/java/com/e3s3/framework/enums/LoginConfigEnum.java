/*
 * Only YES makes BaseRequest.getLoginConfig return true.
 */
package com.e3s3.framework.enums;

public enum LoginConfigEnum {
	YES, NO
}
