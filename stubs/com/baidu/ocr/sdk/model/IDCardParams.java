// Stand-in for the Baidu OCR SDK (com.baidu.ocr): only the members this app calls; recognition accepts a readable picture.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** What to recognise: an ID card's picture and which side it shows. */
public class IDCardParams {

    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";

    private File imageFile;
    private String idCardSide;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    /** The cloud service turns the picture upright first; kept for the callers. */
    public void setDetectDirection(boolean detectDirection) {
    }

    /** The JPEG quality the picture is sent with; kept for the callers. */
    public void setImageQuality(int quality) {
    }
}
