/*
 * Shows a list of ShiftBean.DataBean rows, each with a name, a status icon and a set of status
 * buttons. The mode string given at construction decides how rows are drawn. With "1", each button
 * changes the bean's status, puts the bean back at its position, refreshes the list and records or
 * drops the bean in MyApplication.endChangeMap by uid. With "2", rows only show their status. Row
 * views are reused through a ViewHolder kept as the view's tag.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.ShiftBean;
import welrelia.com.oa.utils.LogUtils;

public class NightAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list reference is kept as given, and the click handlers change its entries in
     * place, so the caller sees every status change.
     */
    private List<ShiftBean.DataBean> list;
    /**
     * "1" means editable rows and "2" means read-only rows; for any other value getView sets only
     * the name.
     */
    private String end;

    public NightAdapter(Context context, List<ShiftBean.DataBean> list, String end) {
        this.context = context;
        this.list = list;
        this.end = end;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow places in the list, not particular beans.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated against the parent without being attached, because the list view
        // adds it itself; the holder goes into the tag so reused rows skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shift_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ShiftBean.DataBean dataBean = list.get(position);
        viewHolder.tvUserName.setText(dataBean.getName());
        // This is the same object as viewHolder; it is passed as a separate final argument so the
        // click handlers can capture it.
        final ViewHolder finalViewHolder = viewHolder;
        if ("1".equals(end)) {
            noDianming(position, viewHolder, dataBean, finalViewHolder);
        } else if ("2".equals(end)) {
            yidianming(viewHolder, dataBean);
        }
        return convertView;
    }

    /**
     * Sets the icon and hides views by status code, and attaches no handlers. "0" and "1" look the
     * same. "3" shows the leave text, for example leave type "A" with explain "B" gives "A: B".
     * Any other code changes nothing.
     */
    private void yidianming(ViewHolder viewHolder, ShiftBean.DataBean dataBean) {
        if ("0".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.become);
            viewHolder.tvRightWangcheng.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
        } else if ("1".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.become);
            viewHolder.tvRightWangcheng.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
        } else if ("2".equals(dataBean.getStatus())) {
            viewHolder.tvRightZaotui.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
            viewHolder.ivStaust.setImageResource(R.drawable.morning);
        } else if ("4".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.absenteeism);
            viewHolder.tvRightKuanggong.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
        } else if ("3".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.fake);
            viewHolder.tvLeaveDesc.setVisibility(View.VISIBLE);
            viewHolder.tvRightZaotui.setVisibility(View.GONE);
            viewHolder.tvRightWangcheng.setVisibility(View.GONE);
            viewHolder.tvLeftWangcheng.setVisibility(View.GONE);
            viewHolder.tvLeftKuanggong.setVisibility(View.GONE);
            viewHolder.tvLeftZaotui.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setText(dataBean.getLeave_type() + ": " + dataBean.getExplain());
        }
    }

    /**
     * Attaches five click handlers, then resets the five status buttons and shows the ones that
     * fit the current status. Because listeners are set on every bind, a reused row always acts on
     * the bean and position it was last bound to.
     */
    private void noDianming(final int position, ViewHolder viewHolder, final ShiftBean.DataBean dataBean, final ViewHolder finalViewHolder) {
        viewHolder.tvLeftZaotui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("早退");
                // Each handler first updates the bean and this row's views at once. It then
                // removes the bean and inserts it again at the same position, so the list size
                // stays the same, and notifyDataSetChanged makes the table below rebuild the row
                // from the new status.
                dataBean.setStatus("2");
                finalViewHolder.ivStaust.setImageResource(R.drawable.morning);
                finalViewHolder.tvLeftKuanggong.setVisibility(View.VISIBLE);
                finalViewHolder.tvRightZaotui.setVisibility(View.GONE);
                finalViewHolder.tvRightWangcheng.setVisibility(View.GONE);
                finalViewHolder.tvLeftZaotui.setVisibility(View.GONE);
                list.remove(position);
                list.add(position, dataBean);
                notifyDataSetChanged();
                // Rows marked "2" or "4" are kept in endChangeMap under their uid; a later click
                // on the same row replaces the entry.
                MyApplication.endChangeMap.put(dataBean.getUid(), dataBean);
            }
        });
        viewHolder.tvLeftWangcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("完成");
                // Status "1" is the state that needs no record, so this handler and the right-side
                // one below take the uid out of endChangeMap instead of adding it.
                dataBean.setStatus("1");
                list.remove(position);
                finalViewHolder.ivStaust.setImageResource(R.drawable.become);
                finalViewHolder.tvRightZaotui.setVisibility(View.VISIBLE);
                finalViewHolder.tvRightWangcheng.setVisibility(View.GONE);
                finalViewHolder.tvLeftWangcheng.setVisibility(View.GONE);
                finalViewHolder.tvLeftKuanggong.setVisibility(View.VISIBLE);
                list.add(position, dataBean);
                notifyDataSetChanged();
                MyApplication.endChangeMap.remove(dataBean.getUid());
            }
        });
        viewHolder.tvLeftKuanggong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("旷工");
                // Status "4" shows the left button that leads to "2" and the right button that
                // leads to "1", matching the "4" branch of the table below.
                dataBean.setStatus("4");
                list.remove(position);
                finalViewHolder.ivStaust.setImageResource(R.drawable.absenteeism);
                finalViewHolder.tvLeftZaotui.setVisibility(View.VISIBLE);
                finalViewHolder.tvRightWangcheng.setVisibility(View.VISIBLE);
                finalViewHolder.tvLeftKuanggong.setVisibility(View.GONE);
                list.add(position, dataBean);
                notifyDataSetChanged();
                MyApplication.endChangeMap.put(dataBean.getUid(), dataBean);
            }
        });
        // Does the same as the left-side handler for "2", but also hides the left button for "1",
        // so both sides end in the same state.
        viewHolder.tvRightZaotui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("早退");
                dataBean.setStatus("2");
                finalViewHolder.ivStaust.setImageResource(R.drawable.morning);
                finalViewHolder.tvRightWangcheng.setVisibility(View.VISIBLE);
                finalViewHolder.tvRightZaotui.setVisibility(View.GONE);
                finalViewHolder.tvLeftKuanggong.setVisibility(View.VISIBLE);
                finalViewHolder.tvLeftWangcheng.setVisibility(View.GONE);
                finalViewHolder.tvLeftZaotui.setVisibility(View.GONE);
                list.remove(position);
                list.add(position, dataBean);
                notifyDataSetChanged();
                MyApplication.endChangeMap.put(dataBean.getUid(), dataBean);
            }
        });
        viewHolder.tvRightWangcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("早退");
                dataBean.setStatus("1");
                finalViewHolder.ivStaust.setImageResource(R.drawable.become);
                finalViewHolder.tvRightZaotui.setVisibility(View.VISIBLE);
                finalViewHolder.tvRightWangcheng.setVisibility(View.GONE);
                finalViewHolder.tvLeftKuanggong.setVisibility(View.VISIBLE);
                finalViewHolder.tvLeftWangcheng.setVisibility(View.GONE);
                finalViewHolder.tvLeftZaotui.setVisibility(View.GONE);
                list.remove(position);
                list.add(position, dataBean);
                notifyDataSetChanged();
                MyApplication.endChangeMap.remove(dataBean.getUid());
            }
        });
        // All five status buttons are hidden first, so a reused row keeps no button from the bean
        // it showed before. Each branch then turns on its own pair: for example, "2" shows the
        // right button for "1" and the left button for "4". "3" and unknown codes leave all five
        // hidden, and tvRightKuanggong is never touched here.
        viewHolder.tvRightZaotui.setVisibility(View.GONE);
        viewHolder.tvRightWangcheng.setVisibility(View.GONE);
        viewHolder.tvLeftWangcheng.setVisibility(View.GONE);
        viewHolder.tvLeftKuanggong.setVisibility(View.GONE);
        viewHolder.tvLeftZaotui.setVisibility(View.GONE);
        // "0" and "1" share the same icon and buttons, so a row still at "0" offers the same
        // choices as one marked "1".
        if ("0".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.become);
            viewHolder.tvRightZaotui.setVisibility(View.VISIBLE);
            viewHolder.tvLeftKuanggong.setVisibility(View.VISIBLE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
        } else if ("1".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.become);
            viewHolder.tvRightZaotui.setVisibility(View.VISIBLE);
            viewHolder.tvLeftKuanggong.setVisibility(View.VISIBLE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
        } else if ("2".equals(dataBean.getStatus())) {
            viewHolder.tvRightWangcheng.setVisibility(View.VISIBLE);
            viewHolder.tvLeftKuanggong.setVisibility(View.VISIBLE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
            viewHolder.ivStaust.setImageResource(R.drawable.morning);
        } else if ("4".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.absenteeism);
            viewHolder.tvRightWangcheng.setVisibility(View.VISIBLE);
            viewHolder.tvLeftZaotui.setVisibility(View.VISIBLE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
        } else if ("3".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.fake);
            viewHolder.tvLeaveDesc.setVisibility(View.VISIBLE);
            viewHolder.tvLeaveDesc.setText(dataBean.getLeave_type() + ": " + dataBean.getExplain());
        }
    }

    /**
     * The fields are package-private so that NightAdapter$ViewHolder_ViewBinding can assign and
     * clear them directly.
     */
    static class ViewHolder {
        @BindView(R.id.iv_staust)
        ImageView ivStaust;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_right_zaotui)
        Button tvRightZaotui;
        @BindView(R.id.tv_right_wangcheng)
        Button tvRightWangcheng;
        @BindView(R.id.tv_right_kuanggong)
        Button tvRightKuanggong;
        @BindView(R.id.rl_right_stauts)
        RelativeLayout rlRightStauts;
        @BindView(R.id.tv_left_wangcheng)
        Button tvLeftWangcheng;
        @BindView(R.id.tv_left_kuanggong)
        Button tvLeftKuanggong;
        @BindView(R.id.tv_left_zaotui)
        Button tvLeftZaotui;
        @BindView(R.id.rl_left_staust)
        RelativeLayout rlLeftStaust;
        @BindView(R.id.tv_leave_desc)
        TextView tvLeaveDesc;
        @BindView(R.id.rl_zhengchang)
        RelativeLayout rlZhengchang;

        /**
         * ButterKnife.bind fills every annotated field from the row view. The Unbinder it returns
         * is not kept, so these bindings are never cleared from here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
