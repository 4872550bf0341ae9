package model;

// The user and SKU of a purchase being handled.
public class mJsonOutput {
    public String uid;
    public String sku;
}
