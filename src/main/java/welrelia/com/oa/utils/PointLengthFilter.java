package welrelia.com.oa.utils;

import android.text.InputFilter;
import android.text.Spanned;

// Allows at most one digit after the decimal point (half days)
public class PointLengthFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 1;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        return dot >= 0 && result.length() - dot - 1 > DECIMAL_DIGITS ? "" : null;
    }
}
