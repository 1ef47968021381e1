/*
 * Supplies an AdapterView with one row per event type from the shared
 * MyApplication.newBigtypelist, showing each type's name and marking one row as selected.
 * setDefSelect stores the selected position and asks for a redraw, and getView compares every row
 * against it.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;

public class BigListAdapter extends BaseAdapter {
    private Context context;
    private ViewHolder viewHolder;
    /**
     * Position of the highlighted row. It starts at 0, so the first row looks selected until
     * setDefSelect is called.
     */
    private int defItem;

    public BigListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return MyApplication.newBigtypelist != null ? MyApplication.newBigtypelist.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return MyApplication.newBigtypelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A new view gets a holder stored in its tag, and a reused view returns
        // that same holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.event_type_small_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background and the text color because a recycled row may still
        // show the other state. For example, after setDefSelect(2), row 2 gets next_icon and white
        // text, and every other row gets beijing and black.
        if (defItem == position) {
            //说明这个条目需要选中
            viewHolder.smallLlStart.setBackgroundResource(R.drawable.next_icon);
            viewHolder.tvEventType.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.smallLlStart.setBackgroundResource(R.drawable.beijing);
            viewHolder.tvEventType.setTextColor(Color.parseColor("#000000"));
        }

        EventTypeBean.TypelistBean bean = MyApplication.newBigtypelist.get(position);

        viewHolder.tvEventType.setText(bean.getName());
        return convertView;
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.cbox_select)
        CheckBox cboxSelect;
        @BindView(R.id.tv_event_type)
        TextView tvEventType;
        @BindView(R.id.small_ll_start)
        LinearLayout smallLlStart;

        /**
         * ButterKnife.bind resolves the fields through BigListAdapter$ViewHolder_ViewBinding, so
         * this runs once per newly inflated row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
