package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.content.Context;
import android.view.View;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.SchedulingBean;

/**
 * 排班时可选的班次
 */
public class SelectShiftsAdapter extends FanweiAdapter {

    public SelectShiftsAdapter(Context context, List<SchedulingBean.GroupShiftBean> list) {
        super(context, list, R.layout.select_shifts_item);
    }

    @Override
    protected void bindView(View convertView, Object item) {
        SchedulingBean.GroupShiftBean groupShiftBean = (SchedulingBean.GroupShiftBean) item;
        RuleShiftsAdapter.bindShift(convertView, groupShiftBean.getName(), groupShiftBean.getWork_time());
    }
}
