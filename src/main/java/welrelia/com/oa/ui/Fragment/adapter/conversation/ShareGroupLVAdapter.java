/*
 * Backs a list in which the user picks groups to share with: getView fills each row from a group
 * entry and shows it checked when the group id is a key in shareMap, and a row click flips that
 * state, updates the map and reports the change to one of two listeners. The caller reads the
 * chosen group ids through getShareMap. Unlike the friend list, every row here can be toggled.
 */
package welrelia.com.oa.ui.Fragment.adapter.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.AllGroupBean;
import welrelia.com.oa.utils.LogUtils;

/**
 * 选择分享群的listview适配器
 */

public class ShareGroupLVAdapter extends BaseAdapter {
    /**
     * Group entries in display order; a null list gives zero rows.
     */
    List<AllGroupBean.GrouplistBean> groupList;
    private OnCheckedBoxListener listener;
    private OnDeleteListener onDeleteListener;
    private Context context;
    /**
     * Selection state keyed by group id, with the same group id stored as the value.
     */
    private Map<String, String> shareMap = new HashMap<>();
    private Map<String, String> shareAllMap = new HashMap<>();

    public ShareGroupLVAdapter(List<AllGroupBean.GrouplistBean> groupList, Context context) {
        this.groupList = groupList;
        this.context = context;
    }

    @Override
    public int getCount() {

        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public Object getItem(int position) {
        return groupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row reuses the holder kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final AllGroupBean.GrouplistBean groupBean = groupList.get(position);
        viewHolder.checkBoxShare.setVisibility(View.VISIBLE);
        // The checked state is rebuilt from shareMap on every bind, so a recycled row does not
        // carry over another group's state.
        viewHolder.checkBoxShare.setChecked(shareMap.containsKey(groupBean.getGroupid()));
        viewHolder.tvUname.setText(groupBean.getGroupname());
        // An empty or null head_url shows the bundled head_icon instead of starting a Glide load.
        if (TextUtils.isEmpty(groupBean.getHead_url())) {
            viewHolder.headSculpture.setImageResource(R.drawable.head_icon);
        } else {
            Glide.with(context).load(groupBean.getHead_url()).into(viewHolder.headSculpture);
        }
        // The listener is set anew on every bind so that it refers to this row's group and holder.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final boolean check = viewHolder.checkBoxShare.isChecked();
                LogUtils.d("check----", check);
                // The checkbox is flipped first and then read back to decide between adding and
                // removing.
                viewHolder.checkBoxShare.setChecked(!check);
                // For example, clicking unchecked group "12" puts "12"→"12" into shareMap and
                // calls onCheckedBox("12", bean); a second click removes it and calls OnDelete.
                // Both listeners must be set before the first click.
                if (viewHolder.checkBoxShare.isChecked()) {
                    shareMap.put(groupBean.getGroupid(), groupBean.getGroupid());
                    listener.onCheckedBox(groupBean.getGroupid(), groupBean);

                } else {
                    shareMap.remove(groupBean.getGroupid());
                    onDeleteListener.OnDelete(groupBean.getGroupid(), groupBean);
                }
            }
        });
        setShareMap(shareMap);
        return convertView;
    }

    public void setOnCheckedBoxListener(OnCheckedBoxListener onCheckedBoxListener) {
        this.listener = onCheckedBoxListener;
    }

    public void setOnDeleteBoxListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setShareMap(Map<String, String> shareMap) {
        this.shareMap = shareMap;
    }

    /**
     * Returns the live map, so the caller also sees later toggles.
     */
    public Map<String, String> getShareMap() {
        return shareMap;
    }

    public interface OnCheckedBoxListener {
        void onCheckedBox(String id, AllGroupBean.GrouplistBean groupBean);
    }

    public interface OnDeleteListener {
        void OnDelete(String id, AllGroupBean.GrouplistBean groupBean);
    }

    static class ViewHolder {
        @BindView(R.id.head_sculpture)
        ImageView headSculpture;
        @BindView(R.id.tv_uname)
        TextView tvUname;
        @BindView(R.id.checkbox_share)
        CheckBox checkBoxShare;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
