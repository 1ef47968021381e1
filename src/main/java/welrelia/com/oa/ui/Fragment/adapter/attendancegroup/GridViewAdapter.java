/*
 * Shows the selected departments in a grid, followed by one extra cell for adding more. The item
 * count is the list size plus one, and getItemViewType marks index list.size() as type 1. getView
 * applies the same test, so the department layout and the add layout are recycled separately.
 * Tapping the add cell starts AboutDepartmentActivity for a result with request code 101 and
 * passes MyApplication.orgSelectMap. The context must therefore be an AddNewGroupActivity.
 */
package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.calendar.BridgeBean;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.AboutDepartmentActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.AddNewGroupActivity;

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor stores the caller's list reference; changes the caller makes show up after
     * the grid is refreshed.
     */
    private List<BridgeBean.OrganizeBean> list;

    public GridViewAdapter(Context context, List<BridgeBean.OrganizeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list != null) {
            // Three departments give four cells: indices 0 to 2 are departments and index 3 is the
            // add cell. A null list gives no cells at all, not even the add cell.
            return list.size() + 1;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for department indices below list.size(); the add cell has no backing item.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 and 1, so that each layout is only
        // ever recycled into its own kind of cell.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (position == list.size()) {//最后一个加入显示
            final ViewHolderHeard holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.org_iteam_heard, parent, false);
                holder = new ViewHolderHeard(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderHeard) convertView.getTag();
            }
            // The add icon is set as the background on every bind, whether the view is new or
            // recycled.
            holder.imgAdd.setBackgroundResource(R.drawable.add_to_icon_2x);
            //点击头事件
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AboutDepartmentActivity.class);
                    // The map is put into the intent as a Serializable, so the cast requires
                    // orgSelectMap to be serializable; the selection screen starts from the
                    // current choices.
                    intent.putExtra("myOrgSelectMap", (Serializable) MyApplication.orgSelectMap);
                    ((AddNewGroupActivity) context).startActivityForResult(intent, 101);
                }
            });
        } else {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.org_iteam, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //获取数据
            BridgeBean.OrganizeBean organizeBean = list.get(position);
            // Department cells only show the name; they have no click handler.
            holder.tvOrgName.setText(organizeBean.getName());
        }
        return convertView;
    }

    /**
     * Holder for a department cell; its single TextView is filled by ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.tv_orgname)
        TextView tvOrgName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the trailing add cell, which holds only the add image.
     */
    static class ViewHolderHeard {
        @BindView(R.id.img_add)
        ImageView imgAdd;

        ViewHolderHeard(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
