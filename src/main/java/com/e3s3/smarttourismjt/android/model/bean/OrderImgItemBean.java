package com.e3s3.smarttourismjt.android.model.bean;

/**
 * A picked picture of an order: local path, price and count.
 */
public class OrderImgItemBean {
    private String path;

    private double price;

    private int count;

    public String getPath() {
        return path;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
