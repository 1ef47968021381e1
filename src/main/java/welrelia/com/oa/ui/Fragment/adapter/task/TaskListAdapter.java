/*
 * Renders a task's operation history as a timeline, one row per operation showing its action and
 * time. Each row's dot icon depends on its place in the list: a single entry, the first row, a
 * middle row, or the last row. The last row's dot also depends on whether its action is 审核通过.
 * tvGone is made visible on the first and middle rows and hidden on the last.
 */
package welrelia.com.oa.ui.Fragment.adapter.task;

import android.content.Context;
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
import welrelia.com.oa.model.TaskDateinfo;

/**
 * Describe：任务详情中列表adapter
 *
 */

public class TaskListAdapter extends BaseAdapter {
    private Context context;
    private List<TaskDateinfo.TaskinfoBean.OperationBean> operationList;
    /**
     * Holds only the holder of the latest getView call. Each call reassigns it before use, so it
     * carries nothing between rows.
     */
    private ViewHolder viewHolder;

    public TaskListAdapter(Context context, List<TaskDateinfo.TaskinfoBean.OperationBean> operationList) {
        this.context = context;
        this.operationList = operationList;
    }

    @Override
    public int getCount() {
        return operationList != null ? operationList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return operationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.task_list_iteam, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TaskDateinfo.TaskinfoBean.OperationBean operationBean = operationList.get(position);

        // With exactly one operation, the one-dot icon is used and tvGone's visibility is not set,
        // so a recycled row keeps whatever its previous bind left.
        if (operationList.size() == 1) {
            viewHolder.ivTips.setImageResource(R.drawable.dot_one_tips_icon);
            viewHolder.tvAction.setText(operationBean.getAction());
            viewHolder.tvCtime.setText(operationBean.getCtime());
        } else {
            // For n > 1 rows, position 0 and positions 1 to n-2 differ only in their dot icon, and
            // position n-1 hides tvGone. Example: with 3 operations, rows 0, 1 and 2 get
            // dot_tips_icon, dot_tips_icon2 and then a last-row icon.
            if (position == 0) {
                viewHolder.ivTips.setImageResource(R.drawable.dot_tips_icon);
                viewHolder.tvAction.setText(operationBean.getAction());
                viewHolder.tvCtime.setText(operationBean.getCtime());
                viewHolder.tvGone.setVisibility(View.VISIBLE);
            } else if (position == operationList.size() - 1) {
                // The element read here is the same as operationBean. An action equal to 审核通过 gets
                // the green adopt dot; anything else gets dot_tips_icon5. The action must be
                // non-null.
                if (operationList.get(operationList.size() - 1).getAction().equals("审核通过")) {
                    viewHolder.ivTips.setImageResource(R.drawable.dot_adopt_icon_green);
                    viewHolder.tvAction.setText(operationBean.getAction());
                    viewHolder.tvCtime.setText(operationBean.getCtime());
                    viewHolder.tvGone.setVisibility(View.GONE);
                } else {
                    viewHolder.ivTips.setImageResource(R.drawable.dot_tips_icon5);
                    viewHolder.tvAction.setText(operationBean.getAction());
                    viewHolder.tvCtime.setText(operationBean.getCtime());
                    viewHolder.tvGone.setVisibility(View.GONE);
                }

            } else {
                viewHolder.ivTips.setImageResource(R.drawable.dot_tips_icon2);
                viewHolder.tvAction.setText(operationBean.getAction());
                viewHolder.tvCtime.setText(operationBean.getCtime());
                viewHolder.tvGone.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind through TaskListAdapter$ViewHolder_ViewBinding in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_gone)
        TextView tvGone;
        @BindView(R.id.iv_tips)
        ImageView ivTips;
        @BindView(R.id.tv_action)
        TextView tvAction;
        @BindView(R.id.tv_ctime)
        TextView tvCtime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
