package welrelia.com.oa.ui.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;

/**
 * 选择小类时左侧的大类列表,选中的大类高亮
 */
public class EventTypeListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<EventTypeBean.TypelistBean> typelist;
    private int defItem;

    public EventTypeListAdapter(Context context, ArrayList<EventTypeBean.TypelistBean> typelist) {
        this.context = context;
        this.typelist = typelist;
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return typelist == null ? 0 : typelist.size();
    }

    @Override
    public Object getItem(int position) {
        return typelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.event_type_small_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (defItem == position) {
            //说明这个条目需要选中
            viewHolder.smallLlStart.setBackgroundResource(R.drawable.next_icon);
            viewHolder.tvEventType.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.smallLlStart.setBackgroundResource(R.drawable.beijing);
            viewHolder.tvEventType.setTextColor(Color.parseColor("#000000"));
        }
        viewHolder.tvEventType.setText(typelist.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        TextView tvEventType;
        LinearLayout smallLlStart;

        ViewHolder(View view) {
            tvEventType = (TextView) view.findViewById(R.id.tv_event_type);
            smallLlStart = (LinearLayout) view.findViewById(R.id.small_ll_start);
        }
    }
}
