package welrelia.com.oa.ui.Fragment.adapter.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.calendar.OrgDayMesBean;
import welrelia.com.oa.ui.Fragment.adapter.SonPersonAdapter;

/**
 * Describe：查看班次中某大队某一天的班次（组）及各班次队员的上下班打卡状态（子项）
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> titleList;
    private List<OrgDayMesBean.DataBean> dataList;

    public ExpandListAdapter(Context context, List<String> titleList, List<OrgDayMesBean.DataBean> dataList) {
        this.context = context;
        this.titleList = titleList;
        this.dataList = dataList;
    }

    @Override
    public int getGroupCount() {
        return titleList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<OrgDayMesBean.DataBean.SonBean> son = dataList.get(groupPosition).getSon();
        return son != null ? son.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titleList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getSon().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_shift_name)).setText(titleList.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_child_item, parent, false);
        }
        OrgDayMesBean.DataBean.SonBean sonBean = dataList.get(groupPosition).getSon().get(childPosition);
        ((ListView) convertView.findViewById(R.id.lv_son)).setAdapter(new SonPersonAdapter(context, sonBean.getReport()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
