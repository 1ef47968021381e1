package welrelia.com.oa.ui.Fragment.adapter.inspection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.calendar.BridgeBean;

/**
 * 统计页选择单位的弹窗列表
 */
public class OrginzeListAdapter extends BaseAdapter {
    private Context context;
    private List<BridgeBean.OrganizeBean> organizeList;

    public OrginzeListAdapter(Context context, List<BridgeBean.OrganizeBean> organizeList) {
        this.context = context;
        this.organizeList = organizeList;
    }

    @Override
    public int getCount() {
        return organizeList != null ? organizeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return organizeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.coumt_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_organize_name)).setText(organizeList.get(position).getName());
        return convertView;
    }
}
