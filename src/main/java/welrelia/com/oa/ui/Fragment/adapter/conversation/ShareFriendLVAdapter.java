/*
 * Backs a list in which the user picks friends to share with: getView fills each row from a friend
 * entry and marks it selected when the friend's id is a key in shareMap, and a row click flips
 * that state and reports it to one of two listeners. Friends whose ids appear in groupuserBeanList
 * are shown checked and cannot be toggled, and the row whose id equals userId cannot be toggled
 * either. The caller reads the current selection through getShareMap, and since rows are recycled,
 * the map, not the checkbox, is the record of what is chosen.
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
import welrelia.com.oa.bean.conversation.ShowUserInfoBean;
import welrelia.com.oa.bean.draft.AllFriendBean;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 选择分享朋友的listview适配器
 */

public class ShareFriendLVAdapter extends BaseAdapter {
    /**
     * Friend entries in display order; a null list gives zero rows, so getItem and getView are
     * only reached when it is non-null.
     */
    List<AllFriendBean.MaillistBean> groupList;
    private OnCheckedBoxListener listener;
    private OnDeleteListener onDeleteListener;
    private Context context;
    /**
     * Selection state: friend id mapped to that friend's imuid, changed only by row clicks or
     * replaced as a whole through setShareMap.
     */
    private Map<String, String> shareMap = new HashMap<>();
    private Map<String, String> shareAllMap = new HashMap<>();
    /**
     * Members already in the target group; their rows show checked and ignore toggling.
     */
    private List<ShowUserInfoBean.GroupuserBean> groupuserBeanList;
    /**
     * Id of one friend whose row gets the selected background and ignores clicks; null or empty
     * turns this off.
     */
    private String userId;

    public ShareFriendLVAdapter(List<ShowUserInfoBean.GroupuserBean> groupuserBeanList, List<AllFriendBean.MaillistBean> groupList, Context context, String userId) {
        this.groupuserBeanList = groupuserBeanList;
        this.groupList = groupList;
        this.context = context;
        this.userId = userId;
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
        // A recycled row reuses the holder stored in its tag, so views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final AllFriendBean.MaillistBean groupBean = groupList.get(position);
        viewHolder.checkBoxShare.setVisibility(View.VISIBLE);
        viewHolder.tvUname.setText(groupBean.getName());
        Glide.with(context).load(groupBean.getHead_url()).into(viewHolder.headSculpture);

        // Checked state and background are rebuilt from shareMap on every bind, so a recycled row
        // never keeps the previous friend's state. For example, with shareMap holding key "7", the
        // row for id "7" shows checked with selected2x and the other rows show choice2x.
        boolean selected = shareMap.containsKey(groupBean.getId());
        viewHolder.checkBoxShare.setChecked(selected);
        viewHolder.checkBoxShare.setBackgroundResource(selected ? R.drawable.selected2x : R.drawable.choice2x);

        // Existing group members are forced checked, but their background keeps whatever shareMap
        // decided above.
        if (groupuserBeanList != null) {
            for (int i = 0; i < groupuserBeanList.size(); i++) {

                ShowUserInfoBean.GroupuserBean groupuserBean = groupuserBeanList.get(i);
                if (groupBean.getId().equals(groupuserBean.getId())) {
                    viewHolder.checkBoxShare.setChecked(true);
                }
            }


        }
        // The userId row only gets the selected background; its checked flag still comes from the
        // steps above.
        if (!TextUtils.isEmpty(userId)) {
            if (userId.equals(groupBean.getId())) {

                viewHolder.checkBoxShare.setBackgroundResource(R.drawable.selected2x);
            }
        }

        // A new listener is set on every bind so that it captures this position's friend and
        // holder.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final boolean check = viewHolder.checkBoxShare.isChecked();
                LogUtils.d("check----", check);

                // Clicking an existing group member shows a toast and leaves the checkbox and
                // shareMap unchanged.
                if (groupuserBeanList != null) {
                    for (int i = 0; i < groupuserBeanList.size(); i++) {

                        ShowUserInfoBean.GroupuserBean groupuserBean = groupuserBeanList.get(i);
                        if (groupBean.getId().equals(groupuserBean.getId())) {
                            ShowToast.show(context, "已经存在了");
                            return;
                        }
                    }


                }
                // Clicks on the userId row are ignored without any message.
                if (!TextUtils.isEmpty(userId)) {
                    if (userId.equals(groupBean.getId())) {
                        return;

                    }
                }
                // The toggle starts from the checkbox state that getView set from shareMap, which
                // keeps the map and the checkbox in step.
                viewHolder.checkBoxShare.setChecked(!check);

                // On check, the friend is stored with its imuid and onCheckedBox receives the
                // imuid; on uncheck, OnDelete receives the friend id instead. Both listeners must
                // be set before any click, because they are called without a null check.
                if (viewHolder.checkBoxShare.isChecked()) {
                    shareMap.put(groupBean.getId(), groupBean.getImuid());
                    listener.onCheckedBox(groupBean.getImuid(), groupBean);
                    viewHolder.checkBoxShare.setBackgroundResource(R.drawable.selected2x);

                } else {
                    shareMap.remove(groupBean.getId());
                    onDeleteListener.OnDelete(groupBean.getId(), groupBean);
                    viewHolder.checkBoxShare.setBackgroundResource(R.drawable.choice2x);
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
     * Returns the live map, not a copy, so the caller also sees later clicks.
     */
    public Map<String, String> getShareMap() {
        return shareMap;
    }

    public interface OnCheckedBoxListener {
        void onCheckedBox(String id, AllFriendBean.MaillistBean groupBean);
    }

    public interface OnDeleteListener {
        void OnDelete(String id, AllFriendBean.MaillistBean groupBean);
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
