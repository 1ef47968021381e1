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
 * 选择列表(考勤范围米数 / 迟到、旷工分钟数)
 */
public class FanweiAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public FanweiAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.fanwei_item, parent, false);
        }
        TextView tvFanwei = (TextView) convertView.findViewById(R.id.tv_fanwei);
        tvFanwei.setText(list.get(position));
        return convertView;
    }
}
