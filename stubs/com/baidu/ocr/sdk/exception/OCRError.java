// Stand-in for the Baidu OCR SDK (com.baidu.ocr): only the members this app calls; recognition accepts a readable picture.
package com.baidu.ocr.sdk.exception;

/** Why an OCR call failed. */
public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
