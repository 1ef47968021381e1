/*
 * Drives a ListView of employees in which each row shows a name cell and seven day cells holding
 * shift names, from data index 0 (Monday) to 6 (Sunday). Tapping a day cell, or the name cell,
 * first checks the current Unix time in seconds against a cutoff string, then opens a dialog
 * listing the group's shifts. Picking a shift in single-day mode swaps in a new DataBean in the
 * row's data list and records it in editMap. In whole-month mode it rewrites every future entry in
 * place and records one MoutBean per employee in editmoutMap. Both maps are exposed through
 * getters, and each change ends with notifyDataSetChanged so the rows redraw.
 */
package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.MoutBean;
import welrelia.com.oa.bean.SchedulingBean;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;

public class TableAdapter extends BaseAdapter {
    private static final String TAG = "TableAdapter";
    /**
     * Single-day edits keyed by "uid,day_time", so editing the same day again replaces the earlier
     * entry. For example, uid 5 and day_time 86400 give the key "5,86400".
     */
    private Map<String, SchedulingBean.ListBean.DataBean> editMap = new HashMap<>();
    /**
     * Whole-month edits keyed by employee id, so only the latest shift picked for an employee is
     * kept.
     */
    private Map<String, MoutBean> editmoutMap = new HashMap<>();
    private List<SchedulingBean.ListBean> list;
    private List<SchedulingBean.GroupShiftBean> group_shift;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Cutoff in epoch seconds as a decimal string. The name cell opens the whole-month dialog only
     * while now is before it, and a non-numeric value makes the tap throw NumberFormatException.
     */
    private String month_last;

    public TableAdapter(Context context, List<SchedulingBean.ListBean> list, List<SchedulingBean.GroupShiftBean> group_shift, String month_last) {
        this.list = list;
        this.context = context;
        this.month_last = month_last;
        this.group_shift = group_shift;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows an empty table instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check: position must lie in 0..getCount()-1.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Reuses a recycled row when ListView offers one, so the holder built for it is read back
        // from the view tag rather than bound again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_table_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SchedulingBean.ListBean listBean = list.get(position);

        viewHolder.textName.setText(listBean.getName());
        // Must hold at least seven entries, because indices 0 to 6 are read directly below.
        // Shorter lists throw IndexOutOfBoundsException.
        final List<SchedulingBean.ListBean.DataBean> data = listBean.getData();
        viewHolder.textOnMondayTime.setText(data.get(0).getShift_name());
        viewHolder.textOnTuesdayTime.setText(data.get(1).getShift_name());
        viewHolder.textOnWednesdayTime.setText(data.get(2).getShift_name());
        viewHolder.textOnThursdayTime.setText(data.get(3).getShift_name());
        viewHolder.textOnFridayTime.setText(data.get(4).getShift_name());
        viewHolder.textOnSaturdayTime.setText(data.get(5).getShift_name());
        viewHolder.textOnSundayTime.setText(data.get(6).getShift_name());
        // Set on every bind, so a recycled row never keeps another row's look.
        viewHolder.rlName.setBackgroundColor(Color.parseColor("#faf8f2"));
        viewHolder.imgName.setVisibility(View.VISIBLE);
        // Listeners are replaced on each bind, so the captured position and data always belong to
        // the row now shown.
        viewHolder.rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seconds since the epoch. For example, with a cutoff of "1200", a tap at second
                // 1000 opens the dialog, while a tap at 1300 only shows a toast.
                long currentTime = System.currentTimeMillis() / 1000;
                if (currentTime < Double.parseDouble(month_last)) {
                    showCustomizeDialog(position, 7);
                } else {
                    ShowToast.show(context, "不能修改历史排班");
                }
            }
        });

        // Each day cell applies the same future-only check against its own entry's day_time and
        // passes its index (0 for Monday) as the dialog's day.
        viewHolder.rlMonday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis() / 1000;
                String day_time = data.get(0).getDay_time();
                if (currentTime < Double.parseDouble(day_time)) {
                    showCustomizeDialog(position, 0);
                } else {
                    ShowToast.show(context, "不能修改历史排班");
                }
            }
        });
        // Tuesday: entry 1, day 1.
        viewHolder.rlTuesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis() / 1000;
                String day_time = data.get(1).getDay_time();
                if (currentTime < Double.parseDouble(day_time)) {
                    showCustomizeDialog(position, 1);
                } else {
                    ShowToast.show(context, "不能修改历史排班");
                }
            }
        });
        viewHolder.rlWednesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis() / 1000;
                String day_time = data.get(2).getDay_time();
                if (currentTime < Double.parseDouble(day_time)) {
                    showCustomizeDialog(position, 2);
                } else {
                    ShowToast.show(context, "不能修改历史排班");
                }
            }
        });
        // Thursday: entry 3, day 3.
        viewHolder.rlThursday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis() / 1000;
                String day_time = data.get(3).getDay_time();
                if (currentTime < Double.parseDouble(day_time)) {
                    showCustomizeDialog(position, 3);
                } else {
                    ShowToast.show(context, "不能修改历史排班");
                }
            }
        });
        viewHolder.rlFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis() / 1000;
                String day_time = data.get(4).getDay_time();
                if (currentTime < Double.parseDouble(day_time)) {
                    showCustomizeDialog(position, 4);
                } else {
                    ShowToast.show(context, "不能修改历史排班");
                }
            }
        });
        viewHolder.rlSaturday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis() / 1000;
                String day_time = data.get(5).getDay_time();
                if (currentTime < Double.parseDouble(day_time)) {
                    showCustomizeDialog(position, 5);
                } else {
                    ShowToast.show(context, "不能修改历史排班");
                }
            }
        });
        // Sunday: entry 6, the last index read from data.
        viewHolder.rlSunday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis() / 1000;
                String day_time = data.get(6).getDay_time();
                if (currentTime < Double.parseDouble(day_time)) {
                    showCustomizeDialog(position, 6);
                } else {
                    ShowToast.show(context, "不能修改历史排班");
                }
            }
        });
        return convertView;
    }

    /**
     * Plain holder for one row's views, filled by the generated
     * TableAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.img_name)
        ImageView imgName;
        @BindView(R.id.rl_img_name)
        RelativeLayout rlImgName;
        @BindView(R.id.rl_name)
        RelativeLayout rlName;
        @BindView(R.id.text_on_monday_time)
        TextView textOnMondayTime;
        @BindView(R.id.rl_monday)
        RelativeLayout rlMonday;
        @BindView(R.id.text_on_tuesday_time)
        TextView textOnTuesdayTime;
        @BindView(R.id.rl_tuesday)
        RelativeLayout rlTuesday;
        @BindView(R.id.text_on_wednesday_time)
        TextView textOnWednesdayTime;
        @BindView(R.id.rl_wednesday)
        RelativeLayout rlWednesday;
        @BindView(R.id.text_on_thursday_time)
        TextView textOnThursdayTime;
        @BindView(R.id.rl_thursday)
        RelativeLayout rlThursday;
        @BindView(R.id.text_on_friday_time)
        TextView textOnFridayTime;
        @BindView(R.id.rl_friday)
        RelativeLayout rlFriday;
        @BindView(R.id.text_on_saturday_time)
        TextView textOnSaturdayTime;
        @BindView(R.id.rl_saturday)
        RelativeLayout rlSaturday;
        @BindView(R.id.text_on_sunday_time)
        TextView textOnSundayTime;
        @BindView(R.id.rl_sunday)
        RelativeLayout rlSunday;

        /**
         * Binds once per inflated row. Reused rows skip this and fetch the holder from the tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // day 0..6 edits a single weekday, day 7 edits all remaining days of the month
    private void showCustomizeDialog(final int pos, final int day) {
        // The dialog content comes from dialog_paiban, and its title depends on the mode chosen by
        // `day`.
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_paiban, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        ListView listView = (ListView) dialogView.findViewById(R.id.list_view);
        customizeDialog.setView(dialogView);
        if (day == 7) {
            tvTitle.setText("修改员工班次至月底");
        } else {
            tvTitle.setText("按天排班");
        }
        // show() returns the dialog, which is kept so the item click can close it after applying
        // the choice.
        final AlertDialog dialog = customizeDialog.show();

        // Rows are drawn from group_shift, so a clicked row position indexes group_shift directly.
        SelectShiftsAdapter selectShiftsAdapter = new SelectShiftsAdapter(context, group_shift);
        listView.setAdapter(selectShiftsAdapter);
        selectShiftsAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row at click time, so a row already replaced by setData is seen in its
                // new form.
                SchedulingBean.ListBean listBean = list.get(pos);
                SchedulingBean.GroupShiftBean groupShiftBean = group_shift.get(position);
                LogUtils.i("fjjfjf", groupShiftBean.getShift_id() + "----");
                final List<SchedulingBean.ListBean.DataBean> data = listBean.getData();
                long currentTime = System.currentTimeMillis() / 1000;
                // Whole-month mode rewrites matching entries in place, without replacing beans or
                // touching editMap.
                if (day == 7) {
                    LogUtils.i("哈哈哈哈", currentTime + "====");
                    for (int i = 0; i < data.size(); i++) {
                        SchedulingBean.ListBean.DataBean moutBean = data.get(i);
                        // Only entries still in the future change. For example, at now = 1000,
                        // day_time "900" is left alone while "1200" is rewritten. A value that is
                        // not an integer throws NumberFormatException.
                        if (currentTime < Integer.parseInt(moutBean.getDay_time())) {
                            LogUtils.i("day7===", moutBean.getUid() + "====" + moutBean.getShift_id() + "==" + moutBean.getDay_time());

                            moutBean.setShift_name(groupShiftBean.getName());
                            moutBean.setShift_id(groupShiftBean.getShift_id());

                            LogUtils.i("day7=000==", moutBean.getUid() + "====" + moutBean.getShift_id() + "==" + moutBean.getDay_time());
                        }
                    }

                    // One record per employee id is stored, whatever number of days were rewritten
                    // above.
                    MoutBean newMoutBean = new MoutBean();
                    newMoutBean.setUid(listBean.getId());
                    newMoutBean.setShift_id(groupShiftBean.getShift_id());
                    newMoutBean.setShift_name(groupShiftBean.getName());
                    editmoutMap.put(listBean.getId(), newMoutBean);
                    setEditmoutMap(editmoutMap);
                    notifyDataSetChanged();
                } else {
                    // Single-day mode, with day between 0 and 6.
                    setData(listBean, groupShiftBean, data, day, pos);
                }
                // Closes the dialog after either branch.
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the live map, so later picks keep changing what a caller holds.
     */
    public Map<String, MoutBean> getEditmoutMap() {
        return editmoutMap;
    }

    public void setEditmoutMap(Map<String, MoutBean> editmoutMap) {
        this.editmoutMap = editmoutMap;
    }

    /**
     * Swaps the chosen day's bean for a new one with the picked shift, records it in editMap, then
     * puts a new ListBean at the same position that shares the edited data list.
     */
    private void setData(SchedulingBean.ListBean listBean, SchedulingBean.GroupShiftBean groupShiftBean, final List<SchedulingBean.ListBean.DataBean> data, int day, int pos) {
        //更新数据
        SchedulingBean.ListBean.DataBean dayBean = data.get(day);
        LogUtils.i("会话打电话==32w3==", "--" + dayBean.getUid() + "--" + dayBean.getShift_id());


        // The uid and day_time are copied from the old bean so the editMap key still names the
        // same employee and day.
        SchedulingBean.ListBean.DataBean addBean = new SchedulingBean.ListBean.DataBean();
        addBean.setUid(dayBean.getUid());
        addBean.setDay_time(dayBean.getDay_time());
        addBean.setShift_id(groupShiftBean.getShift_id());
        addBean.setShift_name(groupShiftBean.getName());
        LogUtils.i("会话打电话=22===", "--" + addBean.getUid() + "--" + addBean.getShift_id());
        // Remove followed by add at the same index keeps the Monday-to-Sunday order the day cells
        // rely on.
        data.remove(day);
        data.add(day, addBean);
        SchedulingBean.ListBean.DataBean newdayBean = data.get(day);
        // The key is built from the new bean. Since uid and day_time were copied, it equals the
        // old bean's key.
        editMap.put(newdayBean.getUid() + "," + newdayBean.getDay_time(), newdayBean);
        setEditMap(editMap);

        //更新数据
        list.remove(pos);
        // The new row keeps the name and id but uses the same data list object edited above.
        SchedulingBean.ListBean newlistBean = new SchedulingBean.ListBean();
        newlistBean.setName(listBean.getName());
        newlistBean.setId(listBean.getId());
        newlistBean.setData(data);
        list.add(pos, newlistBean);

        // Logs every pending single-day edit after each change.
        for (String key : editMap.keySet()) {
            SchedulingBean.ListBean.DataBean dataBean = editMap.get(key);
            LogUtils.i("会话打电话=22==88=", "--" + key + "--" + dataBean.getShift_id());
        }
        // Redraws the rows so the day cell shows the new shift name.
        notifyDataSetChanged();
    }

    public void setEditMap(Map<String, SchedulingBean.ListBean.DataBean> editMap) {
        this.editMap = editMap;
    }

    /**
     * Returns the live map of single-day edits, keyed "uid,day_time".
     */
    public Map<String, SchedulingBean.ListBean.DataBean> getEditMap() {
        return editMap;
    }
}
