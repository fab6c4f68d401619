/*
 * Holds a store product's identifier, fixed at construction.
 */
package com.sellerex.titan;

/**
 * What the purchase manager knows of one store product.
 */
public class ProductInfo {
    public final String productId;

    public ProductInfo(String productId) {
        this.productId = productId;
    }
}
