/*
 * Field-less Serializable class; only its serialVersionUID is declared.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

/**
 * A local product.
 */
public class GoodsListBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
