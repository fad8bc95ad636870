/*
 * Stand-in for the store's in-app billing service: the purchases the player owns, by SKU.
 */
package com.priletor.worldquiz.utils;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }
}
