// Working replacement for com.codbking:PickTime OnChangeLisener: called with the date each time a wheel moves.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
