/*
 * Shows one row per RongIM Conversation. Each row is labelled by matching the conversation's
 * target id against the app-wide group and user lists in MyApplication. A row is first reset to an
 * empty name and the default icon. The group list is then scanned, followed by the user list, so a
 * later match replaces an earlier one. Rows are reused through ViewHolder, and no click handling
 * is set here.
 */
package welrelia.com.oa.ui.Fragment.adapter.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AllGroupBean;
import welrelia.com.oa.bean.UserListBean;

public class HuihuaLVAdapter extends BaseAdapter{
    List<Conversation> conversationList ;
    private Context context;
    /**
     * 自定义构造函数，将Context传递进来。
     *
     * @param conversationList
     * @param context
     */
    public HuihuaLVAdapter(List<Conversation> conversationList, Context context) {
        this.conversationList = conversationList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return conversationList == null ? 0 : conversationList.size();
    }

    public Object getItem(int i) {
        return conversationList.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View itemView, ViewGroup viewGroup) {

        final ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.list_item,viewGroup,false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) itemView.getTag();
        }
        final Conversation conversation = conversationList.get(i);
        // The reset is needed because reused rows keep their previous name and image. A
        // conversation with no match shows a blank name and the default icon.
        viewHolder.tvUname.setText("");
        viewHolder.headSculpture.setImageResource(R.drawable.head_icon);

        //设置群组会话的名字和头像
        List<AllGroupBean.GrouplistBean> grouplist = MyApplication.grouplist;
        // Every group is checked, with no early exit, so if ids repeat the last matching group
        // wins. MyApplication.grouplist must not be null when this runs.
        for (int j = 0; j < grouplist.size(); j++) {
            AllGroupBean.GrouplistBean grouplistBean = grouplist.get(j);
            if (conversation.getTargetId().equals(grouplistBean.getGroupid())){
                viewHolder.tvUname.setText(grouplistBean.getGroupname());
                if (TextUtils.isEmpty(grouplistBean.getHead_url())){
                    viewHolder.headSculpture.setImageResource(R.drawable.head_icon);
                }else {
                    //带地址的时候
                    Glide.with(context).load(
                            grouplistBean.getHead_url())
                            .into(viewHolder.headSculpture);
                }
            }
        }
        List<UserListBean.AlluserBean> alluser = MyApplication.alluser;
        // Users are scanned after groups, so an id found in both lists ends up with the user's
        // name and avatar. Unlike the group branch, the head URL here is passed to Glide even when
        // it is empty.
        for (int j = 0; j < alluser.size(); j++) {
            UserListBean.AlluserBean alluserBean = alluser.get(j);
            if (alluserBean.getId().equals(conversation.getTargetId())){
                viewHolder.tvUname.setText(alluserBean.getName());
                Glide.with(context).load(alluserBean.getHead_url())
                        .into(viewHolder.headSculpture);
            }
        }

        return itemView;
    }



    static class ViewHolder {
        @BindView(R.id.head_sculpture)
        ImageView headSculpture;
        @BindView(R.id.tv_uname)
        TextView tvUname;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

}
