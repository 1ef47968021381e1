/*
 * Shows a feed of events in a RecyclerView. Each card carries the poster's avatar, name and time,
 * a description, up to three picture thumbnails, the level and type, a voice clip, the names of
 * users who liked it, and the replies written inline. onBindViewHolder fills a card from the
 * DataBean at its position and wires its taps: a thumbnail opens SwipeActivity at that picture,
 * the voice row plays the clip and runs an animation for the clip's length, and the card opens
 * EventDetailsActivity with the event id. A private popup menu and dialogs send a like or a
 * comment to the server through OkHttpUtils, with the team, a timestamp and an MD5 token in the
 * URL. The event list and the comment popup state are static, so every adapter instance and the
 * static comment methods share them.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.EventListinfo;
import welrelia.com.oa.ui.Fragment.activity.EventDetailsActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.RecordUtil;

/**
 * 事件列表Adapter
 */

public class LegderListAdapter extends RecyclerView.Adapter<LegderListAdapter.MyViewHolder> {
    /**
     * Used for Glide, for starting activities and for building dialogs; showdialog casts it to
     * Activity, so comments need an Activity here.
     */
    public Context context;
    /**
     * Static, so building any new adapter replaces the list for every instance; the static
     * Commentrequest reads event ids from it.
     */
    static ArrayList<EventListinfo.DataBean> list;
    /**
     * Attached to the icon only when it is set before a row is bound, so setting it later affects
     * only rows bound after that.
     */
    private OnItemListener listener;
    private EventItemAdapter adapter;
    ArrayList<EventListinfo.DataBean.ReplyBean> list1=new ArrayList<>();
    private EventListinfo.DataBean dataBean;

    public LegderListAdapter(Context context, ArrayList<EventListinfo.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.eventlist_item, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Glide.with(context).load(list.get(position).getHead_url()).apply(new RequestOptions().placeholder(R.drawable.avatar_event_list_icon_2x).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.avatar_event_list_icon_2x)).into(holder.iv_hade);
        holder.tvname.setText(list.get(position).getName());
        holder.tvctime.setText(list.get(position).getCtime());
        // A null description shows the fallback text "暂无内容" in its place.
        if (list.get(position).getDesc() != null) {
            holder.tvcont.setText(list.get(position).getDesc());
        } else {
            holder.tvcont.setText("暂无内容");
        }
        final List<String> pics = list.get(position).getPics();
        // Every branch sets the visibility of all three slots because holders are recycled, and a
        // card that once showed three pictures must hide the slots it no longer uses. With five
        // pictures only the first three load; with two, slot three is hidden; with one, slots two
        // and three are hidden; with an empty or null list, all three are hidden.
        if (list.get(position).getPics() != null && !list.get(position).getPics().isEmpty()) {
            if (list.get(position).getPics().size() >= 3) {
                holder.iv_item1.setVisibility(View.VISIBLE);
                holder.iv_item2.setVisibility(View.VISIBLE);
                holder.iv_item3.setVisibility(View.VISIBLE);
                Glide.with(context).load(pics.get(0)).into(holder.iv_item1);
                Glide.with(context).load(pics.get(1)).into(holder.iv_item2);
                Glide.with(context).load(pics.get(2)).into(holder.iv_item3);
            }
            if (list.get(position).getPics().size() == 2) {
                holder.iv_item3.setVisibility(View.GONE);
                holder.iv_item1.setVisibility(View.VISIBLE);
                holder.iv_item2.setVisibility(View.VISIBLE);
                Glide.with(context).load(pics.get(0)).into(holder.iv_item1);
                Glide.with(context).load(pics.get(1)).into(holder.iv_item2);
            }
            if (list.get(position).getPics().size() == 1) {
                holder.iv_item2.setVisibility(View.GONE);
                holder.iv_item3.setVisibility(View.GONE);
                holder.iv_item1.setVisibility(View.VISIBLE);
                Glide.with(context).load(pics.get(0)).into(holder.iv_item1);
                holder.iv_item2.setVisibility(View.GONE);
            }
        } else {
            holder.iv_item3.setVisibility(View.GONE);
            holder.iv_item1.setVisibility(View.GONE);
            holder.iv_item2.setVisibility(View.GONE);
        }
        // Level A and type B are shown as "A-B".
        holder.tvtype.setText(list.get(position).getLevel() + "-" + list.get(position).getTypes());
        // voice_times is a count of seconds (the playback code multiplies it by 1000), so "12"
        // shows as 12''.
        holder.tvVicTime.setText(list.get(position).getVoice_times() + "''");
        List<EventListinfo.DataBean.LikeUsersBean> like_users = list.get(position).getLike_users();
            // getLike_users must not return null, because size() is called on it directly. Names
            // are joined with commas, so A, B and C give "A,B,C"; an empty list hides the whole
            // like row.
            if (list.get(position).getLike_users().size() > 0) {
                holder.llyzan.setVisibility(View.VISIBLE);
                StringBuffer sb=new StringBuffer();
                sb.append(like_users.get(0).getName());
                for (int i=1;i<like_users.size();i++) {
                    sb.append(","+like_users.get(i).getName());
                }
                holder.tvzan.setText(sb.toString());
            }else {
                holder.llyzan.setVisibility(View.GONE);
            }
                // Replies are rebuilt as new TextViews on each bind, and removeAllViews runs first
                // in both branches so a recycled card keeps no rows from its last event. getReply
                // must not return null, and the cast needs it to be an ArrayList.
                if (list.get(position).getReply().size()>0){
                holder.listview.removeAllViews();
                ArrayList<EventListinfo.DataBean.ReplyBean> reply = (ArrayList<EventListinfo.DataBean.ReplyBean>) list.get(position).getReply();
                for (int i=0;i<reply.size();i++){
                    TextView tv=new TextView(context);
                    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(20,2,2,2);
                    tv.setLayoutParams(lp);
                    String str=reply.get(i).getName()+" : "+reply.get(i).getContent();
                    SpannableStringBuilder style=new SpannableStringBuilder(str);
                    // The name and the rest get different colors: name "A" with content "ok" gives
                    // "A : ok", so index 0–1 takes the first color and 1–6, the separator
                    // included, takes the second.
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#556894")),0,reply.get(i).getName().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")),reply.get(i).getName().length(),str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(style);
                    holder.listview.addView(tv);
                    }
                    LogUtils.d("222222"+list1.size());
                }else {
                    holder.listview.removeAllViews();
                }
        // The check runs at bind time, so a row bound while no listener was set gets no icon
        // handler.
        if (listener != null) {
            //添加点击事件
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
                    listener.onClick(v, position);
                }
            });
        }
        // The voice row appears only when the event has a voice value.
        if (list.get(position).getVoice() != null) {
            holder.rly.setVisibility(View.VISIBLE);
        } else {
            holder.rly.setVisibility(View.GONE);
        }
        /**
         * 图片点击放大
         */
        holder.iv_item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SwipeActivity.class);
                // The full picture list is sent along with the index of the tapped slot as a
                // string ("0", "1" or "2"), so the viewer opens at that picture.
                intent.putExtra("imagelist", (Serializable) list.get(position).getPics());
                intent.putExtra("position", "0");
                intent.putExtra("select", "");
                context.startActivity(intent);
            }
        });
        holder.iv_item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SwipeActivity.class);
                intent.putExtra("imagelist", (Serializable) list.get(position).getPics());
                intent.putExtra("position", "1");
                intent.putExtra("select", "");
                context.startActivity(intent);
            }
        });
        holder.iv_item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SwipeActivity.class);
                intent.putExtra("imagelist", (Serializable) list.get(position).getPics());
                intent.putExtra("position", "2");
                intent.putExtra("select", "");
                context.startActivity(intent);
            }
        });
        /**
         * 点击播放语音和动画
         */
        holder.rly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the clip plays, the animated image takes the place of the still voice
                // icon.
                holder.ivVoiceAnmi.setVisibility(View.VISIBLE);
                holder.ivVoice.setVisibility(View.GONE);
                RecordUtil recordUtil = new RecordUtil();
                recordUtil.startPlay((String) list.get(position).getVoice(), false);
                holder.ivVoiceAnmi.setImageResource(R.drawable.animation_yunyin);
                // The cast holds only because animation_yunyin was set on this view just before.
                AnimationDrawable drawable = (AnimationDrawable) holder.ivVoiceAnmi.getDrawable();
                drawable.start();
                // 语音时长结束后隐藏动画
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.ivVoiceAnmi.setVisibility(View.GONE);
                        holder.ivVoice.setVisibility(View.VISIBLE);
                    }
                }, Long.parseLong(list.get(position).getVoice_times()) * 1000);
                LogUtils.d("录音时间",Long.parseLong(list.get(position).getVoice_times()));
            }
        });
        /**
         * 点击事件查看详情
         */
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //传递事件的ID
                LogUtils.d("iddddddd",list.get(position).getId());
                // The event id and the type "1" go to the detail screen as extras.
                context.startActivity(new Intent(context, EventDetailsActivity.class).putExtra("id",list.get(position).getId()).putExtra("type","1"));
            }
        });
        /**
         * 把重要的事件变成颜色
         */
        if ("重要".equals(list.get(position).getLevel())) {
            holder.llDengji.setBackgroundColor(Color.parseColor("#fbf8d1"));
            holder.lltouxiang.setBackgroundColor(Color.parseColor("#fbf8d1"));
            holder.setting.setBackgroundColor(Color.parseColor("#fbf8d1"));
            holder.tvImpClolor.setVisibility(View.VISIBLE);
        } else {
            holder.llDengji.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.lltouxiang.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.setting.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvImpClolor.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public interface OnItemListener {
        void onClick(View v, int position);
    }
    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    public interface OnLongItemListener {
        void onClick(View v, int position);

    }

    public void setOnLongItemListener(OnLongItemListener onLongItemListener) {
        this.onLongItemListener = onLongItemListener;
    }
    private OnLongItemListener onLongItemListener;


    /**
     * Finds every view of a card once so binding does no lookups; the private final fields stay
     * reachable because the adapter is the enclosing class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv, iv_item1, iv_item2, iv_item3, eventIv, iv_hade,ivVoice, ivVoiceAnmi;
        public TextView tvname, tvctime, tvcont, tvtype,tvzan, tvVicTime;
        public LinearLayout item,listview,llyzan;
        public RelativeLayout rly;
        public RadioGroup rgGroup;
        private final RelativeLayout setting;
        private final TextView tvImpClolor;
        private final LinearLayout llDengji;
        private final LinearLayout lltouxiang;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = (LinearLayout) itemView.findViewById(R.id.event_item_lly);
            tvVicTime = (TextView) itemView.findViewById(R.id.tv_start_recording);
            iv = (ImageView) itemView.findViewById(R.id.event_iv);
            listview=(LinearLayout) itemView.findViewById(R.id.itme_listview);
            iv_hade=itemView.findViewById(R.id.seting_iv_hade);
            tvname=(TextView) itemView.findViewById(R.id.seting_tv_name);
            // The time is shown in the view with id seting_tv_post.
            tvctime=(TextView) itemView.findViewById(R.id.seting_tv_post);
            tvcont = (TextView) itemView.findViewById(R.id.event_cont);
            iv_item1 = (ImageView) itemView.findViewById(R.id.event_iv_item1);
            iv_item3 = (ImageView) itemView.findViewById(R.id.event_iv_item3);
            iv_item2 = (ImageView) itemView.findViewById(R.id.event_iv_item2);
            eventIv = (ImageView) itemView.findViewById(R.id.event_iv);
            tvtype = (TextView) itemView.findViewById(R.id.event_types);
            llyzan=itemView.findViewById(R.id.lly_zan);
            ivVoice = (ImageView) itemView.findViewById(R.id.iv_voice);
            ivVoiceAnmi = (ImageView) itemView.findViewById(R.id.iv_voice_animal);
            rly = (RelativeLayout) itemView.findViewById(R.id.start_recording);
            setting = (RelativeLayout) itemView.findViewById(R.id.setting_rly_personal);
            tvzan=(TextView) itemView.findViewById(R.id.zan);
            iv_item3 = (ImageView) itemView.findViewById(R.id.event_iv_item3);
            tvImpClolor = (TextView) itemView.findViewById(R.id.tv_important_color);
            llDengji = (LinearLayout) itemView.findViewById(R.id.ll_dengji);
            lltouxiang = (LinearLayout) itemView.findViewById(R.id.ll_touxiang);
        }
    }
    /**
     * Set by show() and dismissed by each of its menu items before that item's action runs.
     */
    private PopupWindow pop;
    private PopupWindow mPopWindow;

    /**
     * Builds the action popup for a card: saysome sends the like request, police opens the comment
     * input, zhibai just closes the popup, and gengduo opens the dialog with more actions.
     */
    private void show(Context context, MyViewHolder holder, final int position) {
        View view = View.inflate(context, R.layout.responsepoupwindos, null);
        View saysomthing = view.findViewById(R.id.saysome);
        saysomthing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                Pointrequest(position);
            }
        });
        View police = view.findViewById(R.id.police);
        police.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                showdialog(position);
            }
        });
        View zhibai = view.findViewById(R.id.zhibai);
        zhibai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        View gengduo = view.findViewById(R.id.gengduo);
        gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                showd(position);
            }
        });

        // Focus, a background drawable and outside touch together let a touch outside the popup
        // close it.
        pop = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // measure(0, 0) measures with unspecified bounds to get the popup's size before it is
        // shown. The negated size shifts the drop-down, so a 300×100 popup gets offsets of −300
        // and −100: its right edge meets the icon's left edge and its bottom meets the icon's
        // bottom.
        view.measure(0, 0);
        int mShowMorePopupWindowWidth = -view.getMeasuredWidth();
        int mShowMorePopupWindowHeight = -view.getMeasuredHeight();
        Log.e("rewidth", view.getWidth() + "");
        pop.showAsDropDown(holder.iv, mShowMorePopupWindowWidth, mShowMorePopupWindowHeight);
    }

    /**
     * 更多操作对话框
     *
     * @param position
     */
    private void showd(final int position) {
        // The content view is set after show(), since AlertDialog installs its own layout when it
        // is first shown and would replace a view set before that.
        View contentView = LayoutInflater.from(context).inflate(R.layout.event_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setContentView(contentView);
        Button tv_dianhua = (Button) contentView.findViewById(R.id.picdialog_xj1);
        Button tv_jingxin = (Button) contentView.findViewById(R.id.picdialog_xc1);
        Button tv_zhuanfa = (Button) contentView.findViewById(R.id.picdialog_xc2);
        Button tv_quxiao = (Button) contentView.findViewById(R.id.picdialog_qx1);
        tv_dianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the event's phone number filled in;
                // nothing is called until the user confirms.
                Uri data = Uri.parse("tel:" + list.get(position).getPhone());
                intent.setData(data);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        tv_jingxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 点赞接口
     *
     * @param position
     */
    private void Pointrequest(int position) {
        // Sends the like as a GET, with the event id, team, timestamp and token as path segments
        // of the URL.
        String id = list.get(position).getId();
        // The team takes two lookups: the value stored under UserSP.Max_organize is then used as
        // the key for a second read.
        String team = PreferenceUtils.getString(context, PreferenceUtils.getString(context, UserSP.Max_organize));
        String timeMillis = MyApplication.getTimeMillis();
        // The access token is an MD5 digest made from MyApplication's timestamp.
        String md5 = MyApplication.getMD5(MyApplication.getTimeMillis());
        String url = "http://app.example/index.php?s=/App/Inventory/clickLike/cid/" + id + "/team/" + team + "/time_stamp/" + timeMillis + "/access_token/" + md5;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * 评论列表页的连接口
     */
    private static void Commentrequest(int position, String content, Context context) {
        // Posts the comment as the event_id and content form fields; the team, timestamp and token
        // go in the URL path the same way as for a like.
        String team = PreferenceUtils.getString(context, PreferenceUtils.getString(context, UserSP.Max_organize));
        String timeMillis = MyApplication.getTimeMillis();
        String md5 = MyApplication.getMD5(MyApplication.getTimeMillis());
        String url = "http://app.example/index.php?s=/App/Inventory/contentReply/team/" + team + "/time_stamp/" + timeMillis + "/access_token/" + md5;
        OkHttpUtils.post().url(url).addParams("event_id", list.get(position).getId()).addParams("content", content).build().execute(new StringCallback() {


            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * The inflated view only serves as the anchor given to showAtLocation, and the static callback
     * field is passed back into liveCommentEdit.
     */
    private void showdialog(final int position) {
        View view = View.inflate(context, R.layout.evenlist_dialog_item, null);
        liveCommentEdit((Activity) context, view, liveCommentResult, position);
    }

    /**
     * These are created on the first call and reused by every later call from any adapter, so the
     * edit box keeps whatever text was left in it.
     */
    public static View commentView = null;// 评论主view
    public static PopupWindow commentPopup = null;// 弹出框
    public static EditText popup_live_comment_edit;// 弹出框中间评论
    public static TextView popup_live_comment_send;// 弹出框中间发送按钮的改变
    /**
     * Holds the trimmed text of the last send tap that went through.
     */
    public static String result = "";// 返回的结果
    public static liveCommentResult liveCommentResult = null;// 定义的callback 回调

    public static void liveCommentEdit(final Activity context, View param,
                                       final LegderListAdapter.liveCommentResult commentResult, final int position) {
        // Overwritten on every call, so only the callback from the latest call is kept.
        liveCommentResult = commentResult;
        if (commentView == null) {
            commentView = context.getLayoutInflater().inflate(
                    R.layout.evenlist_dialog_item, null);
        }
        if (commentPopup == null) {
            commentPopup = new PopupWindow(commentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        commentPopup.setFocusable(true);
        commentPopup.setOutsideTouchable(true);
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup
                .setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE lets the window resize around the keyboard, so the input row at the bottom
        // stays visible.
        commentPopup
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown full width at the bottom of the window that holds the anchor.
        commentPopup.showAtLocation(param, Gravity.BOTTOM, 0, 0);// 弹出框显示的位置
        popup_live_comment_edit = (EditText) commentView
                .findViewById(R.id.popup_live_comment_edit);
        popup_live_comment_send = (TextView) commentView
                .findViewById(R.id.popup_live_comment_send);

        // A new listener is set on each call, so it uses the position of the latest call. Text
        // that is empty after trimming does nothing, while "  hi " is sent as "hi" and closes the
        // popup.
        popup_live_comment_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                result = popup_live_comment_edit.getText().toString().trim();
                if (result.length() != 0) {
                    commentPopup.dismiss();
                    Commentrequest(position, result,context);
                }

            }
        });

        commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }

        });


        // After 200 ms a Timer thread toggles the soft keyboard, which gives the popup time to
        // show and take focus, so the keyboard opens with it.
        Timer timer = new Timer();
        TimerTask tast = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        };
        timer.schedule(tast, 200);

    }

    // 评论的一个callback
    public interface liveCommentResult {
        void onResult(boolean b, String result);
    }

}
