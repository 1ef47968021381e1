/*
 * Lists leave types by name and shows a checkbox on each type already present in the shared
 * MyApplication.LeaveTypeMap. Rows are reused through a ViewHolder stored in the row's tag. Each
 * bind hides the checkbox first and shows it only if some map value has the same id as the row's
 * type.
 */
package welrelia.com.oa.ui.Fragment.adapter.leave;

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

import java.util.Iterator;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaveTypeBean;

public class LeaveTypeListAdapter extends BaseAdapter {
    private static final int LEAVE_TYPE = 1;
    private Context context;
    private List<LeaveTypeBean.TypesBean> typeList;

    public LeaveTypeListAdapter(Context context, List<LeaveTypeBean.TypesBean> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index it directly, so it must be
        // non-null whenever the count is positive.
        return typeList != null ? typeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_leave_type_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LeaveTypeBean.TypesBean typesBean = typeList.get(position);
        viewHolder.leaveTypeTv.setText(typesBean.getName());
        // Hidden first so a recycled row does not keep the previous type's checkbox.
        viewHolder.checkbox.setVisibility(View.GONE);
        // A null map leaves the checkbox hidden. The loop scans every key with no early exit. Each
        // stored value and its id must be non-null, since getId().equals is called on them.
        if (MyApplication.LeaveTypeMap != null) {
            Iterator<String> iterator = MyApplication.LeaveTypeMap.keySet().iterator();
            while (iterator.hasNext()) {
                if (MyApplication.LeaveTypeMap.get(iterator.next()).getId().equals(typesBean.getId())) {
                    viewHolder.checkbox.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    /**
     * The class, its constructor and checkbox are public, so they can be reached from outside this
     * package.
     */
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
