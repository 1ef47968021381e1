/*
 * Lists event subtypes as checkboxes and keeps the ticked ones per parent type in
 * MyApplication.newSmallIdSeclectAndBigMap. That map is keyed first by selectid, then by subtype
 * id. getView restores each box from the map, copies the saved entries into this adapter's own
 * map, and only then listens for changes. Every tick or untick edits the adapter's map and stores
 * that same map object back under selectid. From then on, the global entry and the adapter share
 * one map.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.utils.LogUtils;

public class NewSmallAdapter extends BaseAdapter {

    private final String selectid;
    private Context context;
    private List<EventTypeBean.TypelistBean> typelistBeenList;
    /**
     * Selected subtypes of this parent type, keyed by subtype id. One map serves all rows and is
     * filled both from saved state and by clicks.
     */
    private Map<String, EventTypeBean.TypelistBean> stringTypelistBeanMap = new HashMap<>();

    public NewSmallAdapter(Context context, List<EventTypeBean.TypelistBean> typelistBeenList, String selectid) {
        this.context = context;
        this.typelistBeenList = typelistBeenList;
        this.selectid = selectid;
    }

    @Override
    public int getCount() {
        if (typelistBeenList != null) {
            return typelistBeenList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return typelistBeenList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.event_type_small_lvbig_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EventTypeBean.TypelistBean bean = typelistBeenList.get(position);
        viewHolder.cboxSelect.setVisibility(View.VISIBLE);
        viewHolder.cboxSelect.setText(bean.getName());
        // The listener is cleared before setChecked(false). Otherwise resetting a recycled row
        // would fire the previous row's listener and remove that subtype from the selection.
        viewHolder.cboxSelect.setOnCheckedChangeListener(null);
        viewHolder.cboxSelect.setChecked(false);
        //按已保存的map恢复勾选状态
        for (String keyselectBid : MyApplication.newSmallIdSeclectAndBigMap.keySet()) {
            if (selectid.equals(keyselectBid)) {
                Map<String, EventTypeBean.TypelistBean> mapType = MyApplication.newSmallIdSeclectAndBigMap.get(keyselectBid);
                if (mapType != null) {
                    for (String keyType : mapType.keySet()) {
                        if (keyType.equals(bean.getId())) {
                            viewHolder.cboxSelect.setChecked(true);
                        }
                    }
                    // Merges the saved picks into the adapter map, so later ticks add to them
                    // instead of starting from an empty map.
                    stringTypelistBeanMap.putAll(mapType);
                }

            }
        }
        // Installed only after the restored state is set, so restoring never writes back to the
        // maps.
        viewHolder.cboxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Uses the bean captured for this bind, so a recycled row's new listener
                    // refers to the subtype that row now shows.
                    stringTypelistBeanMap.put(bean.getId(), bean);
                    MyApplication.newSmallIdSeclectAndBigMap.put(selectid, stringTypelistBeanMap);
                    LogUtils.d("put----sb", MyApplication.newSmallIdSeclectAndBigMap.toString());
                } else {
                    stringTypelistBeanMap.remove(bean.getId());
                    MyApplication.newSmallIdSeclectAndBigMap.put(selectid, stringTypelistBeanMap);
                    LogUtils.d("put----sb", MyApplication.newSmallIdSeclectAndBigMap.toString());
                    LogUtils.d("put----", MyApplication.newSmallIdSeclecttypeMap.toString());
                }
            }
        });
        return convertView;
    }

    /**
     * Views of one subtype row, filled by ButterKnife.bind through
     * NewSmallAdapter$ViewHolder_ViewBinding. getView uses only cboxSelect.
     */
    static class ViewHolder {
        @BindView(R.id.cbox_select)
        CheckBox cboxSelect;
        @BindView(R.id.tv_event_type)
        TextView tvEventType;
        @BindView(R.id.small_ll_start)
        LinearLayout smallLlStart;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
