/*
 * Adapts a list of organizations to a ListView, one name per row from the new_left_item layout,
 * with one row drawn as selected. Recycled rows carry their ViewHolder in the view tag.
 * setDefSelect changes which position is drawn selected and triggers a redraw.
 */
package welrelia.com.oa.ui.Fragment.activity.newTongxunlu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.R;

public class NewThreeAdapter extends BaseAdapter {

    private Context context;
    private List<TongxunluBean.OrganizeListBean> organizeListBeenList;

    public NewThreeAdapter(Context context, List<TongxunluBean.OrganizeListBean> organizeListBeenList) {
        this.context = context;
        this.organizeListBeenList = organizeListBeenList;
    }

    @Override
    public int getCount() {
        // With no list the count is 0, so the view shows nothing rather than calling into a null
        // list.
        if (organizeListBeenList != null) {
            return organizeListBeenList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return organizeListBeenList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflating with attachToRoot false lets the ListView add the row itself while still using
        // the parent's layout parameters.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.new_left_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TongxunluBean.OrganizeListBean organizeListBean = organizeListBeenList.get(position);
        viewHolder.newTvUname.setText(organizeListBean.getName());
        if ("1".equals(organizeListBean.getShowtype())) {

        }

        // Both branches set the background and the text colour because a recycled row may arrive
        // styled for a different position.
        if (defItem == position) {
            viewHolder.newTvUname.setBackgroundResource(R.drawable.next_icon);
            viewHolder.newTvUname.setTextColor(Color.parseColor("#ffffff"));

        } else {
            viewHolder.newTvUname.setBackgroundResource(R.drawable.beijing);
            viewHolder.newTvUname.setTextColor(Color.parseColor("#000000"));
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.new_tv_uname)
        TextView newTvUname;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The default 0 means the first row appears selected before any setDefSelect call; an index
     * outside the list leaves every row unselected.
     */
    int defItem;

    public void setDefSelect(int position) {
        // The redraw happens here, so one call is all a caller needs to move the highlight.
        this.defItem = position;
        notifyDataSetChanged();
    }
}
