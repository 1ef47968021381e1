package welrelia.com.oa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

// Keeps touches from the horizontal scroller inside the table header, so the header's own touch listener moves all rows together
public class InterceptScrollContainer extends LinearLayout {
    public InterceptScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
