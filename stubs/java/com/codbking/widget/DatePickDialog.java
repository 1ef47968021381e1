// Working replacement for com.codbking:PickTime DatePickDialog (not served by the registries): a dialog with one
// NumberPicker per date field of the DateType; the confirm button hands the picked Date to the OnSureLisener.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickDialog extends Dialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private int yearLimit = 10;
    private DateType type = DateType.TYPE_ALL;
    private String messageFormat;
    private OnChangeLisener changeLisener;
    private OnSureLisener sureLisener;
    private TextView message;

    public DatePickDialog(Context context) {
        super(context);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setStartDate(Date date) {
        calendar.setTime(date);
    }

    public void setOnChangeLisener(OnChangeLisener changeLisener) {
        this.changeLisener = changeLisener;
    }

    public void setOnSureLisener(OnSureLisener sureLisener) {
        this.sureLisener = sureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout wheels = new LinearLayout(context);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int[][] ranges = {{year - yearLimit, year + yearLimit}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int i = type.first; i <= type.last; i++) {
            final int field = FIELDS[i];
            NumberPicker picker = pickers[i] = new NumberPicker(context);
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            picker.setValue(calendar.get(field) + (field == Calendar.MONTH ? 1 : 0));
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                if (field != Calendar.DAY_OF_MONTH) {
                    calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                refresh();
                if (changeLisener != null) changeLisener.onChanged(calendar.getTime());
            });
            wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (sureLisener != null) sureLisener.onSure(calendar.getTime());
        });
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        refresh();
    }

    private void refresh() {
        if (pickers[2] != null) {
            pickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            pickers[2].setValue(calendar.get(Calendar.DAY_OF_MONTH));
        }
        message.setText(new SimpleDateFormat(messageFormat != null ? messageFormat : type.format).format(calendar.getTime()));
    }
}
