package welrelia.com.oa.ui.Fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.AttMouthinfo;
import welrelia.com.oa.view.MyHScrollView;

/**
 * 考勤管理 每月: 单位(组) 下的人员(子项); 表头的横向滚动由页面自己处理
 */
public class Adapteradapter extends BaseExpandableListAdapter {
    private ArrayList<String> gData;
    private ArrayList<ArrayList<AttMouthinfo.UserWorkBean.UserinfoBean>> iData;
    private Context mContext;

    public Adapteradapter(ArrayList<String> gData, Context mContext, ArrayList<ArrayList<AttMouthinfo.UserWorkBean.UserinfoBean>> iData, MyHScrollView headScroll) {
        this.gData = gData;
        this.iData = iData;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupPosition < iData.size() ? iData.get(groupPosition).size() : 0;
    }

    @Override
    public String getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public AttMouthinfo.UserWorkBean.UserinfoBean getChild(int groupPosition, int childPosition) {
        return iData.get(groupPosition).get(childPosition);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.attend_group_item, parent, false);
        }
        TextView tvGroup = convertView.findViewById(R.id.tv_attend_group);
        tvGroup.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.attend_child_item, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_attend_name);
        tvName.setText(getChild(groupPosition, childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
