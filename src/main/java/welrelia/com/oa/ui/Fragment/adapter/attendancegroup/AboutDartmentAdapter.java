package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.calendar.BridgeBean;

/**
 * 选择参与部门: 点击一行勾选/取消该部门
 */
public class AboutDartmentAdapter extends BaseAdapter {
    private Context context;
    private List<BridgeBean.OrganizeBean> list;
    private Map<String, BridgeBean.OrganizeBean> orgSelectMap;

    public AboutDartmentAdapter(Context context, List<BridgeBean.OrganizeBean> list, Map<String, BridgeBean.OrganizeBean> orgSelectMap, String type) {
        this.context = context;
        this.list = list;
        this.orgSelectMap = orgSelectMap;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.about_department_item, parent, false);
        }
        final CheckBox cbOrg = (CheckBox) convertView.findViewById(R.id.cb_org);
        TextView tvOrgName = (TextView) convertView.findViewById(R.id.tv_org_name);
        final BridgeBean.OrganizeBean organizeBean = list.get(position);
        //1公司 2部门 3下级部门, 按级别缩进
        int level = "2".equals(organizeBean.getLevel()) ? 1 : "3".equals(organizeBean.getLevel()) ? 2 : 0;
        tvOrgName.setPadding(level * 40, 0, 0, 0);
        tvOrgName.setText(organizeBean.getName());
        cbOrg.setChecked(orgSelectMap.containsKey(organizeBean.getId()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgSelectMap.containsKey(organizeBean.getId())) {
                    orgSelectMap.remove(organizeBean.getId());
                } else {
                    orgSelectMap.put(organizeBean.getId(), organizeBean);
                }
                cbOrg.setChecked(orgSelectMap.containsKey(organizeBean.getId()));
            }
        });
        return convertView;
    }

    public Map<String, BridgeBean.OrganizeBean> getOrgSelectMap() {
        return orgSelectMap;
    }
}
