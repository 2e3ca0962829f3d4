package com.pelvedex.lotteries.model;

/**
 * One number on the checker's keypad and whether it is picked.
 */
public class GridModel {
    private String value;
    private boolean selected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
