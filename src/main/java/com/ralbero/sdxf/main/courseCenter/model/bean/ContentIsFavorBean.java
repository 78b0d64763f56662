/*
 * Holds one string flag, isFavor, which is read and written through a single getter and setter.
 */
package com.ralbero.sdxf.main.courseCenter.model.bean;

public class ContentIsFavorBean {

    /**
     * isFavor : Y
     */

    private String isFavor;

    public String getIsFavor() {
        return isFavor;
    }

    public void setIsFavor(String isFavor) {
        this.isFavor = isFavor;
    }

}
