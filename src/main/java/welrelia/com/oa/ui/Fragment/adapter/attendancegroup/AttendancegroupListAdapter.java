/*
 * Shows attendance groups in a list, one row per DataBean, and reuses row views through a tagged
 * ViewHolder that ButterKnife fills. getView writes the row texts and builds a scheduling summary
 * from the group's shifts. It also wires four controls on the row. Delete opens a confirm dialog;
 * on confirm an HTTP GET is sent, and only a reply with status 1 and result 1 removes the item and
 * refreshes the list. The other three buttons start SchedulingActivity, RuleSettingActivity or
 * AddNewGroupActivity with the group id, then pass the row position to the OnPosClickListener.
 * That listener must be set before those buttons are used.
 */
package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.AddNewGroupActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.RuleSettingActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.SchedulingActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 描述:考勤组
 */

public class AttendancegroupListAdapter extends BaseAdapter {

    /**
     * The constructor stores the caller's list reference, so a confirmed delete removes the item
     * from the caller's list as well.
     */
    private List<AttendanceGroupListBean.DataBean> list;
    private Context context;
    /**
     * Receives the row position after each of the three navigation buttons has started its
     * activity.
     */
    private OnPosClickListener listener;

    public AttendancegroupListAdapter(Context context, List<AttendanceGroupListBean.DataBean> list) {

        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are never asked for a position.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the group id; the group id is read from the DataBean
        // when needed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates attendance_iteam with attachToRoot false, because the list attaches
        // it itself, and stores the holder as the tag; a recycled row reads the holder back from
        // that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.attendance_iteam, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 获取数据
        final AttendanceGroupListBean.DataBean dataBean = list.get(position);
        holder.attendanceTvName.setText(dataBean.getName());//名字
        // Joins the member count, the number of departments and the department names into a single
        // line.
        holder.attendanceTvPerson.setText("成员:" + dataBean.getUsercount() + "人, " + dataBean.getOrganize_count() + "个参与部门:" + dataBean.getOrganize_name());//人
        //获取排班制数据
        List<AttendanceGroupListBean.DataBean.GroupShiftBean> group_shift = dataBean.getGroup_shift();
        String paiban = "";
        // Each shift adds its name, its comma-separated work times joined by spaces, and a
        // semicolon. For example, name A with work_time "09:00,18:00" gives "A 09:00 18:00 ;". An
        // empty shift list leaves only the label.
        for (int i = 0; i < group_shift.size(); i++) {
            AttendanceGroupListBean.DataBean.GroupShiftBean groupShiftBean = group_shift.get(i);
            String[] split = groupShiftBean.getWork_time().split(",");
            String workTime = "";
            for (int j = 0; j < split.length; j++) {
                workTime += split[j] + " ";
            }

            paiban += groupShiftBean.getName() + " " + workTime + ";";

        }
        holder.attendanceTvScheduling.setText("排班制: " + paiban);//排班制
        holder.attendanceTvleader.setText("负责人: " + dataBean.getLeader_name());//负责人
        holder.attendanceTvAddress.setText(dataBean.getAddressinfo());//地址
        //删除考勤组
        holder.attendanceImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("删除事件", "--" + position);
                showCustomizeDialog(position);
            }
        });
        //排班设置
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent();
                intent.setClass(context, SchedulingActivity.class);
                intent.putExtra("gid", dataBean.getId());
                context.startActivity(intent);
                // The listener is called right after startActivity returns, before the new
                // activity is shown.
                listener.onposclick(position);
                LogUtils.i("jjjf", "" + position + "===xzhehhh");
            }
        });
        //设置规则
        holder.btnRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RuleSettingActivity.class);
                // joinType "2" is passed to the rule screen and to the group screen, together with
                // the group id under "gid".
                intent.putExtra("joinType", "2");
                intent.putExtra("gid", dataBean.getId());
                context.startActivity(intent);
                listener.onposclick(position);
                LogUtils.i("jjjf", "" + position + "===xzhehhh");
            }
        });
        //修改考勤组
        holder.btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddNewGroupActivity.class);
                intent.putExtra("joinType", "2");
                intent.putExtra("gid", dataBean.getId());
                // The key is spelled "postion"; the receiving activity must read the same key.
                intent.putExtra("postion", position);
                context.startActivity(intent);
                listener.onposclick(position);
                LogUtils.i("jjjf", "" + position + "===xzhehhh");
            }
        });


        return convertView;
    }

    /**
     * Must be called before any edit, rule or modify click, because those handlers call the
     * listener directly.
     */
    public void setOnPosClickListener(OnPosClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback used by the three navigation buttons to report which row was clicked.
     */
    public interface OnPosClickListener {
        void onposclick(int position);
    }

    /**
     * 显示自定义对话框
     */
    private void showCustomizeDialog(final int position) {
        // Builds the delete confirmation from the dialog_customize layout, using its own cancel
        // and confirm texts instead of builder buttons. position indexes list at the moment
        // confirm is tapped.
        android.support.v7.app.AlertDialog.Builder customizeDialog =
                new android.support.v7.app.AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_customize, null);
        final TextView tv_disaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        final TextView tv_sure = (TextView) dialogView.findViewById(R.id.tv_sure);
        final TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        customizeDialog.setView(dialogView);
        tv_title.setText("是否删除");
        final AlertDialog dialog = customizeDialog.show();
        // Touching outside does not close the dialog, so it ends only through the cancel or
        // confirm text.
        dialog.setCanceledOnTouchOutside(false);
        //取消
        tv_disaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, and the request is sent whatever its outcome.
                dialog.dismiss();
                AttendanceGroupListBean.DataBean dataBean = list.get(position);
                // The path carries the group id and a team value. That value is read from
                // preferences under a key that is itself read from preferences under
                // UserSP.Max_organize. It also carries a time stamp and a token that
                // MyApplication.getMD5 derives from a timestamp.
                String url = "http://oa.example/index.php?s=/App/Workclock/delWorkgroup/" +
                        "gid/" + dataBean.getId() + "/team/" + PreferenceUtils.getString(context, PreferenceUtils.getString(context, UserSP.Max_organize)) +
                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" +
                        MyApplication.getMD5(MyApplication.getTimeMillis());
                // 日志中不输出 access_token
                LogUtils.i("删除考勤组", url.substring(0, url.indexOf("/access_token/")) + "===");
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error only a toast is shown, and the list is left as it
                        // was.
                        ShowToast.show(context, "网络请求错误,请检查网络");
                        LogUtils.i("删除考勤组", e.toString());
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.i("删除考勤组--", s + "===");
                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(s, BaseBean.class);
                        // Any reply where status or result is not 1 gives no feedback. On success
                        // the item at position is removed and notifyDataSetChanged redraws the
                        // rows, so later rows shift up by one.
                        if (bean.getStatus() == 1 && bean.getResult() == 1) {
                            list.remove(position);
                            AttendancegroupListAdapter.this.notifyDataSetChanged();
                            ShowToast.show(context, "删除成功");
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds the row's views; some fields are public, the rest package-private, because both the
     * binding class and the adapter assign or read them.
     */
    static public class ViewHolder {
        @BindView(R.id.attendance_tv_name)
        TextView attendanceTvName;
        @BindView(R.id.attendance_img_del)
        public ImageView attendanceImgDel;
        @BindView(R.id.attendance_rl_name)
        RelativeLayout attendanceRlName;
        @BindView(R.id.attendance_img_person)
        ImageView attendanceImgPerson;
        @BindView(R.id.attendance_tv_person)
        TextView attendanceTvPerson;
        @BindView(R.id.attendance_ll_person)
        LinearLayout attendanceLlPerson;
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
        @BindView(R.id.attendance_img_leader)
        ImageView attendanceImgleader;
        @BindView(R.id.attendance_tv_leader)
        TextView attendanceTvleader;
        @BindView(R.id.attendance_ll_leader)
        LinearLayout attendanceLlleader;
        @BindView(R.id.btn_edit)
        public TextView btnEdit;
        @BindView(R.id.btn_modify)
        public TextView btnModify;
        @BindView(R.id.btn_rule)
        public TextView btnRule;
        @BindView(R.id.attendance_ll_iteam)
        LinearLayout attendanceLlIteam;

        public ViewHolder(View view) {
            // Fills every annotated field from the row view; getView then keeps the holder as the
            // view's tag for reuse.
            ButterKnife.bind(this, view);
        }
    }
}
