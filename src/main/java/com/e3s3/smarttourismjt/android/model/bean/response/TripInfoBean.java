package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

/**
 * One day of a travel line.
 */
public class TripInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
