/*
 * Feeds a ListView-style widget with subtype names; each row shows only the type's name. As rows
 * are drawn, each item is appended once to typeSmalllist. getTypeSmalllist therefore returns only
 * the rows rendered so far, in the order they first appeared. setDefSelect stores a position and
 * forces every visible row to redraw.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.utils.LogUtils;

public class EventTypeSmallListAdapter extends BaseAdapter {
    private Context context;
    private List<EventTypeBean.TypelistBean> typelist;
    /**
     * Holds only the holder of the row most recently passed through getView.
     */
    private ViewHolder viewHolder;
    private boolean isShow;
    private Button btnSure;
    private String pid;
    private ArrayList<EventTypeBean.TypelistBean> typeBeanBigList;
    private List<EventTypeBean.TypelistBean> typeSmalllist = new ArrayList<>();
    private int defItem;
    private boolean editable;
    private Map<String, List<EventTypeBean.TypelistBean>> smallSelectMap = new HashMap<>();
    private List<EventTypeBean.TypelistBean> typeSmallSelectlist = new ArrayList<>();

    public EventTypeSmallListAdapter(Context context, List<EventTypeBean.TypelistBean> typelist, boolean isShow, Button btnSure, String pid, ArrayList<EventTypeBean.TypelistBean> typeBeanBigList) {
        this.context = context;
        this.typelist = typelist;
        this.isShow = isShow;
        this.btnSure = btnSure;
        this.pid = pid;
        this.typeBeanBigList = typeBeanBigList;
    }

    /**
     * Calling notifyDataSetChanged makes every visible row go through getView again.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return typelist == null ? 0 : typelist.size();
    }

    @Override
    public Object getItem(int position) {
        return typelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard row recycling: a new row stores its holder as the view tag, and a reused row
        // reads it back instead of inflating again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.event_type_small_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final EventTypeBean.TypelistBean typelistBean = typelist.get(position);
        LogUtils.d("wllcboxSelectboolean", typelistBean.select);

        // contains uses TypelistBean.equals, so an item already recorded is not added twice when
        // its row is scrolled back into view.
        if (!typeSmalllist.contains(typelistBean)) {
            typeSmalllist.add(typelistBean);
        }
        // The same list object is passed back in, so its effect here is the log line.
        setTypeSmalllist(typeSmalllist);

        viewHolder.tvEventType.setText(typelistBean.getName());

        return convertView;
    }

    public void setTypeSmalllist(List<EventTypeBean.TypelistBean> typeSmalllist) {
        this.typeSmalllist = typeSmalllist;
        LogUtils.d("wlltypelistBean1", typeSmalllist.toString());

    }

    public List<EventTypeBean.TypelistBean> getTypeSmalllist() {
        return typeSmalllist;
    }

    public static class ViewHolder {

        @BindView(R.id.cbox_select)
        public CheckBox cboxSelect;
        @BindView(R.id.tv_event_type)
        public TextView tvEventType;
        @BindView(R.id.small_ll_start)
        public LinearLayout llStart;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
