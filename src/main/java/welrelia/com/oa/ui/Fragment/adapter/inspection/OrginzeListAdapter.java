package welrelia.com.oa.ui.Fragment.adapter.inspection;

import android.content.Context;

import java.util.List;

import welrelia.com.oa.bean.calendar.BridgeBean;
import welrelia.com.oa.ui.Fragment.adapter.calendar.CoumtListAdapter;

/**
 * 统计页选择单位的弹窗列表; 与查看班次选大队的列表相同
 */
public class OrginzeListAdapter extends CoumtListAdapter {

    public OrginzeListAdapter(Context context, List<BridgeBean.OrganizeBean> organizeList) {
        super(context, organizeList);
    }
}
