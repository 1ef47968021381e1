/*
 * Supplies rows for a list of leave requests built from LeaveListExBean.DataBean items, reusing
 * row views through a ViewHolder kept in each row's tag. Each bind shows the leave type with a
 * matching icon, the creator name and remark, and the approval result in a status colour. Start,
 * end and creation times are parsed from "yyyy-MM-dd H:mm" and reformatted to shorter forms. A tap
 * serialises the item to JSON with the shared Gson and opens LeaveDetailsActivity with it, the
 * item id and a flag derived from the approval result.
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

import java.text.SimpleDateFormat;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaveListExBean;
import welrelia.com.oa.enums.LeaveApprovalResult;
import welrelia.com.oa.ui.Fragment.activity.leave.LeaveDetailsActivity;

public class LeaveListViewExAdapter extends BaseAdapter {
    private List<LeaveListExBean.DataBean> dataBeanList;
    private Context context;
    private String t_flag;

    public LeaveListViewExAdapter(List<LeaveListExBean.DataBean> dataBeanList, Context context, String t_flag) {
        this.dataBeanList = dataBeanList;
        this.context = context;
        this.t_flag = t_flag;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index it directly, so it must be
        // non-null whenever the count is positive.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // A new row is inflated only when nothing is recycled; a recycled row gets its holder
            // back from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.leave_list_itemex, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final LeaveListExBean.DataBean item = dataBeanList.get(position);
        String sType = item.getLeaveType();
        viewHolder.tvLeavename.setText(sType);
        // The input pattern uses H, so single-digit hours such as "9:30" parse. The output keeps
        // only month and day, and the span joins the start and end as MM/dd-MM/dd.
        SimpleDateFormat fold = new SimpleDateFormat("yyyy-MM-dd H:mm");
        SimpleDateFormat fnew = new SimpleDateFormat("MM/dd");
        String sDateSpan = "";
        // A null or unparsable start or end time throws inside the try. The exception is
        // swallowed, so the span stays an empty string and the row still binds.
        try {
            sDateSpan = fnew.format(fold.parse(item.getStartTime())) + "-" + fnew.format(fold.parse(item.getEndTime()));
        } catch (Exception e) {
        }
        // The creation time keeps the hour and minute as "MM/dd H:mm"; a parse failure leaves it
        // blank the same way.
        SimpleDateFormat fnew1 = new SimpleDateFormat("MM/dd H:mm");
        String createTime = "";
        try {
            createTime = fnew1.format(fold.parse(item.getCreateTime()));
        } catch (Exception e) {
        }
        viewHolder.tvCreatetime.setText(createTime);
        // The result text is shown as-is, and only the PASSED and WAITFOR names set a colour.
        // equals is called on it, so it must not be null.
        String State = item.getFinalApprovalResult();
        viewHolder.tvState.setText(State);
        if (State.equals(LeaveApprovalResult.PASSED.getName())) {
            viewHolder.tvState.setTextColor(Color.parseColor("#13BC6B"));
        } else if (State.equals(LeaveApprovalResult.WAITFOR.getName())) {
            viewHolder.tvState.setTextColor(Color.parseColor("#F56F24"));
        }
        // The name and remark are joined with a full-width colon.
        viewHolder.tvContent.setText(item.getCreaterName() + "：" + item.getRemark());
        // Each known type name picks its own icon, and any other name, including null, falls back
        // to shijia_icon, the icon for "事假".
        if ("事假".equals(sType)) {
            viewHolder.ivLeavetype.setImageResource(R.drawable.shijia_icon);
        } else if ("病假".equals(sType)) {
            viewHolder.ivLeavetype.setImageResource(R.drawable.bingjiai_icon);
        } else if ("婚假".equals(sType)) {
            viewHolder.ivLeavetype.setImageResource(R.drawable.hunjia_icon);
        } else if ("产假".equals(sType)) {
            viewHolder.ivLeavetype.setImageResource(R.drawable.chanjia_icon);
        } else if ("丧假".equals(sType)) {
            viewHolder.ivLeavetype.setImageResource(R.drawable.sangjia_icon);
        } else if ("其它".equals(sType)) {
            viewHolder.ivLeavetype.setImageResource(R.drawable.qita_icon);
        } else {
            viewHolder.ivLeavetype.setImageResource(R.drawable.shijia_icon);
        }
        viewHolder.tvDatespan.setText(sDateSpan);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LeaveDetailsActivity.class);
                if (item.getApprevalUsersId().contains("," + MyApplication.getUserId_2() + ",")) {

                }
                // The whole item is serialised with the application's shared Gson and sent under
                // the TransfParams.GSON key.
                String json = MyApplication.getGson().toJson(item);
                // flag is "2" while the final result equals the WAITFOR name and "1" otherwise.
                // The id is prefixed with "" so it travels as a String extra.
                String flag = "1";
                if (item.getFinalApprovalResult().equals(LeaveApprovalResult.WAITFOR.getName())) {
                    flag = "2";
                }

                intent.putExtra("lid", "" + item.getId());
                intent.putExtra("t_flag", flag);
                intent.putExtra(TransfParams.GSON, json);

                // Started with plain startActivity, so no result comes back to the list screen.
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through LeaveListViewExAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_leavetype)
        ImageView ivLeavetype;
        @BindView(R.id.tv_leavename)
        TextView tvLeavename;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_createtime)
        TextView tvCreatetime;
        @BindView(R.id.tv_datespan)
        TextView tvDatespan;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
