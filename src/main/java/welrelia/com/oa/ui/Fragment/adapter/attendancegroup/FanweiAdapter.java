package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import welrelia.com.oa.R;

/**
 * 选择列表(考勤范围米数 / 迟到、旷工分钟数); 班次列表换布局并覆盖 bindView
 */
public class FanweiAdapter extends BaseAdapter {
    private Context context;
    private List<?> list;
    private int layoutId;

    public FanweiAdapter(Context context, List<String> list) {
        this(context, list, R.layout.fanwei_item);
    }

    protected FanweiAdapter(Context context, List<?> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        bindView(convertView, getItem(position));
        return convertView;
    }

    protected void bindView(View convertView, Object item) {
        TextView tvFanwei = (TextView) convertView.findViewById(R.id.tv_fanwei);
        tvFanwei.setText((String) item);
    }
}
