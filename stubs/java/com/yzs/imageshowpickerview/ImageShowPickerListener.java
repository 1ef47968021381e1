// Working replacement for com.yzs:imageshowpickerview ImageShowPickerListener: taps on the add button, an image, a delete icon.
package com.yzs.imageshowpickerview;

import java.util.List;

public interface ImageShowPickerListener {
    void addOnClickListener(int remainNum);

    void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum);

    void delOnClickListener(int position, int remainNum);
}
