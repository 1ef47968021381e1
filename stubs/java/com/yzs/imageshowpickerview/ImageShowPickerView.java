// Working replacement for com.yzs:imageshowpickerview ImageShowPickerView (not served by the registries): a grid of the
// picked images, four to a row, each with a delete icon, followed by an add button while fewer than nine are shown.
package com.yzs.imageshowpickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ImageShowPickerView extends LinearLayout {
    /**
     * Fixed here; the library's picker takes its maximum count and its per-row count from XML
     * attributes, which this stub ignores.
     */
    private static final int MAX_NUM = 9;
    private static final int COLUMNS = 4;
    private final List<ImageShowPickerBean> list = new ArrayList<>();
    private ImageLoaderInterface loader;
    private ImageShowPickerListener listener;

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setImageLoaderInterface(ImageLoaderInterface loader) {
        this.loader = loader;
    }

    public <T extends ImageShowPickerBean> void setNewData(List<T> data) {
        list.clear();
        list.addAll(data);
    }

    public void setPickerListener(ImageShowPickerListener listener) {
        this.listener = listener;
    }

    public List<ImageShowPickerBean> getDataList() {
        return list;
    }

    @SuppressWarnings("unchecked")
    public void show() {
        removeAllViews();
        int cells = list.size() < MAX_NUM ? list.size() + 1 : list.size();
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(COLUMNS);
                addView(row);
            }
            FrameLayout cell = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    super.onMeasure(widthSpec, widthSpec);
                }
            };
            cell.setPadding(pad, pad, pad, pad);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            final int position = i;
            if (i == list.size()) {
                TextView add = new TextView(getContext());
                add.setText("+");
                add.setTextSize(36);
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(Color.parseColor("#EEEEEE"));
                add.setOnClickListener(v -> listener.addOnClickListener(MAX_NUM - list.size()));
                cell.addView(add);
                continue;
            }
            ImageShowPickerBean bean = list.get(i);
            View image = loader.createImageView(getContext());
            loader.displayImage(getContext(), bean.getImageShowPickerUrl(), image);
            image.setOnClickListener(v -> listener.picOnClickListener(list, position, MAX_NUM - list.size()));
            cell.addView(image);
            ImageView del = new ImageView(getContext());
            int delRes = bean.setImageShowPickerDelRes();
            del.setImageResource(delRes != 0 ? delRes : android.R.drawable.ic_delete);
            del.setOnClickListener(v -> {
                list.remove(position);
                show();
                listener.delOnClickListener(position, MAX_NUM - list.size());
            });
            cell.addView(del, new FrameLayout.LayoutParams(pad * 6, pad * 6, Gravity.TOP | Gravity.END));
        }
    }
}
