package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

/**
 * A seller of food or goods.
 */
public class BusinessBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
