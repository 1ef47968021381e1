package welrelia.com.oa.ui.Fragment.activity.calendar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.guoqi.highlightview.Component;

/**
 * 查看班次的新手提示：指向“队员考勤”按钮
 */
public class MyComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView textView = new TextView(inflater.getContext());
        textView.setText("点击这里查看队员本月的考勤");
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -10;
    }
}
