/*
 * Supplies rows for a list of leave requests built from LeaveListBean.DataBean items, one row per
 * item. getView reuses recycled rows through a ViewHolder stored in each row's tag. It fills in
 * the type, time range, name and explanation, action time and organize text, plus a status badge.
 * Tapping a row starts LeaveDetailsActivity for a result, passing the item id, the t_flag given at
 * construction, the position and the status. The context must therefore be a LeaveListActivity.
 */
package welrelia.com.oa.ui.Fragment.adapter.leave;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaveListBean;
import welrelia.com.oa.ui.Fragment.activity.leave.LeaveDetailsActivity;
import welrelia.com.oa.ui.Fragment.activity.leave.LeaveListActivity;
import welrelia.com.oa.utils.LogUtils;

public class LeaveListViewAdapter extends BaseAdapter {
    private List<LeaveListBean.DataBean> dataBeanList;
    private Context context;
    /**
     * Forwarded unchanged as the t_flag extra on every row tap.
     */
    private String t_flag;

    public LeaveListViewAdapter(List<LeaveListBean.DataBean> dataBeanList, Context context, String t_flag) {
        this.dataBeanList = dataBeanList;
        this.context = context;
        this.t_flag = t_flag;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list directly, so they rely
        // on it being non-null whenever the count is above zero.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its ViewHolder in the tag, so inflation and view lookup
        // happen only for new rows. The text fields are set again on every call because a recycled
        // row still shows the previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.leave_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final LeaveListBean.DataBean dataBean = dataBeanList.get(position);
        viewHolder.leaveTvEventType.setText(dataBean.getType());
        // Plain concatenation: a begin time of "09:00" and an end time of "18:00" show as
        // "09:00-18:00".
        viewHolder.leaveTvTime.setText(dataBean.getBegin_time() + "-" + dataBean.getEnd_time());
        viewHolder.leaveTvEventTime.setText(dataBean.getName() + ":" + dataBean.getExplain());
        viewHolder.leaveTvCommitTime.setText(dataBean.getAction_time());
        // An empty organize string hides the view with GONE so it takes no space. getOrganize must
        // not return null, because equals is called on it.
        if (!dataBean.getOrganize().equals("")) {
            viewHolder.leave_tv_organize.setVisibility(View.VISIBLE);
            viewHolder.leave_tv_organize.setText(dataBean.getOrganize());
        } else {
            viewHolder.leave_tv_organize.setVisibility(View.GONE);
        }
        // Status codes "1", "2" and "3" each set a badge drawable, a label and a text colour.
        // Comparing against the literal first keeps a null status from throwing.
        if ("1".equals(dataBean.getStatus())) {//待审核
            viewHolder.ivShengHeType.setBackgroundResource(R.drawable.pending_approval_icon_2x);
            viewHolder.leaveTvCommitData.setText("待审核");
            viewHolder.leaveTvCommitData.setTextColor(Color.parseColor("#4490da"));
        } else if ("2".equals(dataBean.getStatus())) {//已通过
            viewHolder.ivShengHeType.setBackgroundResource(R.drawable.adopt_icon_2x);
            viewHolder.leaveTvCommitData.setText("已通过");
            viewHolder.leaveTvCommitData.setTextColor(Color.parseColor("#6cc36c"));
        } else if ("3".equals(dataBean.getStatus())) {//未通过
            viewHolder.ivShengHeType.setBackgroundResource(R.drawable.not_pass_icon_2x);
            viewHolder.leaveTvCommitData.setText("未通过");
            viewHolder.leaveTvCommitData.setTextColor(Color.parseColor("#f7963f"));
        }
        // A fresh listener is set on each bind so the captured position and dataBean match the
        // item now shown in a recycled row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("点击的索引" + position);
                // The request goes through a cast of context to LeaveListActivity, so the result
                // returns to that activity with request code 0. Any other context type throws
                // ClassCastException on tap.
                Intent intent = new Intent();
                intent.setClass(context, LeaveDetailsActivity.class);
                intent.putExtra("lid", dataBean.getId());
                intent.putExtra("t_flag", t_flag);
                intent.putExtra("position", position);
                intent.putExtra("status", dataBean.getStatus());
                ((LeaveListActivity) context).startActivityForResult(intent, 0);
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills these annotated fields from the row view through
     * LeaveListViewAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.leave_tv_event_type)
        TextView leaveTvEventType;
        @BindView(R.id.leave_tv_time)
        TextView leaveTvTime;
        @BindView(R.id.leave_tv_event_time)
        TextView leaveTvEventTime;
        @BindView(R.id.leave_tv_commit_time)
        TextView leaveTvCommitTime;
        @BindView(R.id.leave_tv_commit_data)
        TextView leaveTvCommitData;
        @BindView(R.id.iv_shenghe_type)
        ImageView ivShengHeType;
        @BindView(R.id.leave_tv_organize)
        TextView leave_tv_organize;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
