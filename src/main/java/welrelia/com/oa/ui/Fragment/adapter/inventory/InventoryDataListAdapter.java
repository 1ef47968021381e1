/*
 * Shows inventory data entries as rows that display each entry's name. A row's checkbox is shown
 * only while an entry with the same id is held in the shared MyApplication.resultDataMap. getView
 * inflates a row or reuses a recycled one, binds it through the ButterKnife ViewHolder, and checks
 * the map again on every bind, so rows follow the map whenever they are rebound.
 */
package welrelia.com.oa.ui.Fragment.adapter.inventory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.inventory.ResultBean;

public class InventoryDataListAdapter extends BaseAdapter {
    private static final int LEAVE_TYPE = 1;
    private Context context;
    private List<ResultBean.DataBean> dataBeanList;

    public InventoryDataListAdapter(Context context, List<ResultBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // A null list gives no rows, so getItem and getView are not asked for one.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_leave_type_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ResultBean.DataBean itemInfo = dataBeanList.get(position);
        viewHolder.leaveTypeTv.setText(itemInfo.getName());
        // Clears any checked-change listener that a recycled row's checkbox may still carry; this
        // adapter attaches none itself.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        // Hidden by default so that a recycled row which showed the checkbox does not keep it; the
        // loop below is the only place that shows it again.
        viewHolder.checkbox.setVisibility(View.GONE);
        if (MyApplication.resultDataMap != null) {
            // Scans every map entry for each row and matches on id only, ignoring the keys. For
            // example, if one value has the same id as this row's item, the checkbox turns
            // visible; otherwise it stays gone. Every value and its id must be non-null here.
            for (String key : MyApplication.resultDataMap.keySet()) {
                ResultBean.DataBean value = MyApplication.resultDataMap.get(key);
                if (value.getId().equals(itemInfo.getId())) {
                    viewHolder.checkbox.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.leave_type_tv)
        TextView leaveTypeTv;
        @BindView(R.id.checkbox)
        public CheckBox checkbox;
        @BindView(R.id.type_rl)
        RelativeLayout typeRl;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
