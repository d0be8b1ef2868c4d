/*
 * Only POST makes ActionExecutor post; an absent annotation means GET.
 */
package com.e3s3.framework.enums;

public enum RequestTypeEnum {
	GET, POST
}
