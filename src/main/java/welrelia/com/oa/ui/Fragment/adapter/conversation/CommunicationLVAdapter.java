/*
 * Lists the user's groups in a ListView, opens a group chat on tap and leaves the group on long
 * press. getView reuses rows through ViewHolder and shows each GrouplistBean's name with a fixed
 * icon. A tap starts a RongIM group chat and reports the session to the server through addHhuiHua.
 * A long press shows a popup whose button calls delResquse. Leaving a group happens in this order:
 * the quitGroup request runs first. If it replies with status 1 and result 1, a groupSync request
 * is sent and the local RongIM conversation is removed. The row is dropped from the shared list
 * and the view refreshed only after that removal succeeds.
 */
package welrelia.com.oa.ui.Fragment.adapter.conversation;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AllGroupBean;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class CommunicationLVAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as the same object, so removals made in delResquse also show up in
     * the caller's list.
     */
    List<AllGroupBean.GrouplistBean> groupList;
    private Context context;
    private Window window;
    /**
     * Only used to read the display metrics in the long-press handler.
     */
    private WindowManager windowManager;
    /**
     * 自定义构造函数，将Context传递进来。
     *
     * @param groupList
     * @param context
     */
    public CommunicationLVAdapter(List<AllGroupBean.GrouplistBean> groupList, Context context, WindowManager windowManager, Window window) {
        this.groupList = groupList;
        this.context = context;
        this.windowManager = windowManager;
        this.window = window;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return groupList == null ? 0 : groupList.size();
    }

    public Object getItem(int i) {
        return groupList.get(i);
    }

    public long getItemId(int i) {
        // The row position is also the id, so ids move down when a row is removed.
        return i;
    }

    @Override
    public View getView(final int CurrentItem, View itemView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Only a new row is inflated and tagged with its ViewHolder. A reused row gets its holder
        // back from the tag.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.list_item, viewGroup, false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }

        final AllGroupBean.GrouplistBean grouplistBean = groupList.get(CurrentItem);
        LogUtils.d("请求的数据----", groupList.toString());
        viewHolder.tvUname.setText(grouplistBean.getGroupname());
        // Every row gets the same head_icon, and group head URLs are not loaded here.
        viewHolder.headSculpture.setImageResource(R.drawable.head_icon);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chat screen opens first. addHhuiHua then reports the session in the
                // background, and its result does not affect the chat.
                RongIM.getInstance().startGroupChat(context,
                        grouplistBean.getGroupid(), grouplistBean.getGroupname());

                addHhuiHua(grouplistBean.getGroupid());
            }
        });


        //长按退出群组，成功后刷新界面
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                LogUtils.d("长按--444---");
                View contentView = LayoutInflater.from(context).inflate(
                        R.layout.popupwiindows_del, null);
                final PopupWindow mPopWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                ImageView delImage = (ImageView) contentView.findViewById(R.id.friend_del);
                delImage.setImageResource(R.drawable.del_group);

                delImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the group id decides which row is removed later. CurrentItem is
                        // passed along, but delResquse finds the row by matching the id, so the
                        // right row is removed even if the list has shifted.
                        delResquse(grouplistBean.getGroupid(),CurrentItem);

                        // The popup closes straight away. The outcome of leaving arrives later
                        // through the network and RongIM callbacks.
                        mPopWindow.dismiss();
                    }
                });

                DisplayMetrics metric = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metric);
                int width = metric.widthPixels;  // 宽度（PX）
                int height = metric.heightPixels;  // 高度（PX）

                mPopWindow.setFocusable(true);
                mPopWindow.setOutsideTouchable(true);
                // A background combined with outside-touchable lets a tap outside the popup
                // dismiss it.
                mPopWindow.setBackgroundDrawable(new BitmapDrawable());

                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Places the popup the same way as in the friend list. For example, a row at (0,
                // 800) that is 1080 by 120 gives the point (400, 740).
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
        @BindView(R.id.ll_iteam)
        LinearLayout llIteam;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends a GET with the group id as friend_id and the stored user id. Unlike the other
     * requests, this one carries no team, timestamp or token.
     */
    public void addHhuiHua(final String groupid) {
        String url = "http://app.example/index.php?s=App/Message/addSession" +
                "/friend_id/" + groupid +
                "/uid/" + PreferenceUtils.getString(context, UserSP.USERID, "");
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.i("添加会话失败", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseBean baseBean = MyApplication.getGson().fromJson(response, BaseBean.class);
                        int status = baseBean.getStatus();
                        int result = baseBean.getResult();
                        // Only status 1 together with result 1 is logged as success. Any other
                        // pair produces no output.
                        if (status == 1 && result == 1) {
                            LogUtils.i("添加会话成功", "添加会话成功");
                        }
                    }
                });

    }

    /**
     * Asks the server to quit the group and then tidies up local state. The position argument is
     * not read, because the row is found again by its group id once the RongIM removal succeeds.
     */
    private void delResquse(final String groupId,final int position) {
        final String uid = PreferenceUtils.getString(context, UserSP.USERID, "");
        // The team is read in two steps: the value stored under Max_organize is used as the key
        // for a second lookup.
        final String team = PreferenceUtils.getString(context, PreferenceUtils.getString(context, UserSP.Max_organize));
        final String url = "http://app.example/index.php?s=App/Message/quitGroup" +
                "/uid/" + uid +"/groupid/"+groupId+
                "/team/" + team +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("退出群组的url",url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d("delResquse--errpr", e);

                    }

                    @Override
                    public void onResponse(String response) {
                        String result = response;
                        BaseBean bean = MyApplication.getGson().fromJson(result, BaseBean.class);
                        // Processing continues only when status is 1 and result is 1. Otherwise no
                        // row is removed and no toast is shown.
                        if (bean.getStatus() == 1 && bean.getResult() == 1) {
                            // groupSync is sent alongside the conversation removal, and its reply
                            // is only logged.
                            groupSync();
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                                    groupId, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            // Finds the row by group id and stops at the first
                                            // match, since the list may have changed since the
                                            // popup opened. If no row matches, nothing is removed,
                                            // but the view still refreshes and the success toast
                                            // still shows.
                                            for (int i = 0; i < groupList.size(); i++) {
                                                if (groupId.equals(groupList.get(i).getGroupid())) {
                                                    groupList.remove(i);
                                                    break;
                                                }
                                            }
                                            notifyDataSetChanged();
                                            ShowToast.show(context, "退出群组成功");
                                        }
                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            // At this point the server has already accepted the
                                            // quit. Only the local conversation removal failed, so
                                            // the row stays in the list.
                                            ShowToast.show(context, "退出群组失败");
                                        }
                            });
                        }
                    }
                });
    }

    /**
     * Sends a group sync request with the stored user id, the team and a timestamp token. The
     * reply or error is only logged.
     */
    private void groupSync(){
        String uid = PreferenceUtils.getString(context,UserSP.USERID);
        String team = PreferenceUtils.getString(context, PreferenceUtils.getString(context, UserSP.Max_organize));
        String url = "http://app.example/index.php?s=App/Message/groupSync"+
                "/uid/"+uid+
                "/team/"+team+
                "/time_stamp/"+MyApplication.getTimeMillis()+
                "/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d("wll88-------------", "失败----" + e.toString());
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("wll88--------------------", s);
            }
        });
    }

}
