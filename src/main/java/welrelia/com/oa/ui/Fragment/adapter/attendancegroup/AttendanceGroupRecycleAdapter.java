/*
 * Shows attendance groups as RecyclerView rows with name, member and department counts, shift
 * schedule, leader and address, plus buttons to edit shifts, rules or the group, and to delete it.
 * Each edit button opens another screen with the group id and also writes the row position, the id
 * and a flag into preferences. Delete asks for confirmation in a custom dialog and sends a GET
 * request carrying a timestamp and an MD5-based token. On success it removes the group from the
 * list, redraws all rows and updates the summary label passed in by the caller. The list is held
 * by reference, so the caller's list loses the group too.
 */
package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AttendanceGroupListBean;
import welrelia.com.oa.bean.DelBean;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.AddNewGroupActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.RuleSettingActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.SchedulingActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class AttendanceGroupRecycleAdapter extends RecyclerView.Adapter<AttendanceGroupRecycleAdapter.ViewHolder> {
    private Context context;
    private List<AttendanceGroupListBean.DataBean> list;
    /**
     * Label owned by the caller's screen; it changes only after a successful delete, using the
     * counts the server returns.
     */
    private TextView tvTongji;

    public AttendanceGroupRecycleAdapter(Context context, List<AttendanceGroupListBean.DataBean> list, TextView tvTongji) {
        this.context = context;
        this.list = list;
        this.tvTongji = tvTongji;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it; RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.attendance_iteam, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AttendanceGroupListBean.DataBean dataBean = list.get(position);

        holder.attendanceTvName.setText(dataBean.getName());
        holder.attendanceTvPerson.setText("成员:" + dataBean.getUsercount() + "人, " + dataBean.getOrganize_count() + "个参与部门:" + dataBean.getOrganize_name());
        List<AttendanceGroupListBean.DataBean.GroupShiftBean> group_shift = dataBean.getGroup_shift();
        // Builds one string for all shifts: each shift's comma-separated work_time becomes
        // space-separated, followed by ";". Example: shift "A" with "09:00,18:00" gives "A 09:00
        // 18:00 ;". An empty shift list leaves only the prefix, and getGroup_shift() and each
        // work_time must be non-null here.
        String paiban = "";
        for (int i = 0; i < group_shift.size(); i++) {
            AttendanceGroupListBean.DataBean.GroupShiftBean groupShiftBean = group_shift.get(i);
            String[] split = groupShiftBean.getWork_time().split(",");

            String workTime = "";
            for (int j = 0; j < split.length; j++) {
                workTime += split[j] + " ";
            }
            paiban += groupShiftBean.getName() + " " + workTime + ";";
        }
        holder.attendanceTvScheduling.setText("排班制: " + paiban);

        holder.attendanceTvLeader.setText("负责人: " + dataBean.getLeader_name());
        holder.attendanceTvAddress.setText(dataBean.getAddressinfo());

        // 删除点击事件
        holder.attendanceImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("删除事件", "--" + position);
                showCustomizeDialog(position);
            }
        });
        //编辑
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新建考勤组-班制
                Intent intent = new Intent();
                intent.setClass(context, SchedulingActivity.class);
                intent.putExtra("gid", dataBean.getId());
                context.startActivity(intent);
                // All three buttons store the same three entries under fixed keys: the position as
                // a string, the group id, and "-1" as the flag.
                PreferenceUtils.setString(context, "获取的pos", position + "");
                PreferenceUtils.setString(context, "获取的gid", dataBean.getId());
                PreferenceUtils.setString(context, "修改", "-1");
            }
        });
        //规则
        holder.btnRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //考勤规则设置
                Intent intent = new Intent(context, RuleSettingActivity.class);
                // The rule and group screens get joinType "2"; the scheduling screen above gets
                // only gid.
                intent.putExtra("joinType", "2");
                intent.putExtra("gid", dataBean.getId());
                context.startActivity(intent);
                PreferenceUtils.setString(context, "获取的pos", position + "");
                PreferenceUtils.setString(context, "获取的gid", dataBean.getId());
                PreferenceUtils.setString(context, "修改", "-1");
            }
        });
        //修改
        holder.btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新建考勤组
                Intent intent = new Intent(context, AddNewGroupActivity.class);
                intent.putExtra("joinType", "2");
                intent.putExtra("gid", dataBean.getId());
                // Only this screen also gets the position as an int extra, under the key spelled
                // "postion", which the reader must match exactly.
                intent.putExtra("postion", position);
                context.startActivity(intent);
                PreferenceUtils.setString(context, "获取的pos", position + "");
                PreferenceUtils.setString(context, "获取的gid", dataBean.getId());
                PreferenceUtils.setString(context, "修改", "-1");
            }
        });

    }

    /**
     * Builds a confirm dialog from R.layout.dialog_customize, using its own cancel and confirm
     * views instead of the builder's buttons, so each click handler has to dismiss the dialog
     * itself.
     */
    private void showCustomizeDialog(final int position) {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_customize, null);

        TextView tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);

        customizeDialog.setView(dialogView);
        tvTitle.setText("是否删除");

        // show() creates and displays the dialog and returns it, which the click handlers below
        // need in order to dismiss it.
        final AlertDialog dialog = customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);

        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除请求
                dialog.dismiss();

                // The group is looked up when the user confirms, using the position captured at
                // bind time; later removal uses this object, not the index.
                final AttendanceGroupListBean.DataBean dataBean = list.get(position);
                // The URL carries the group id, a team value read in two steps (the string stored
                // under UserSP.Max_organize is itself used as the key for a second read), a
                // timestamp and an MD5-derived token.
                String url = "http://attendance-server.example/index.php?s=/App/Workclock/delWorkgroup/gid/" + dataBean.getId() + "/team/" + PreferenceUtils.getString(context, PreferenceUtils.getString(context, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                LogUtils.i("删除考勤组", url + "===");
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // On network failure only a toast and a log entry are shown; the
                                // list and the label stay unchanged.
                                ShowToast.show(context, "网络请求错误,请检查网络");
                                LogUtils.i("删除考勤组", e.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtils.i("删除考勤组--", response + "===");

                                Gson gson = new Gson();
                                // Only when both status and result equal 1 is the row removed; any
                                // other pair leaves the list and the label as they were.
                                DelBean delBean = gson.fromJson(response, DelBean.class);
                                if (delBean.getStatus() == 1 && delBean.getResult() == 1) {
                                    tvTongji.setText("全队" + delBean.getUsercount() + "人,考勤" + delBean.getWorkcount() + "人");
                                    // The row is removed by object, and notifyDataSetChanged
                                    // rebinds every visible row, so listeners get the shifted
                                    // positions.
                                    list.remove(dataBean);
                                    notifyDataSetChanged();
                                    ShowToast.show(context, "删除成功");
                                }
                            }
                        });


            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data is set.
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attendance_tv_name)
        TextView attendanceTvName;
        @BindView(R.id.attendance_img_del)
        ImageView attendanceImgDel;
        @BindView(R.id.attendance_rl_name)
        RelativeLayout attendanceRlName;
        @BindView(R.id.attendance_img_person)
        ImageView attendanceImgPerson;
        @BindView(R.id.attendance_tv_person)
        TextView attendanceTvPerson;
        @BindView(R.id.attendance_ll_person)
        LinearLayout attendanceLlPerson;
        @BindView(R.id.attendance_img_leader)
        ImageView attendanceImgLeader;
        @BindView(R.id.attendance_tv_leader)
        TextView attendanceTvLeader;
        @BindView(R.id.attendance_ll_leader)
        LinearLayout attendanceLlLeader;
        @BindView(R.id.attendance_img_scheduling)
        ImageView attendanceImgScheduling;
        @BindView(R.id.attendance_tv_scheduling)
        TextView attendanceTvScheduling;
        @BindView(R.id.attendance_ll_scheduling)
        LinearLayout attendanceLlScheduling;
        @BindView(R.id.attendance_img_address)
        ImageView attendanceImgAddress;
        @BindView(R.id.attendance_tv_address)
        TextView attendanceTvAddress;
        @BindView(R.id.attendance_ll_address)
        LinearLayout attendanceLlAddress;
        @BindView(R.id.btn_edit)
        TextView btnEdit;
        @BindView(R.id.btn_modify)
        TextView btnModify;
        @BindView(R.id.btn_rule)
        TextView btnRule;
        @BindView(R.id.attendance_ll_iteam)
        LinearLayout attendanceLlIteam;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field before onBindViewHolder reads them; a missing or
            // mistyped view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
