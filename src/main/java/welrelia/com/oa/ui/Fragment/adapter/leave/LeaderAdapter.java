/*
 * Lists candidate leaders to pick as approvers, showing an avatar, name and job on each row. The
 * selection state lives in the shared MyApplication.LeaveappvoalMap, keyed by leader id. A row
 * whose id is in the map shows a mark. Tapping a row that is not yet in the map and is not the
 * current user adds its id, then finishes the host LeaveAddApprovalActivity with the chosen leader
 * as the result. The adapter's context must be that activity, because the click handler casts it.
 */
package welrelia.com.oa.ui.Fragment.adapter.leave;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaderListBean;
import welrelia.com.oa.ui.Fragment.activity.leave.AddLeaveActivity;
import welrelia.com.oa.ui.Fragment.activity.leave.LeaveAddApprovalActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;

public class LeaderAdapter extends BaseAdapter {
    private static String TAG = "LeaderAdapter";
    private Context context;
    private List<LeaderListBean.LeadersBean> leadersList;
    /**
     * Result code passed to setResult when a leader is picked; the screen that started this
     * activity must match on it.
     */
    private static final int ADD_Approval = 2;//审批结束码

    public LeaderAdapter(Context context, List<LeaderListBean.LeadersBean> leadersList) {
        this.context = context;
        this.leadersList = leadersList;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return leadersList != null ? leadersList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return leadersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.add_leadership, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final LeaderListBean.LeadersBean leadersBean = leadersList.get(position);
        // Glide is asked to load only when a head url is present.
        if (!TextUtils.isEmpty(leadersBean.getHead_url())) {
            Glide.with(context).load(leadersBean.getHead_url()).into(viewHolder.ivTouxiang);
        }
        viewHolder.tvUname.setText(leadersBean.getName());
        viewHolder.tvZhiwei.setText(leadersBean.getJob());
        LogUtils.d("这是选择的领导人--", MyApplication.LeaveNewAppovalMap.toString());
        LogUtils.d("这是选择的领导人--", MyApplication.LeaveNewAppovalMap.size());
        // The mark is hidden first because rows are recycled, and it turns visible only if the
        // row's id is among the map's keys. For example, with keys {"5","9"}, the row with id "9"
        // shows the mark and the row with id "7" does not.
        viewHolder.selectCheckbox.setVisibility(View.GONE);
        Iterator<String> iterator = MyApplication.LeaveappvoalMap.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next.equals(leadersBean.getId())) {
                viewHolder.selectCheckbox.setVisibility(View.VISIBLE);
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("点击的条目----", position);
                // Tapping a leader already in the map only shows a toast and keeps this screen
                // open.
                if (MyApplication.LeaveappvoalMap != null) {
                    Iterator<String> iterator = MyApplication.LeaveappvoalMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (next.equals(leadersBean.getId())) {
                            ShowToast.show(context, "您不能选择已经选择的");
                            return;
                        }
                    }
                }
                // Ids are strings, so the current user id is turned into a string before
                // comparing; on a match the user sees a toast and nothing is added.
                if (leadersBean.getId().equals(MyApplication.getCurrentUserId()+"")) {
                    ShowToast.show(context, "您不能选择自己");
                    return;
                }
                // The id is stored as both key and value. Adding it before closing means that the
                // next time this list is shown, the row is marked and is rejected at the check
                // above.
                MyApplication.LeaveappvoalMap.put(leadersBean.getId(), leadersBean.getId());
                Intent intent = new Intent(context, AddLeaveActivity.class);
                // The receiving activity reads the chosen bean back from the result Intent under
                // the key "leadersBean".
                intent.putExtra("leadersBean", leadersBean);
                // The cast throws ClassCastException if the adapter was built with any other
                // Context.
                LeaveAddApprovalActivity leaveAddApprovalActivity = (LeaveAddApprovalActivity) context;
                leaveAddApprovalActivity.setResult(ADD_Approval, intent);
                leaveAddApprovalActivity.finish();
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through LeaderAdapter$ViewHolder_ViewBinding; renaming a
     * field or id means changing that class too.
     */
    public static class ViewHolder {
        @BindView(R.id.iv_touxiang)
        ImageView ivTouxiang;
        @BindView(R.id.tv_uname)
        TextView tvUname;
        @BindView(R.id.tv_zhiwei)
        TextView tvZhiwei;
        @BindView(R.id.select_checkbox)
        public ImageView selectCheckbox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
