/*
 * Shows one event's details. initData wires the buttons, reads the event id from the intent and
 * calls request(). request() fetches the event from the OA server, parses it with Gson and hands
 * the event bean to eventData(), which fills the text views, picture grid, voice player and like
 * and reply counts. Liking (Pointrequest) and replying (Commentrequest) each send a request and,
 * on a response, call request() again so the screen is rebuilt from fresh data. Replies are typed
 * in an inline row that replaces the bottom radio bar, and any touch on the scroll view collapses
 * it again. The location, avatar and assign buttons open other screens with values cached from the
 * last loaded event.
 */
package welrelia.com.oa.ui.Fragment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.EventDateinfo;
import welrelia.com.oa.model.EventListinfo;
import welrelia.com.oa.model.NewEinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import welrelia.com.oa.ui.Fragment.adapter.EventDatePinglunAdapter;
import welrelia.com.oa.ui.Fragment.adapter.EventDateZanAdapter;
import welrelia.com.oa.ui.Fragment.adapter.event.GatewayAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.RecordUtil;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

/**
 * 事件详情
 */

public class EventDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Root scroll view. initData passes it to setTouchListener so that a touch anywhere inside
     * closes the inline reply row.
     */
    @BindView(R.id.srcollview)
    ScrollView srcollview;

    @BindView(R.id.event_details_weizhi)
    TextView eventDetailsWeizhi;
    @BindView(R.id.event_details_type)
    TextView eventDetailsType;
    @BindView(R.id.event_details_bianhao)
    TextView eventDetailsBianhao;
    @BindView(R.id.event_details_canyu)
    TextView eventDetailsCanyu;
    @BindView(R.id.event_details_dengji)
    TextView eventDetailsDengji;
    @BindView(R.id.event_details_tvcontent)
    TextView eventDetailsTvcontent;
    /**
     * Shows either the reply list or the like list; the two tab buttons swap which adapter it
     * holds.
     */
    @BindView(R.id.event_listview)
    NoScrollListView listview;


    /**
     * Bottom action bar. It is hidden while rlShowsend, the inline reply row, is shown, and every
     * place that changes one also changes the other.
     */
    @BindView(R.id.event_details_rg)
    RadioGroup eventDetailsRg;
    /**
     * Tab buttons above the list: zan selects the like adapter and huifu the reply adapter. Their
     * text also carries the counts set in eventData.
     */
    @BindView(R.id.event_details_zan)
    RadioButton eventDetailsZan;
    @BindView(R.id.event_details_huifu)
    RadioButton eventDetailsHuifu;

    /**
     * Like button. Its background is switched by whether_like each time eventData runs.
     */
    @BindView(R.id.event_details_rg_zan)
    RadioButton eventDetailsRgZan;
    @BindView(R.id.event_details_rg_huifu)
    RadioButton eventDetailsRgHuifu;
    @BindView(R.id.event_details_rg_zhipai)
    RadioButton eventDetailsRgZhipai;
    @BindView(R.id.event_details_rg_gengduo)
    RadioButton eventDetailsRgGengduo;
    @BindView(R.id.event_details_tvtext)
    TextView eventDetailsTvtext;
    @BindView(R.id.event_details_plrg)
    RadioGroup eventDetailsPlrg;
    @BindView(R.id.setting_rly_personal)
    RelativeLayout settingRlyPersonal;
    /**
     * Picture grid, laid out three per row, backed by adapter over list.
     */
    @BindView(R.id.gatway_RecyclerView)
    RecyclerView gatwayRecyclerView;
    @BindView(R.id.seting_iv_hade)
    ImageView setingIvHade;
    @BindView(R.id.seting_tv_name)
    TextView setingTvName;
    @BindView(R.id.seting_tv_post)
    TextView setingTvPost;
    @BindView(R.id.event_details_ivlly)
    LinearLayout eventDetailsIvlly;
    @BindView(R.id.event_details_daohang)
    TextView eventDetailsDaohang;
    @BindView(R.id.popup_live_comment_edit)
    EditText popupLiveCommentEdit;
    @BindView(R.id.popup_live_comment_send)
    TextView popupLiveCommentSend;
    /**
     * Inline reply row (edit text plus send), shown by showdialog in place of eventDetailsRg.
     */
    @BindView(R.id.rl_showsend)
    RelativeLayout rlShowsend;
    @BindView(R.id.tv_start_recording)
    TextView tvStartRecding;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_voice_animal)
    ImageView ivVoiceAnimal;
    /**
     * Voice clip row, visible only when the loaded event has a voice value; tapping it plays the
     * clip.
     */
    @BindView(R.id.start_recording)
    RelativeLayout rly;

    //列表
    ArrayList<String> list = new ArrayList<>();
    /**
     * Backing lists for zadapter and pladapter; eventData clears both on each load.
     */
    ArrayList<NewEinfo.InfoBean.LikeUsersBean> zlist = new ArrayList<>();
    ArrayList<NewEinfo.InfoBean.ReplyBean> plist = new ArrayList<>();
    //点赞列表
    EventDateZanAdapter zadapter;
    //回复列表
    EventDatePinglunAdapter pladapter;

    //是否点过赞的标志
    private boolean ischeck;
    /**
     * Event id from the intent extra "id". It is used as cid in the detail and like URLs and as
     * event_id when replying.
     */
    private GatewayAdapter adapter;
    private String id;
    private EventListinfo.DataBean dataBean;
    private EventDateinfo eventDateinfo;
    private String uid;
    /**
     * Date parts of the event's ctime, passed with uid and online to TrajectoryActivity when the
     * avatar is tapped.
     */
    private String nian;
    private String yue;
    private String day;
    /**
     * Coordinates and address kept as strings from the last load. The navigation button parses
     * them with Double.valueOf and does nothing while any of them is null.
     */
    private String longitude;
    private String latitude;
    private String address;
    private String online;
    /**
     * Event from the latest successful request(); it stays null until the first response arrives.
     */
    private EventDateinfo.EventBean eventBean;

    /**
     * These are static, so the popup and its inflated view are created once and reused by every
     * later liveCommentEdit call, across instances of this activity.
     */
    public static PopupWindow commentPopup = null;
    public static View commentView = null;
    /**
     * Holds the last trimmed, non-empty text sent from the popup's send button.
     */
    public static String result = "";
    public static liveCommentResult liveCommentResult = null;
    public static EditText popup_live_comment_edit;
    public static TextView popup_live_comment_send;
    private RetrofitService restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_event_details;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics library can time this page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void initData() {
        setTitleText("事件详情");
        // Registers this activity with MyApplication; the back arrow only finishes it.
        MyApplication.add(this);
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapters are created before request() so that eventData can notify them when the
        // response arrives.
        zadapter = new EventDateZanAdapter(zlist);
        pladapter = new EventDatePinglunAdapter(plist);
        // Each tap flips ischeck but sends the same like request either way. The icon is then
        // reset from whether_like by the request() that follows the response.
        eventDetailsRgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ischeck) {
                    ischeck = false;
                    Pointrequest(id);
                } else {
                    ischeck = true;
                    Pointrequest(id);
                }
            }
        });

        eventDetailsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the more button reacts here; it opens the popup built in Show().
                if (checkedId == R.id.event_details_rg_gengduo) {
                    Show();
                }
            }
        });
        // Gives the scroll view and all of its descendants a touch listener that closes the reply
        // row.
        setTouchListener(srcollview);
        eventDetailsDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers taps made before the first response has filled the
                // coordinates.
                if (longitude != null && latitude != null && address != null) {
                    startActivity(new Intent(EventDetailsActivity.this, NavigationActivity.class)
                            .putExtra("longitude", Double.valueOf(longitude))
                            .putExtra("latitude", Double.valueOf(latitude))
                            .putExtra("address", address)
                            .putExtra("type", "1")
                    );
                }
            }
        });
        setingIvHade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's trajectory for the event's day, using the uid and date parts
                // cached by eventData. Before the first load these extras are null.
                startActivity(new Intent(EventDetailsActivity.this, TrajectoryActivity.class)
                        .putExtra("uid", uid)
                        .putExtra("nian", nian)
                        .putExtra("yue", yue)
                        .putExtra("day", day)
                        .putExtra("online", online)
                );
            }
        });

        // The id must be read before request(), which builds it into the URL.
        id = getIntent().getStringExtra("id");
        dataBean = (EventListinfo.DataBean) getIntent().getSerializableExtra("dataBean");
        LogUtils.d("id" + id);

        // The call is asynchronous; the views are filled later, in eventData, from the response
        // callback.
        request();

        // Replies are the default tab, so the list starts on pladapter.
        eventDetailsHuifu.setChecked(true);
        listview.setAdapter(pladapter);
        pladapter.notifyDataSetChanged();
        eventDetailsZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab text turns orange and the other turns gray. Setting a new
                // adapter makes the list redraw from that source.
                eventDetailsZan.setTextColor(Color.parseColor("#f7963f"));
                eventDetailsHuifu.setTextColor(Color.parseColor("#888888"));

                listview.setAdapter(zadapter);

                zadapter.notifyDataSetChanged();
            }
        });

        eventDetailsHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventDetailsZan.setTextColor(Color.parseColor("#888888"));
                eventDetailsHuifu.setTextColor(Color.parseColor("#f7963f"));

                listview.setAdapter(pladapter);

                pladapter.notifyDataSetChanged();

            }
        });

        adapter = new GatewayAdapter(this, list);
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        gatwayRecyclerView.setLayoutManager(mgr);
        gatwayRecyclerView.setAdapter(adapter);
        // Sizes the list to whatever rows its adapter holds at this point.
        setListViewHeightBasedOnChildren(listview);
    }

    /**
     * Sets the ListView's height to the total of its rows so that it shows every item inside the
     * scroll view. Each row is built through getView with no recycled view and then measured. For
     * example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px. Returns without
     * changes when no adapter is set.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Opens the inline reply row: it hides the action bar, shows the edit row, focuses the edit
     * text and toggles the soft keyboard 200 ms later on a Timer thread.
     */
    private void showdialog() {
        eventDetailsRg.setVisibility(View.GONE);
        rlShowsend.setVisibility(View.VISIBLE);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);

        // Focus is requested so that the keyboard, once toggled, types into this field.
        popupLiveCommentEdit.setFocusable(true);
        popupLiveCommentEdit.setFocusableInTouchMode(true);
        popupLiveCommentEdit.requestFocus();

        // Send restores the action bar and posts the text as it is, including empty text. It then
        // clears the field and hides the keyboard.
        popupLiveCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventDetailsRg.setVisibility(View.VISIBLE);
                rlShowsend.setVisibility(View.GONE);
                Commentrequest(popupLiveCommentEdit.getText().toString());
                popupLiveCommentEdit.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(popupLiveCommentEdit.getWindowToken(), 0);
            }
        });
    }

    /**
     * Shows a bottom PopupWindow with its own edit text and send button, and opens the keyboard
     * after 200 ms. The send button stores the trimmed text in the static result field and
     * dismisses the popup only when that text is non-empty. A dismissal from any cause hides the
     * keyboard. The passed callback is kept in the static liveCommentResult field.
     */
    public void liveCommentEdit(final Activity context, View view, liveCommentResult commentResult) {
        liveCommentResult = commentResult;
        // 一个自定义的布局，作为显示的内容
        if (commentView == null) {
            commentView = context.getLayoutInflater().inflate(
                    R.layout.evenlist_dialog_item, null);
        }
        if (commentPopup == null) {
            commentPopup = new PopupWindow(commentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        commentPopup.setFocusable(true);// 获取焦点
        commentPopup.setOutsideTouchable(true);// 设置控件之外点击否关闭
        // A background drawable is set so that touches outside the popup can dismiss it.
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set on the line above, leaving ADJUST_RESIZE in effect.
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        commentPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Looked up from the shared inflated view, so both static fields point at views inside the
        // reused popup.
        popup_live_comment_edit = (EditText) commentView.findViewById(R.id.popup_live_comment_edit);
        popup_live_comment_send = (TextView) commentView.findViewById(R.id.popup_live_comment_send);

        // 监听发送按钮
        popup_live_comment_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result = popup_live_comment_edit.getText().toString().trim();
                if (result.length() != 0) {
                    popup_live_comment_edit.setText("");
                    commentPopup.dismiss();
                }
            }
        });

        // 监听PopupWindow关闭事件
        commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(popup_live_comment_edit.getWindowToken(), 0);
            }
        });

        //自动弹出键盘
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }

    /**
     * 评论
     */
    private void Commentrequest(String result) {
        // Posts a reply with event_id and content form fields. As in the other requests, the team
        // path segment is read by using the stored Max_organize value itself as the preference
        // key. A response reloads the event through request() so the counts refresh; onError does
        // nothing, leaving the screen unchanged.
        String url = "http://oa-server.example/index.php?s=/App/Inventory/contentReply/uid/" +
                PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        OkHttpUtils.post().url(url)
                .addParams("event_id", id)
                .addParams("content", result)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        request();
                    }
                });
    }

    /**
     * 点赞
     */
    private void Pointrequest(String id) {
        // Sends a GET like request for the given event id; this code does not decide whether the
        // like is added or removed. On a response it logs and reloads through request(), which
        // resets the like icon from whether_like.
        String url = "http://oa-server.example/index.php?s=/App/Inventory/clickLike" +
                "/cid/" + id +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("::::::" + response);
                        request();
                    }
                });
    }

    /*
       获取一条动态详情
        cid 该条动态id
        uid 查看者id
        team 所属团队（取最大团队id）
        time_stamp
        access_token
    */
    private void request() {
        // The URL path carries cid, the viewer's uid, team, a timestamp and an access_token that
        // MyApplication.getMD5 computes from a timestamp.
        String url = "http://oa-server.example/index.php?s=/App/Inventory/getOneInfo" +
                "/cid/" + id +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        LogUtils.d("::::::url" + url);

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("::::::" + response);

                        // Gson maps the JSON into EventDateinfo. A result of 1 leads to eventData;
                        // any other value shows a toast and closes the screen.
                        eventDateinfo = MyApplication.getGson().fromJson(response, EventDateinfo.class);
                        if (eventDateinfo.getResult() == 1) {
                            eventBean = eventDateinfo.getEvent();
                            eventData();
                        } else {
                            ShowToast.show(EventDetailsActivity.this, "事件丢失,请联系后台管理员");
                            finish();
                        }
                    }
                });
    }

    private void eventData() {
        // The views are filled only when the intent's type extra is "1".
        if (getIntent().getStringExtra("type").equals("1")) {
            Glide.with(this).load(eventBean.getHead_url())
                    .apply(new RequestOptions().placeholder(R.drawable.avatar_event_list_icon_2x)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.avatar_event_list_icon_2x))
                    .into(setingIvHade);

            // ctime must start with ten characters holding three '-'-separated fields; split[2]
            // throws if fewer are present.
            String[] split = eventBean.getCtime().substring(0, 10).split("-");
            nian = split[0];
            yue = split[1];
            day = split[2];

            // Both lists are cleared and their adapters notified, so each reload starts from empty
            // lists.
            zlist.clear();
            plist.clear();
            zadapter.notifyDataSetChanged();
            pladapter.notifyDataSetChanged();
            uid = eventBean.getUid();
            setingTvName.setText(eventBean.getName());
            setingTvPost.setText(eventBean.getCtime());

            eventDetailsTvcontent.setText(eventBean.getDesc());
            eventDetailsWeizhi.setText(eventBean.getAddress());
            eventDetailsType.setText(eventBean.getTypes());
            eventDetailsDengji.setText(eventBean.getLevel());
            eventDetailsBianhao.setText(eventBean.getEvent_num());
            eventDetailsCanyu.setText(eventBean.getJoin_user());
            // The tab labels show counts from the response; for example, three like users give "点赞
            // 3".
            eventDetailsZan.setText("点赞 " + eventBean.getLike_users().size());
            eventDetailsHuifu.setText("回复 " + eventBean.getReply().size());
            longitude = eventBean.getLongitude();
            latitude = eventBean.getLatitude();
            address = eventBean.getAddress();
            online = eventBean.getOnline();
            // The duration is shown with a '' suffix; for example, voice_times "5" displays 5''.
            tvStartRecding.setText(eventBean.getVoice_times() + "''");
            // whether_like equal to 1 selects one of the two like icons; any other value selects
            // the other.
            if (eventBean.getWhether_like() == 1) {
                eventDetailsRgZan.setBackgroundResource(R.drawable.aaaaaa);
            } else {
                eventDetailsRgZan.setBackgroundResource(R.drawable.fabulous);
            }
            if (eventBean.getVoice() != null) {
                rly.setVisibility(View.VISIBLE);
                rly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap creates a new RecordUtil, starts playback of the voice value
                        // and swaps the still icon for a frame animation.
                        final RecordUtil recordUtil = new RecordUtil();
                        ivVoice.setVisibility(View.GONE);
                        ivVoiceAnimal.setVisibility(View.VISIBLE);
                        recordUtil.startPlay((String) eventBean.getVoice(), false);
                        ivVoiceAnimal.setImageResource(R.drawable.animation_yunyin);
                        AnimationDrawable drawable = (AnimationDrawable) ivVoiceAnimal.getDrawable();
                        drawable.start();
                        // Restores the still icon after the clip length: voice_times "5" gives 5 ×
                        // 1000 = 5000 ms. A non-numeric voice_times makes Long.parseLong throw.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivVoiceAnimal.setVisibility(View.GONE);
                                ivVoice.setVisibility(View.VISIBLE);
                            }
                        }, Long.parseLong(eventBean.getVoice_times()) * 1000);
                    }
                });
            } else {
                rly.setVisibility(View.GONE);
            }
            // When the event has no pictures the grid keeps its earlier contents; otherwise the
            // pictures are replaced.
            if (eventBean.getPics().size() > 0) {
                list.clear();
                list.addAll(eventBean.getPics());
                adapter.notifyDataSetChanged();
            }
            // The reply and assign listeners are attached only after data arrives, so taps before
            // that run no handler.
            eventDetailsRgHuifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showdialog();
                }
            });
            eventDetailsRgZhipai.setOnClickListener(this);
        } else {
            if (getIntent().getStringExtra("type").equals("2")) {
            }
        }
    }

    /**
     * Shows the more menu popup at a fixed screen position. x is the screen width minus 470 px and
     * y is frame.top plus 120 px; for example, a 1080 px wide screen with frame.top 72 gives (610,
     * 192). The popup is created focusable, so it takes key events such as back.
     */
    private void Show() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwiindows_gengduo, null);
        //创建并显示popWindow
        PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //控件处理

        View qunzu = contentView.findViewById(R.id.qunzu);
        View tongxunlu = contentView.findViewById(R.id.tongxunlu);
        View friend = contentView.findViewById(R.id.friend);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）

        //可以看当前控件的状态栏高度，状态栏和标题栏 一共的高度
        Rect frame = new Rect();
        // frame.top is where the visible window area begins, below the status bar.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        //frame.left 手机的左边框大小   frame.top状态栏+标题栏的高度 frame.bottom手机的下边框大小  frame.right手机的有边框大小
        int statusBarHeight = frame.top;
        Log.i("wlltop", "showPopupWindow: " + statusBarHeight);

        mPopWindow.showAtLocation(eventDetailsRgGengduo,
                Gravity.NO_GRAVITY, (width - 470), statusBarHeight + 120);
    }

    @Override
    public void onClick(View v) {
        // The assign button sends the loaded event to EventReportActivity with a null dataBean and
        // an empty task. With no event loaded, the screen closes instead.
        if (v.getId() == R.id.event_details_rg_zhipai) {
            if (eventBean != null) {
                Intent intent = new Intent(EventDetailsActivity.this, EventReportActivity.class);
                intent.putExtra("eventBean", eventBean);
                intent.putExtra("dataBean", (Serializable) null);
                intent.putExtra("task", "");
                startActivity(intent);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound only after the base class's onCreate returns, so the @BindView
        // fields are still null before this line.
        ButterKnife.bind(this);

    }

    //让EditText失去焦点
    protected void setTouchListener(View view) {

        // Walks the view tree depth-first. Every view that is not an EditText gets a listener that
        // closes the reply row, so touching the input itself does not close it. Returning false
        // leaves each touch to normal handling, so scrolling and clicks still work.
        if (view == null) {
            return;
        }

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftInput(view);
                    return false;
                }

            });
        }

        //如果是层布局，则需要遍历子View
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setTouchListener(innerView);
            }
        }
    }

    private void hideSoftInput(View token) {
        if (token != null) {
            // Collapses the reply row: it shows the action bar, hides the edit row, discards the
            // draft and hides the keyboard for the window.
            eventDetailsRg.setVisibility(View.VISIBLE);
            rlShowsend.setVisibility(View.GONE);
            popupLiveCommentEdit.setText("");
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Callback shape for a popup comment: whether text was sent, and the text itself.
     */
    public interface liveCommentResult{
        public void onResult(boolean isSend, String result);
    }

}
