/*
 * Declares one click callback taking a goods id string and four int values.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

public interface ShoppingItemClicklinstener {
     void itemJiaJianclick(String goodsId, int count, int number, int goodsid, int userid);
}
