/*
 * Fills a ListView with friend rows, each showing a name and an avatar, and handles taps and long
 * presses on those rows. getView reuses row views through ViewHolder and fills each row from the
 * MaillistBean at its position. A tap opens PersonalActivity with the friend's id and head URL. A
 * long press shows a popup whose button calls requestdel and then removes the row from the list.
 * The list given to the constructor is the same object the adapter keeps, so a removal here also
 * changes the caller's list. requestdel sends a GET built from stored user data and a timestamp
 * token, and it only logs the reply or shows a toast.
 */
package welrelia.com.oa.ui.Fragment.adapter.conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.draft.AllFriendBean;
import welrelia.com.oa.ui.Fragment.activity.communication.CommunicationActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.PersonalActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class CommunicationFriendLVAdapter extends BaseAdapter {
    /**
     * The caller's own list backs the rows. getCount treats null as empty, but getItem and getView
     * index into it directly.
     */
    List<AllFriendBean.MaillistBean> groupList;
    private Context context;
    private Window window;
    private WindowManager windowManager;
    /**
     * 自定义构造函数，将Context传递进来。
     *
     * @param groupList
     * @param context
     */
    public CommunicationFriendLVAdapter(List<AllFriendBean.MaillistBean> groupList, Context context, WindowManager windowManager, Window window) {
        this.groupList = groupList;
        this.context = context;
        this.window = window;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView draws nothing instead of failing.
        return groupList == null ? 0 : groupList.size();
    }

    public Object getItem(int i) {
        return groupList.get(i);
    }

    public long getItemId(int i) {
        // The row position is also the id, so ids move down by one for every row below a removed
        // one.
        return i;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Only a new row is inflated and tagged with its ViewHolder. A reused row gets its holder
        // back from the tag, so list_item must contain both bound ids.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.list_item, viewGroup, false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        // The bean is read on every bind, so the listeners set below always capture the friend
        // shown in this row right now.
        final AllFriendBean.MaillistBean grouplistBean = groupList.get(position);
        LogUtils.d("请求的数据----", groupList.toString());
        viewHolder.tvUname.setText(grouplistBean.getName());

        // A null or empty head URL falls back to the bundled avatar. The else branch also replaces
        // any image left over from a reused row.
        if (!TextUtils.isEmpty(grouplistBean.getHead_url())){
            Glide.with(context).load(grouplistBean.getHead_url())
                    .into(viewHolder.headSculpture);
        }else {
            viewHolder.headSculpture.setImageResource(R.drawable.avatar_small_icon_2x);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This cast requires the adapter's context to be a CommunicationActivity. Any
                // other Context throws ClassCastException when the row is tapped.
                CommunicationActivity activity = (CommunicationActivity) context;

                Intent intent = new Intent();
                // PersonalActivity receives the friend through the extras "id" and "headimage".
                intent.putExtra("id",grouplistBean.getId());
                intent.putExtra("headimage",grouplistBean.getHead_url());
                intent.setClass(context, PersonalActivity.class);
                activity.startActivity(intent);

            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                LogUtils.e("好友长按",position);
                View contentView = LayoutInflater.from(context).inflate(
                        R.layout.popupwiindows_del, null);
                // The final true argument makes the popup focusable, so it takes touch input until
                // it is dismissed.
                final PopupWindow mPopWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                ImageView delFriend = (ImageView) contentView.findViewById(R.id.friend_del);
                delFriend.setImageResource(R.drawable.del);

                delFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is removed and redrawn at once, without waiting for the server
                        // reply. position is the index captured when this row view was last bound.
                        requestdel(grouplistBean.getId());
                        groupList.remove(position);
                        notifyDataSetChanged();
                        mPopWindow.dismiss();
                    }
                });

                mPopWindow.setFocusable(true);
                mPopWindow.setOutsideTouchable(true);
                // Setting a background together with outside-touchable lets a tap outside the
                // popup dismiss it.
                mPopWindow.setBackgroundDrawable(new BitmapDrawable());

                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The popup is centred on the row horizontally and then moved 140 px left, and it
                // is placed half a row above the row's top. For example, a row at (0, 800) that is
                // 1080 wide and 120 high gives the point (400, 740).
                mPopWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                        location[0] + view.getWidth() / 2 - 140,
                        location[1] - view.getHeight() / 2);

                //popupwindow pop框消失背景变色
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Sets the window back to full opacity when the popup closes.
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.alpha = 1.0f;
                        window.setAttributes(lp);
                    }
                });

                return true;
            }
        });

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


    public void requestdel(final String id) {
        LogUtils.d(">>>删除网址 =http://app.example/index.php?s=App/Message/delUserMail/muid/"+id+"/uid/"
                +PreferenceUtils.getString(context, UserSP.USERID,""));
        String uid = PreferenceUtils.getString(context, UserSP.USERID,"");
        // The team is read in two steps: the value stored under Max_organize is used as the key
        // for a second lookup.
        String team = PreferenceUtils.getString(context, PreferenceUtils.getString(context, UserSP.Max_organize));
        // The path carries the friend id, the user id, the team, a timestamp and an access token
        // made from MyApplication.getTimeMillis().
        String url =  "http://app.example/index.php?s=App/Message/delUserMail"+
                "/muid/"+id+"/uid/"+
                uid+"/"+"team/"+
                team
                +"/time_stamp/"+
                MyApplication.getTimeMillis()+"/"+"access_token/"+
                MyApplication.getMD5(MyApplication.getTimeMillis())  ;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d(">>>删除网址错误");

                    }

                    @Override
                    public void onResponse(String response) {
                        // The body is not parsed, so any reply that arrives shows this toast.
                        ShowToast.show(context,"删除成功");
                    }
                });
    }
}
