/*
 * Empty Serializable class that holds only its serialVersionUID and no fields.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

/**
 * A local food.
 */
public class FoodsListBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
