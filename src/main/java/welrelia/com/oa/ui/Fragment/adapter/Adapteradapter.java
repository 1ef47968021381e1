package welrelia.com.oa.ui.Fragment.adapter;

import android.content.Context;

import java.util.ArrayList;

import welrelia.com.oa.model.AttMouthinfo;
import welrelia.com.oa.view.MyHScrollView;

/**
 * 考勤管理 每月: 单位(组) 下的人员(子项); 与每日同一行类型, 表头的横向滚动由页面自己处理
 */
public class Adapteradapter extends MyBaseExpandableListAdapter {

    public Adapteradapter(ArrayList<String> gData, Context mContext, ArrayList<ArrayList<AttMouthinfo.UserWorkBean.UserinfoBean>> iData, MyHScrollView headScroll) {
        super(gData, iData, mContext);
    }
}
