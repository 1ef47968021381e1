package welrelia.com.oa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

// ExpandableListView that shows all its rows (for use inside a ScrollView)
public class NoScrollExpandablelistview extends ExpandableListView {
    public NoScrollExpandablelistview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
