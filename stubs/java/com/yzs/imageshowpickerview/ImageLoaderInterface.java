// Working replacement for com.yzs:imageshowpickerview ImageLoaderInterface: makes the image views and loads pictures into them.
package com.yzs.imageshowpickerview;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, String path, T imageView);

    void displayImage(Context context, Integer resId, T imageView);

    T createImageView(Context context);
}
