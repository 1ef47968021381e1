// Working replacement for com.yzs:imageshowpickerview ImageShowPickerBean: a picked image; subclasses give its path and delete icon.
package com.yzs.imageshowpickerview;

public abstract class ImageShowPickerBean {
    public String getImageShowPickerUrl() {
        return setImageShowPickerUrl();
    }

    public abstract String setImageShowPickerUrl();

    public abstract int setImageShowPickerDelRes();
}
