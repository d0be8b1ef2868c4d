/*
 * Empty Serializable class with only its serialVersionUID; it carries no data.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

/**
 * A place of entertainment.
 */
public class EntertainmentsListBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
