package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.model.NewShiftInfo;

/**
 * 考勤规则中已选的班次
 */
public class RuleShiftsAdapter extends BaseAdapter {
    private Context context;
    private List<NewShiftInfo.DataBean> list;

    public RuleShiftsAdapter(Context context, List<NewShiftInfo.DataBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.rule_shifts_item, parent, false);
        }
        TextView tvShiftName = (TextView) convertView.findViewById(R.id.tv_shift_name);
        TextView tvShiftTime = (TextView) convertView.findViewById(R.id.tv_shift_time);
        NewShiftInfo.DataBean dataBean = list.get(position);
        tvShiftName.setText(dataBean.getName());
        tvShiftTime.setText(dataBean.getWork_time() == null ? "" : dataBean.getWork_time().replace(",", "  "));
        return convertView;
    }
}
