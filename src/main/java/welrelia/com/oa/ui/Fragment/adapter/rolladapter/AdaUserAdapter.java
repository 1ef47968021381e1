/*
 * Lists users for picking, marks who is already chosen and mirrors the current picks into a
 * separate RecyclerView of avatars. Each row's selected look is recomputed on bind from two
 * sources. One is dataList, the people passed in, who show as selected but cannot be toggled. The
 * other is selectMap, the picks made here, keyed by user id. A tap flips the row through
 * MyApplication.CheckedMap keyed by position, adds or removes the user in selectMap, rebuilds
 * selectBeenList from the map and installs a new ShiftHeadUrlRVAdaspter on rvListView.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AddUserBean;
import welrelia.com.oa.bean.ShiftBean;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;

// 添加人员列表的适配器，选中的人员显示在 rvListView 中
public class AdaUserAdapter extends BaseAdapter {

    private Context context;
    private List<AddUserBean.DataBean> organizeListBeenList;
    /**
     * Rebuilt from selectMap's values on each tap, so its order follows HashMap iteration, not tap
     * order.
     */
    private List<AddUserBean.DataBean> selectBeenList = new ArrayList<>();
    /**
     * Keyed by user id, so picking the same user twice keeps a single entry.
     */
    private Map<String, AddUserBean.DataBean> selectMap = new HashMap<>();
    /**
     * Receives a new avatar adapter after every tap and is not otherwise read here.
     */
    private RecyclerView rvListView;
    //传过来的人员信息
    private List<ShiftBean.DataBean> dataList;

    /**
     * Neither list is copied. dataList may be null, in which case no one is treated as an existing
     * member.
     */
    public AdaUserAdapter(Context mContext, List<AddUserBean.DataBean> organizeListBeenList, List<ShiftBean.DataBean> dataList, RecyclerView rvListView) {
        this.context = mContext;
        this.organizeListBeenList = organizeListBeenList;
        this.dataList=dataList;
        this.rvListView = rvListView;
    }

    @Override
    public int getCount() {
        if (organizeListBeenList != null) {
            return organizeListBeenList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return organizeListBeenList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses a recycled row through its tag and resets its icon and CheckedMap entry to
     * unselected. It then marks the row selected if the user's id matches a dataList uid or a
     * selectMap key, so a recycled view never keeps the previous row's state. Finally it loads the
     * avatar and name and attaches a click handler bound to this position and user.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.add_user_iteam, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Written on every bind so the click handler always finds this position's entry; it is
        // keyed by row position, not user id, and is overwritten below if the row is selected.
        MyApplication.CheckedMap.put(position, false);
        viewHolder.ivSelectOne.setImageResource(R.drawable.choice2x);
        final AddUserBean.DataBean dataBean = organizeListBeenList.get(position);
        // 保证选中后的显示
        if (dataList!=null){
            // equals is called on each bean's uid, so every bean in dataList must have a non-null
            // uid.
            for (ShiftBean.DataBean bean:dataList){
                if (bean.getUid().equals(dataBean.getId())){
                    viewHolder.ivSelectOne.setImageResource(R.drawable.selected2x);
                    MyApplication.CheckedMap.put(position, true);
                }
            }
        }
        // 保证选中后的显示
        if (selectMap!=null){
            // A linear scan of the keys: with selectMap holding "7" and a row whose id is "7", the
            // row is drawn selected.
            for (String key:selectMap.keySet()){
                if (key.equals(dataBean.getId())){
                    viewHolder.ivSelectOne.setImageResource(R.drawable.selected2x);
                    MyApplication.CheckedMap.put(position, true);
                }
            }
        }
        // A null or empty head URL falls back to the bundled avatar.
        if (!TextUtils.isEmpty(dataBean.getHead_url())) {
            Glide.with(context).load(dataBean.getHead_url()).into(viewHolder.ivNewOne);
        } else {
            viewHolder.ivNewOne.setImageResource(R.drawable.avatar_event_list_icon_2x);
        }
        viewHolder.tvNewOneName.setText(dataBean.getName());
        // A new handler is created on each bind and captures this holder, position and bean, so it
        // acts on the row last bound to the view.
        final ViewHolder finalViewHolder = viewHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断点击的是已经选择的人
                if (dataList!=null){
                  // Existing members are rejected before any state changes: a user whose id equals
                  // a dataList uid only gets a toast and stays shown as selected.
                  for (ShiftBean.DataBean bean:dataList){
                      if (bean.getUid().equals(dataBean.getId())){
                          ShowToast.show(context,"您不能选择已有的人员");
                          return;
                      }
                  }
                }
                LogUtils.i("添加队员点击事件",position);
                // Reads the entry getView stored for this position; true means this tap deselects,
                // false means it selects.
                if (MyApplication.CheckedMap.get(position)) {
                    MyApplication.CheckedMap.put(position, false);
                    finalViewHolder.ivSelectOne.setImageResource(R.drawable.choice2x);
                    // Removes by id, so the matching pick goes away even though CheckedMap is
                    // keyed by position.
                    selectMap.remove(dataBean.getId());
                    setSelectMap(selectMap);
                    //移除所选的人
                    selectBeenList.clear();
                    // Copies the map values into the cleared selectBeenList; with picks "3" and
                    // "9" the list holds those two beans in the map's iteration order.
                    if (selectMap != null) {
                        Iterator<String> iterator = selectMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            selectBeenList.add(selectMap.get(next));
                        }
                    }
                    // A fresh adapter is set on rvListView each time rather than updating the old
                    // one, so the avatar strip always shows the list just rebuilt.
                    ShiftHeadUrlRVAdaspter adaspter = new ShiftHeadUrlRVAdaspter(context, selectBeenList);
                    rvListView.setAdapter(adaspter);
                    adaspter.notifyDataSetChanged();
                } else {
                    finalViewHolder.ivSelectOne.setImageResource(R.drawable.selected2x);
                    MyApplication.CheckedMap.put(position, true);
                    // Putting by id means a user removed and picked again ends up as one entry.
                    selectMap.put(dataBean.getId(), dataBean);
                    setSelectMap(selectMap);
                    selectBeenList.clear();
                    // 添加所选的人
                    if (selectMap != null) {
                        Iterator<String> iterator = selectMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            selectBeenList.add(selectMap.get(next));
                        }
                    }
                    //保证新增人员
                    ShiftHeadUrlRVAdaspter adaspter = new ShiftHeadUrlRVAdaspter(context, selectBeenList);
                    rvListView.setAdapter(adaspter);
                    adaspter.notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    public void setSelectMap(Map<String, AddUserBean.DataBean> selectMap) {
        this.selectMap = selectMap;
    }

    public Map<String, AddUserBean.DataBean> getSelectMap() {
        return selectMap;
    }

    /**
     * Returns the live list, which this adapter clears and refills on every tap, so a caller
     * holding it sees later changes.
     */
    public List<AddUserBean.DataBean> getSelectBeenList() {
        return selectBeenList;
    }

    public void setSelectBeenList(List<AddUserBean.DataBean> selectBeenList) {
        this.selectBeenList = selectBeenList;
    }

    static class ViewHolder {
        @BindView(R.id.iv_new_one)
        ImageView ivNewOne;
        @BindView(R.id.tv_new_one_name)
        TextView tvNewOneName;
        @BindView(R.id.iv_select_one)
        ImageView ivSelectOne;
        @BindView(R.id.rl_new_one)
        RelativeLayout rlNewOne;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
