/*
 * Represents one shopping cart line from a response: Jackson maps each upper-case JSON key onto
 * the field named in its annotation, and callers read and change values through the getters and
 * setters. Quantity and unit price are numeric, while the market price, deduction flag and
 * operation time stay as raw strings.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * shopping cart bean for response body
 */
public class CartItemBean implements Serializable{
    private static final long serialVersionUID = 7758944596677723059L;
	@JsonProperty("CARTID")
	private String cartId;
	@JsonProperty("FK_PERSONALID")
	private String fkPersonalId;
	@JsonProperty("TEMPLATEID")
	private String templateId;
    /**
     * NUM binds to a primitive int, so a missing key leaves the quantity at 0 rather than null.
     */
    @JsonProperty("NUM")
    private int num;
    /**
     * OPERDT stays an unparsed string; any date handling is left to the caller.
     */
    @JsonProperty("OPERDT")
    private String operDt;
    /**
     * ISDEDUCTION is kept as the raw string sent, so callers test it by string comparison, not as
     * a boolean.
     */
    @JsonProperty("ISDEDUCTION")
    private String isDeduction;
    @JsonProperty("TEMPLATENAME")
    private String templateName;
    /**
     * PRICE is a double while MARKETPRICE below is a String, so arithmetic across them, for
     * example "100" minus 80.0, needs the string parsed first.
     */
    @JsonProperty("PRICE")
    private double price;
    @JsonProperty("MARKETPRICE")
    private String marketPrice;
    @JsonProperty("IMG1")
    private String img1;
    @JsonProperty("FK_SELLERINFOID")
    private String fkSellerInfoId;
    @JsonProperty("SELLERNAME")
    private String sellerName;

	public String getCartId() {
		return cartId;
	}

	public void setCartId(String cartId) {
		this.cartId = cartId;
	}

	public String getFkPersonalId() {
		return fkPersonalId;
	}

	public void setFkPersonalId(String fkPersonalId) {
		this.fkPersonalId = fkPersonalId;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getOperDt() {
        return operDt;
    }

    public void setOperDt(String operDt) {
        this.operDt = operDt;
    }

    public String getIsDeduction() {
        return isDeduction;
    }

    public void setIsDeduction(String isDeduction) {
        this.isDeduction = isDeduction;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getFkSellerInfoId() {
        return fkSellerInfoId;
    }

    public void setFkSellerInfoId(String fkSellerInfoId) {
        this.fkSellerInfoId = fkSellerInfoId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
