/*
 * Shows every task as a RecyclerView card with an avatar, the task type, who assigned it to whom,
 * the creation time and a colored status badge. Tapping a card opens TaskDateActivity with the
 * task's id and a type extra of "3". All data comes from the list passed in. The adapter keeps
 * only a reference to that list and never modifies it.
 */
package welrelia.com.oa.ui.Fragment.adapter.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.TaskListinfo;
import welrelia.com.oa.ui.Fragment.activity.task.TaskDateActivity;

/***
 * Describe：全部任务
 *
 */
public class AllTasksListAdapter extends RecyclerView.Adapter<AllTasksListAdapter.MyViewHolder> {
    Context context;
    ArrayList<TaskListinfo.DataBean> list;

    public AllTasksListAdapter(Context context, ArrayList<TaskListinfo.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout's own width and height attributes are not resolved against
        // the RecyclerView parent.
        View view = View.inflate(parent.getContext(), R.layout.taskallist_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The listener captures the bound position as a final value. It is reset on every bind, so
        // a recycled holder opens the task at its current position.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TaskDateActivity.class).putExtra("id", list.get(position).getId()).putExtra("type", "3"));
            }
        });
        // Memory caching stays on and the disk strategy is left to Glide. circleCrop makes the
        // avatar round, and the same picture drawable shows while loading and when the load fails.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .circleCrop()
                .placeholder(R.drawable.picture)
                .error(R.drawable.picture);
        Glide.with(context)
                .load(list.get(position).getImg())
                .apply(options)
                .into(holder.iv);
        holder.tvdidian.setText(list.get(position).getTypes());
        holder.tvzhipai.setText(list.get(position).getCreator() + " 指派给 " + list.get(position).getExecutor());
        holder.tvctime.setText(list.get(position).getCtime());
        // The status text picks the badge. 待处理 and 待审核 share one shape and keep their text. 已结案
        // and 已通过，已结案 share another shape and show 已处理 in place of 已结案. 未通过 gets a third shape.
        // Any other status leaves the badge as the holder's previous bind set it.
        if ("待处理".equals(list.get(position).getStatus())) {
            holder.zt.setBackgroundResource(R.drawable.textzt_daishenhe_shape);
            holder.zt.setText(list.get(position).getStatus());
        } else if ("待审核".equals(list.get(position).getStatus())) {
            holder.zt.setBackgroundResource(R.drawable.textzt_daishenhe_shape);
            holder.zt.setText(list.get(position).getStatus());
        } else if ("已结案".equals(list.get(position).getStatus())) {
            holder.zt.setBackgroundResource(R.drawable.textzt_yijiean_shape);
            holder.zt.setText("已处理");
        } else if ("未通过".equals(list.get(position).getStatus())) {
            holder.zt.setBackgroundResource(R.drawable.textzt_bg_shape);
            holder.zt.setText(list.get(position).getStatus());
        } else if ("已通过，已结案".equals(list.get(position).getStatus())) {
            holder.zt.setBackgroundResource(R.drawable.textzt_yijiean_shape);
            holder.zt.setText("已通过，已处理");
        }

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return list.size();
    }


    /**
     * Looks up the six row views once per inflated item, so binding only sets their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout item;
        ImageView iv;
        TextView tvdidian;
        TextView tvzhipai;
        TextView tvctime;
        TextView zt;

        public MyViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.taskitem_item);
            iv = view.findViewById(R.id.taskitem_iv);
            tvdidian = view.findViewById(R.id.taskitem_didian);
            tvzhipai = view.findViewById(R.id.taskitem_zhipai);
            tvctime = view.findViewById(R.id.taskitem_ztime);
            zt = view.findViewById(R.id.task_item_zt);

        }
    }
}
