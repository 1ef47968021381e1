package welrelia.com.oa.ui.Fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.TaskAgencyinfo;

/**
 * Describe：待办任务列表
 */
public class UpcomingTaskAdapter extends BaseAdapter {
    private ArrayList<TaskAgencyinfo.DataBean> list;

    public UpcomingTaskAdapter(ArrayList<TaskAgencyinfo.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.taskallist_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaskAgencyinfo.DataBean dataBean = list.get(position);
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .circleCrop()
                .placeholder(R.drawable.picture)
                .error(R.drawable.picture);
        Glide.with(parent.getContext())
                .load(dataBean.getImg())
                .apply(options)
                .into(holder.iv);
        holder.tvdidian.setText(dataBean.getTypes());
        holder.tvzhipai.setText(dataBean.getCreator() + " 指派给 " + dataBean.getExecutor());
        holder.tvctime.setText(dataBean.getCtime());
        holder.zt.setText(dataBean.getStatus());
        return convertView;
    }

    static class ViewHolder {
        ImageView iv;
        TextView tvdidian;
        TextView tvzhipai;
        TextView tvctime;
        TextView zt;

        ViewHolder(View view) {
            iv = (ImageView) view.findViewById(R.id.taskitem_iv);
            tvdidian = (TextView) view.findViewById(R.id.taskitem_didian);
            tvzhipai = (TextView) view.findViewById(R.id.taskitem_zhipai);
            tvctime = (TextView) view.findViewById(R.id.taskitem_ztime);
            zt = (TextView) view.findViewById(R.id.task_item_zt);
        }
    }
}
