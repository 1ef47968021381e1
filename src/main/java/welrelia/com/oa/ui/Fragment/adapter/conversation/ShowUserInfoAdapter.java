/*
 * Shows a group's members in a RecyclerView, each row with avatar, name and job; tapping a row
 * opens ShowPersonMsgActivity for that member's id and finishes the hosting screen.
 */
package welrelia.com.oa.ui.Fragment.adapter.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.conversation.ShowUserInfoBean;
import welrelia.com.oa.ui.Fragment.activity.communication.ShowPersonMsgActivity;
import welrelia.com.oa.utils.LogUtils;

/**
 * 展示用戶的资料的adapter
 */

public class ShowUserInfoAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and start activities, and cast to Activity on click, so it must be an
     * Activity.
     */
    public Context context;
    /**
     * A null list gives zero items.
     */
    private List<ShowUserInfoBean.GroupuserBean> showUserInfoList;


    public ShowUserInfoAdapter(Context context, List<ShowUserInfoBean.GroupuserBean> showUserInfoList) {
        this.context = context;
        this.showUserInfoList = showUserInfoList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_info_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final ShowUserInfoBean.GroupuserBean groupuserBean = showUserInfoList.get(position);
        // A missing head_url loads the bundled avatar drawable through Glide, so both branches
        // reset the image and a recycled row never shows the previous member's picture.
        if (!TextUtils.isEmpty(groupuserBean.getHead_url())) {
            Glide.with(context).load(groupuserBean.getHead_url()).into(viewHolder.ivTouxiang);
        } else {

            Glide.with(context).load(R.drawable.avatar_event_list_icon_2x).into(viewHolder.ivTouxiang);

        }

        viewHolder.tvUserName.setText(groupuserBean.getName());
        viewHolder.tvUserPosition.setText(groupuserBean.getJob());
        // The click handler is replaced on every bind so that it captures this position's member.
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtils.d("点击了", position);
                Intent intent = new Intent(context, ShowPersonMsgActivity.class);
                // The member id is passed under the extra key "userId".
                intent.putExtra("userId", groupuserBean.getId());
                context.startActivity(intent);
                // The current screen is finished after the new one starts, so Back from the
                // profile does not return here; the cast throws ClassCastException if context is
                // not an Activity.
                Activity activity = (Activity) context;
                activity.finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return showUserInfoList == null ? 0 : showUserInfoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_touxiang)
        ImageView ivTouxiang;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_position)
        TextView tvUserPosition;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {

            // super stores the item view before ButterKnife binds the fields from it.
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
