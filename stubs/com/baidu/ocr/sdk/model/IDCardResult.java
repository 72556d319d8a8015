// Stand-in for the Baidu OCR SDK (com.baidu.ocr): only the members this app calls; recognition accepts a readable picture.
package com.baidu.ocr.sdk.model;

/** A recognised ID card: the side it shows (the stand-in reads no fields off it). */
public class IDCardResult {

    private final String idCardSide;

    public IDCardResult(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public String getIdCardSide() {
        return idCardSide;
    }
}
