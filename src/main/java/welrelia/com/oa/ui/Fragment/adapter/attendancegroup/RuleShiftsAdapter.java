package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.model.NewShiftInfo;

/**
 * 考勤规则中已选的班次
 */
public class RuleShiftsAdapter extends FanweiAdapter {

    public RuleShiftsAdapter(Context context, List<NewShiftInfo.DataBean> list) {
        super(context, list, R.layout.rule_shifts_item);
    }

    @Override
    protected void bindView(View convertView, Object item) {
        NewShiftInfo.DataBean dataBean = (NewShiftInfo.DataBean) item;
        bindShift(convertView, dataBean.getName(), dataBean.getWork_time());
    }

    /** 班次名 + 上班时间, SelectShiftsAdapter 共用 */
    static void bindShift(View convertView, String name, String workTime) {
        TextView tvShiftName = (TextView) convertView.findViewById(R.id.tv_shift_name);
        TextView tvShiftTime = (TextView) convertView.findViewById(R.id.tv_shift_time);
        tvShiftName.setText(name);
        tvShiftTime.setText(workTime == null ? "" : workTime.replace(",", "  "));
    }
}
