// Working replacement for com.codbking:PickTime OnSureLisener: called with the date picked when the user confirms.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
