/*
 * Binds leave requests to RecyclerView rows showing the leave type, creator and remark, status,
 * creation time and date span. Dates come in the "yyyy-MM-dd H:mm" form and are reformatted for
 * display. A date that fails to parse leaves its field blank instead of stopping the bind. The
 * status string picks the status colour and the leave type picks the icon.
 */
package welrelia.com.oa.ui.Fragment.adapter.leave;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaveListExBean;
import welrelia.com.oa.enums.LeaveApprovalResult;

public class LeaveListAdapter extends RecyclerView.Adapter<LeaveListAdapter.VH> {
    /**
     * Bound by reference and never null-checked, so it must be non-null before getItemCount runs.
     */
    private List<LeaveListExBean.DataBean> mDatas;
    public LeaveListAdapter(List<LeaveListExBean.DataBean> dataBeanList) {
        mDatas = dataBeanList;
    }
    @Override
    public void onBindViewHolder(VH holder, int position) {

        LeaveListExBean.DataBean item = mDatas.get(position);
        String sType = item.getLeaveType();
        holder.tv_leavename.setText(sType);

        // A new SimpleDateFormat is built on every bind; fold parses all three server dates, and
        // fnew, then fnew1, format them for display.
        SimpleDateFormat fold = new SimpleDateFormat("yyyy-MM-dd H:mm");
        SimpleDateFormat fnew = new SimpleDateFormat("MM/dd");
        String sDateSpan = "";
        try {
            // Start and end are each printed as month/day and joined by a hyphen. Both sit in one
            // try, so if either fails to parse the whole span stays empty.
            sDateSpan = fnew.format(fold.parse(item.getStartTime())) + "-" + fnew.format(fold.parse(item.getEndTime()));
        } catch (Exception ignored) {
        }

        SimpleDateFormat fnew1 = new SimpleDateFormat("MM/dd H:mm");
        String createTime = "";
        try {
            // Printed as month/day plus the hour and minutes; a parse failure leaves the creation
            // time empty.
            createTime = fnew1.format(fold.parse(item.getCreateTime()));
        } catch (Exception ignored) {
        }

        holder.tv_createtime.setText(createTime);

        String State  = item.getFinalApprovalResult();
        holder.tv_state.setText(State);
        // Only the passed and waiting states set a colour here; any other status sets none.
        if(State.equals(LeaveApprovalResult.PASSED.getName())){
            //通过
            holder.tv_state.setTextColor(Color.parseColor("#13BC6B"));
        }else if(State.equals(LeaveApprovalResult.WAITFOR.getName())){
            holder.tv_state.setTextColor(Color.parseColor("#F56F24"));
        }
        holder.tv_content.setText(item.getCreaterName()+"："+item.getRemark());
        //休假类型icon
        if("事假".equals(sType)){
            holder.iv_leavetype.setImageResource(R.drawable.shijia_icon);
        }else if("病假".equals(sType)){
            holder.iv_leavetype.setImageResource(R.drawable.bingjiai_icon);
        }else{
            holder.iv_leavetype.setImageResource(R.drawable.shijia_icon);
        }

        holder.tv_datespan.setText(sDateSpan);
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // size() is called on mDatas directly, so a null list throws here instead of showing as
        // empty.
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row's root gets no layout params from the RecyclerView at
        // inflation; the layout manager assigns default params when it adds the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_list_itemex, null, false);
        return new VH(v);
    }

    /**
     * Looks its views up once per holder with findViewById and keeps them in final fields, so
     * onBindViewHolder only sets their content.
     */
    public static class VH extends RecyclerView.ViewHolder{
        public final TextView tv_leavename;
        public final TextView tv_content;
        public final ImageView iv_leavetype;
        public final TextView tv_state;
        public final TextView tv_createtime;
        public final TextView tv_datespan;

        public VH(View v) {
            super(v);
            tv_leavename = (TextView) v.findViewById(R.id.tv_leavename);
            tv_content = (TextView) v.findViewById(R.id.tv_content);
            iv_leavetype = (ImageView) v.findViewById(R.id.iv_leavetype);
            tv_state = (TextView) v.findViewById(R.id.tv_state);
            tv_createtime = (TextView) v.findViewById(R.id.tv_createtime);
            tv_datespan = (TextView)v.findViewById(R.id.tv_datespan);
        }
    }
}
