/*
 * Shows the chosen approvers in list rows, labelling each row with its 1-based position, and wires
 * two buttons per row. Delete does not touch the list: it posts a RESULT_DELETE message carrying
 * the approver's id to the handler passed in, and the handler's owner does the removal. Dial opens
 * the phone dialer with the approver's number filled in. Rows are recycled, and each keeps its
 * ViewHolder in the view's tag.
 */
package welrelia.com.oa.ui.Fragment.adapter.leave;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaderListBean;

public class ApprovalListAdapter extends BaseAdapter{
    /**
     * Value put in Message.what for delete requests; the handler's owner must match on this same
     * value.
     */
    public static final int RESULT_DELETE=12;//标记删除
    private Context context;
    private List<LeaderListBean.LeadersBean> leaderList;
    private Handler handler;
    public ApprovalListAdapter(Context context, List<LeaderListBean.LeadersBean> learderList,Handler handler) {
        this.context = context;
        this.leaderList = learderList;
        this.handler=handler;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of throwing.
        return leaderList != null ? leaderList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return leaderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag, while a recycled row reuses the
        // stored holder, so each row's views are looked up only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.add_shenpiren_list_item,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final LeaderListBean.LeadersBean leadersBean=leaderList.get(position);
        // The label uses position plus one, so position 0 is shown as the 1st approver and
        // position 2 as the 3rd.
        int pst= position+1;
        viewHolder.addLeaveTvRen.setText("第"+pst+"审批人");
        viewHolder.addLeaveTvUname.setText(leadersBean.getName());
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Only the last row gets past this check. With three approvers, position 0 gives
                 // 1<3 and position 1 gives 2<3, so both return; position 2 gives 3<3, which is
                 // false, so it sends the message. Approvers can therefore be removed only from
                 // the end.
                 if(position+1<leaderList.size()){
                   return;
                 }
                Message msg=new Message();
                msg.what=RESULT_DELETE;
                // The id string must parse as an int, or parseInt throws NumberFormatException
                // inside the click.
                msg.arg1=Integer.parseInt(leadersBean.getId());
                handler.sendMessage(msg);
                // The list is not changed here. The redraw happens at once, and any removal the
                // handler makes shows only after the handler runs.
                notifyDataSetChanged();
            }
        });
        // Concatenating with "" turns the phone value into a String whatever its declared type.
        String Phone=""+leadersBean.getPhone();
        //拨打电话
        viewHolder.iv_dialout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" +Phone);
                intent.setData(data);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through ApprovalListAdapter$ViewHolder_ViewBinding, so
     * field names and ids must stay in step with that class.
     */
    public static class ViewHolder {
        @BindView(R.id.add_leave_tv_ren)
        TextView addLeaveTvRen;
        @BindView(R.id.add_leave_tv_uname)
        TextView addLeaveTvUname;
        @BindView(R.id.add_leave_rl_shenpiren)
        RelativeLayout addLeaveRlShenpiren;
        @BindView(R.id.iv_delete)
        public LinearLayout ivDelete;
        @BindView(R.id.iv_dialout)
       LinearLayout iv_dialout;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
