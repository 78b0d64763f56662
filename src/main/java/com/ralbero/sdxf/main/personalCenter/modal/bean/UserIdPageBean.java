package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Paged reply; items is the total count over all pages.
 */
public class UserIdPageBean {

    private int items;

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }
}
