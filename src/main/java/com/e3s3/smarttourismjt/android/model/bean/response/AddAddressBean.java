/*
 * Carries the id returned after adding an address; Jackson fills the private field through its
 * annotation.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * return result for add adress
 */
public class AddAddressBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("ADDRESSID")
    private String addressId;
}
