package welrelia.com.oa.ui.Fragment.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import welrelia.com.oa.Constant.BaiDuMap;
import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CommentBean;
import welrelia.com.oa.bean.EventCommentBean;
import welrelia.com.oa.bean.EventInfoBean;
import welrelia.com.oa.bean.EventReportListRequest;
import welrelia.com.oa.bean.EventZanBean;
import welrelia.com.oa.bean.ResponseBean;
import welrelia.com.oa.bean.UserLikeBean;
import welrelia.com.oa.model.EventDateinfo;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportActivity;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.TongXunLuUserInfoBean;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import welrelia.com.oa.ui.Fragment.adapter.event.GatewayAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.RecordUtil;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 事件详情（新接口）：点赞、评论、导航、查看轨迹、指派
 * 传入 TransfParams.ID：事件 Id
 */
public class EventDetailExActivity extends AppCompatActivity {
    private static String TAG = "EventDetailExActivity";
    /**
     * The same kind is sent when reading and when adding likes and comments, so the counts cover
     * what this screen adds.
     */
    private static final int TYPE_EVENT = 1; //点赞、评论的类别：1 事件

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.seting_iv_hade)
    ImageView setingIvHade;
    @BindView(R.id.seting_tv_name)
    TextView setingTvName;
    @BindView(R.id.seting_tv_ottt)
    TextView setingTvOttt;
    @BindView(R.id.seting_tv_post)
    TextView setingTvPost;
    @BindView(R.id.setting_rly_personal)
    RelativeLayout settingRlyPersonal;
    @BindView(R.id.event_details_tvcontent)
    TextView eventDetailsTvcontent;
    @BindView(R.id.iv_voice_animal)
    ImageView ivVoiceAnimal;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_start_recording)
    TextView tvStartRecording;
    @BindView(R.id.start_recording)
    RelativeLayout startRecording;
    @BindView(R.id.gatway_RecyclerView)
    RecyclerView gatwayRecyclerView;
    @BindView(R.id.event_details_ivlly)
    LinearLayout eventDetailsIvlly;
    @BindView(R.id.event_details_weizhi)
    TextView eventDetailsWeizhi;
    @BindView(R.id.event_details_daohang)
    TextView eventDetailsDaohang;
    @BindView(R.id.event_details_type)
    TextView eventDetailsType;
    @BindView(R.id.event_details_dengji)
    TextView eventDetailsDengji;
    @BindView(R.id.event_details_bianhao)
    TextView eventDetailsBianhao;
    @BindView(R.id.event_details_canyu)
    TextView eventDetailsCanyu;
    @BindView(R.id.lly_type_event)
    LinearLayout llyTypeEvent;
    @BindView(R.id.event_details_tvtext)
    TextView eventDetailsTvtext;
    @BindView(R.id.srcollview)
    ScrollView srcollview;
    @BindView(R.id.pinglun)
    EditText pinglun;
    @BindView(R.id.zan1)
    Button zan1;
    @BindView(R.id.pinglun3)
    Button pinglun3;
    @BindView(R.id.event_details_rg_zan)
    RadioButton eventDetailsRgZan;
    @BindView(R.id.event_details_rg_huifu)
    RadioButton eventDetailsRgHuifu;
    @BindView(R.id.event_details_rg_zhipai)
    RadioButton eventDetailsRgZhipai;
    @BindView(R.id.event_details_rg_gengduo)
    RadioButton eventDetailsRgGengduo;
    @BindView(R.id.event_details_rg)
    RadioGroup eventDetailsRg;
    @BindView(R.id.popup_live_comment_edit)
    EditText popupLiveCommentEdit;
    @BindView(R.id.popup_live_comment_send)
    TextView popupLiveCommentSend;
    @BindView(R.id.rl_showsend)
    RelativeLayout rlShowsend;

    private RetrofitService restService;
    private int mId; //事件Id
    /**
     * Null until the first query returns a row. Every action checks it and does nothing before
     * then.
     */
    private EventInfoBean.DataBean mEvent;
    /**
     * Both counts are sizes of the lists the server returns, shown on the like and reply buttons.
     */
    private int mLikeNum;
    private int mCommentNum;
    /**
     * mAdapter holds this same list. It is only cleared and refilled in place; assigning a new
     * list would leave the grid showing stale pictures.
     */
    private ArrayList<String> mPictures = new ArrayList<>();
    private GatewayAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail_ex);
        ButterKnife.bind(this);
        MyApplication.add(this);
        tvTitle.setText("事件详情");
        eventDetailsRgGengduo.setVisibility(View.GONE);
        restService = new RetrofitService(Constant.getServerUrl());

        mAdapter = new GatewayAdapter(this, mPictures);
        gatwayRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        gatwayRecyclerView.setAdapter(mAdapter);

        eventDetailsDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates are needed. An empty value gets a toast here instead of a
                // failure when it is parsed below.
                if (mEvent == null || TextUtils.isEmpty(mEvent.getLng()) || TextUtils.isEmpty(mEvent.getLat())) {
                    ShowToast.show(EventDetailExActivity.this, "暂无位置信息");
                    return;
                }
                // The coordinates are parsed as doubles here. A non-empty, non-numeric value
                // throws NumberFormatException.
                startActivity(new Intent(EventDetailExActivity.this, NavigationActivity.class)
                        .putExtra(BaiDuMap.LONGITUDE, Double.valueOf(mEvent.getLng()))
                        .putExtra(BaiDuMap.LATITUDE, Double.valueOf(mEvent.getLat()))
                        .putExtra(BaiDuMap.ADDRESS, mEvent.getAddress())
                        .putExtra(TransfParams.TYPE, "1"));
            }
        });
        setingIvHade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEvent == null) {
                    return;
                }
                // createTime must start with "yyyy-MM-dd". The first ten characters split on "-"
                // give the year, month and day for the trajectory query. A shorter or null value
                // throws.
                String[] date = mEvent.getCreateTime().substring(0, 10).split("-");
                startActivity(new Intent(EventDetailExActivity.this, TrajectoryActivity.class)
                        .putExtra("uid", mEvent.getCreaterId() + "")
                        .putExtra("nian", date[0])
                        .putExtra("yue", date[1])
                        .putExtra("day", date[2])
                        .putExtra("online", "1"));
            }
        });
        startRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice();
            }
        });
        zan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postZan();
            }
        });
        eventDetailsRgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postZan();
            }
        });
        pinglun3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both comment inputs share postComment. On success only the input passed in is
                // cleared.
                postComment(pinglun);
            }
        });
        eventDetailsRgHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reply swaps the button bar for the send bar. hideSoftInput swaps them back.
                eventDetailsRg.setVisibility(View.GONE);
                rlShowsend.setVisibility(View.VISIBLE);
                popupLiveCommentEdit.requestFocus();
            }
        });
        popupLiveCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postComment(popupLiveCommentEdit);
            }
        });
        eventDetailsRgZhipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assign();
            }
        });

        // The id arrives as a String extra. If it is missing or not numeric, parseInt throws and
        // the screen closes before any request is made.
        try {
            mId = Integer.parseInt(getIntent().getStringExtra(TransfParams.ID));
        } catch (Exception e) {
            ToastUtils.showLong(this, "事件不存在");
            finish();
            return;
        }
        // Runs only after mId is set, because every request uses it.
        requestEventData();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            hideSoftInput();
            finish();
        }
    }

    //查询事件信息
    private void requestEventData() {
        EventReportListRequest params = new EventReportListRequest();
        params.setId(mId);
        params.setCompanyId(MyApplication.getCompanyId());

        restService.getService().getEventReportList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.e(TAG, error.getMessage());
                        ToastUtils.showLong(EventDetailExActivity.this, "查询错误");
                    }

                    @Override
                    public void onNext(String response) {
                        EventInfoBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response, EventInfoBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(EventDetailExActivity.this, "数据错误");
                            return;
                        }
                        // A count of 0 or an empty list leaves mEvent null, so the buttons stay
                        // inert.
                        if (bean == null || bean.getCount() == 0 || bean.getData() == null || bean.getData().size() == 0) {
                            ToastUtils.showLong(EventDetailExActivity.this, "没有数据");
                            return;
                        }
                        // Only the first row is shown, even if the server returns more.
                        showEvent(bean.getData().get(0));
                        // The like count and comment count are fetched separately. Either reply
                        // may arrive first.
                        requestCount(true);
                        requestCount(false);
                    }
                });
    }

    //事件数据绑定
    private void showEvent(EventInfoBean.DataBean info) {
        mEvent = info;
        // The avatar comes from the cached user info for the creator. Without a logo the default
        // picture is used.
        TongXunLuUserInfoBean.DataBean user = MyApplication.getUserInfo(info.getCreaterId());
        if (user != null && !TextUtils.isEmpty(user.getUserLogo())) {
            String headerUrl = user.getUserLogo();
            // A logo that does not start with "http" (https included) is treated as relative and
            // prefixed with the group URL.
            if (!headerUrl.startsWith("http")) {
                headerUrl = Constant.getGroupUrl() + headerUrl;
            }
            Glide.with(this).load(headerUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.touxiang_nan).error(R.drawable.touxiang_nan).circleCrop())
                    .into(setingIvHade);
        } else {
            setingIvHade.setImageResource(R.drawable.touxiang_nan);
        }
        setingTvName.setText(info.getName());
        // A null company name is shown as "(null)" by string concatenation.
        setingTvOttt.setText("(" + info.getCompanyName() + ")");
        setingTvPost.setText(info.getCreateTime());
        eventDetailsTvcontent.setText(info.getDescribe());
        eventDetailsWeizhi.setText(info.getAddress());

        // The label is "main-sub", or just the main name when there is no sub-type. assign() sends
        // this label text as "types".
        String typeNames = info.getEventName();
        if (!TextUtils.isEmpty(info.getEventSubName())) {
            typeNames = typeNames + "-" + info.getEventSubName();
        }
        eventDetailsType.setText(typeNames);
        eventDetailsDengji.setText(info.getEventState());
        eventDetailsBianhao.setText(info.getNumber());
        eventDetailsCanyu.setText(info.getParticipant());

        if (!TextUtils.isEmpty(info.getEventVoice())) {
            startRecording.setVisibility(View.VISIBLE);
            // The length is shown in seconds with a '' suffix, for example "12''".
            tvStartRecording.setText(info.getEventVoiceLen() + "''");
        } else {
            startRecording.setVisibility(View.GONE);
        }

        // Cleared first so that a reload does not append the pictures twice.
        mPictures.clear();
        if (!TextUtils.isEmpty(info.getEventImages())) {
            // A comma-separated list. Relative entries get the group URL prefix, and split drops
            // trailing empty entries, so "a.jpg,b.jpg," gives two pictures.
            String[] pics = info.getEventImages().split(",");
            for (int i = 0; i < pics.length; i++) {
                if (!pics[i].startsWith("http")) {
                    pics[i] = Constant.getGroupUrl() + pics[i];
                }
            }
            mPictures.addAll(Arrays.asList(pics));
        }
        // The picture section is hidden when there are no pictures.
        eventDetailsIvlly.setVisibility(mPictures.size() > 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    //播放语音
    private void playVoice() {
        if (mEvent == null || TextUtils.isEmpty(mEvent.getEventVoice())) {
            return;
        }
        new RecordUtil().startPlay(mEvent.getEventVoice(), false);
        ivVoice.setVisibility(View.GONE);
        ivVoiceAnimal.setVisibility(View.VISIBLE);
        ivVoiceAnimal.setImageResource(R.drawable.animation_yunyin);
        Drawable drawable = ivVoiceAnimal.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        // An empty or non-numeric length leaves 0, so the animation stops at once. A length of "7"
        // keeps it running for 7000 ms.
        long seconds = 0;
        try {
            seconds = Long.parseLong(mEvent.getEventVoiceLen());
        } catch (Exception e) {
        }
        // This only restores the static icon after the stated length. It does not follow the real
        // end of playback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivVoiceAnimal.setVisibility(View.GONE);
                ivVoice.setVisibility(View.VISIBLE);
            }
        }, seconds * 1000);
    }

    //查询点赞数（like 为 true）或评论数
    private void requestCount(final boolean like) {
        // like true reads the like list, false reads the comment list. Each count is the size of
        // that list.
        Observable<String> call = like ? restService.getService().getUserLikes(mId, TYPE_EVENT)
                : restService.getService().getUserComments(mId, TYPE_EVENT);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.e(TAG, error.getMessage());
                    }

                    @Override
                    public void onNext(String response) {
                        // A parse failure, or a null bean from an empty reply, lands in the catch
                        // and leaves the label unchanged.
                        try {
                            if (like) {
                                EventZanBean bean = MyApplication.getGson().fromJson(response, EventZanBean.class);
                                // A missing list counts as 0.
                                mLikeNum = bean.getReturnData() == null ? 0 : bean.getReturnData().size();
                            } else {
                                EventCommentBean bean = MyApplication.getGson().fromJson(response, EventCommentBean.class);
                                mCommentNum = bean.getReturnData() == null ? 0 : bean.getReturnData().size();
                            }
                        } catch (Exception e) {
                            return;
                        }
                        if (like) {
                            eventDetailsRgZan.setText("赞 " + mLikeNum);
                        } else {
                            eventDetailsRgHuifu.setText("回复 " + mCommentNum);
                        }
                    }
                });
    }

    //点赞
    private void postZan() {
        if (mEvent == null) {
            return;
        }
        UserLikeBean like = new UserLikeBean();
        // The like goes to the event's creator. likeId is the event id.
        like.setAcceptUserId(mEvent.getCreaterId());
        like.setCompanyId(MyApplication.getCompanyId());
        like.setLikeId(mId);
        // The stored user id must be a numeric string, or parseInt throws.
        like.setSendUserId(Integer.parseInt(MyApplication.getUserId_2()));
        like.setType(TYPE_EVENT);

        restService.getService().userLikeAdd(like)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.showLong(EventDetailExActivity.this, "点赞失败");
                    }

                    @Override
                    public void onNext(String response) {
                        ResponseBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(EventDetailExActivity.this, "点赞失败");
                            return;
                        }
                        // Only code 200 counts as success. Any other code shows the server's
                        // message.
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(EventDetailExActivity.this, bean.getMessage());
                            return;
                        }
                        // The like count is raised locally without re-querying. Each accepted tap
                        // adds one, whereas comments re-query the count.
                        mLikeNum++;
                        eventDetailsRgZan.setText("赞 " + mLikeNum);
                        ShowToast.show(EventDetailExActivity.this, "点赞成功");
                    }
                });
    }

    //评论
    private void postComment(final EditText input) {
        // Trimmed first, so input that is only spaces is rejected before the event check.
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ShowToast.show(this, "评论内容不能为空");
            return;
        }
        if (mEvent == null) {
            return;
        }
        CommentBean bean = new CommentBean();
        bean.setCommentatorId(Integer.parseInt(MyApplication.getUserId_2()));
        // The commented user is the event's creator. commentId is the event id.
        bean.setCommentedId(mEvent.getCreaterId());
        bean.setContent(content);
        bean.setCompanyId(MyApplication.getCompanyId());
        bean.setCommentId(mId);
        bean.setType(TYPE_EVENT);

        restService.getService().userCommentAdd(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.e(TAG, error.getMessage());
                        ToastUtils.showLong(EventDetailExActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(String response) {
                        ResponseBean result;
                        try {
                            result = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(EventDetailExActivity.this, "评论失败");
                            return;
                        }
                        if (result.getCode() != 200) {
                            ToastUtils.showLong(EventDetailExActivity.this, result.getMessage());
                            return;
                        }
                        input.setText("");
                        // Also restores the button bar when the send bar was open.
                        hideSoftInput();
                        ShowToast.show(EventDetailExActivity.this, "评论成功");
                        // The comment count is re-read from the server rather than incremented.
                        requestCount(false);
                    }
                });
    }

    //指派：以此事件为内容指派任务
    private void assign() {
        if (mEvent == null) {
            return;
        }
        // The keys must match EventBean's JSON field names. The map goes through Gson to build an
        // EventBean that EventReportActivity accepts.
        Map<String, Object> event = new HashMap<>();
        event.put("desc", mEvent.getDescribe());
        event.put("address", mEvent.getAddress());
        event.put("longitude", mEvent.getLng());
        event.put("latitude", mEvent.getLat());
        // Taken from the label, so it carries the "main-sub" form built in showEvent.
        event.put("types", eventDetailsType.getText().toString());
        event.put("level", mEvent.getEventState());
        event.put("ctime", mEvent.getCreateTime());
        event.put("voice", mEvent.getEventVoice());
        // An empty length is sent as "0".
        event.put("voice_times", TextUtils.isEmpty(mEvent.getEventVoiceLen()) ? "0" : mEvent.getEventVoiceLen());
        // These are the full URLs, already prefixed in showEvent.
        event.put("pics", mPictures);
        EventDateinfo.EventBean eventBean = MyApplication.getGson().fromJson(
                MyApplication.getGson().toJson(event), EventDateinfo.EventBean.class);

        Intent intent = new Intent(this, EventReportActivity.class);
        intent.putExtra("eventBean", eventBean);
        // The cast picks the Serializable overload of putExtra, since a bare null would be
        // ambiguous.
        intent.putExtra("dataBean", (Serializable) null);
        intent.putExtra("task", "");
        startActivity(intent);
    }

    /**
     * Restores the button bar and hides the keyboard. It is used on back and after a comment is
     * sent.
     */
    private void hideSoftInput() {
        eventDetailsRg.setVisibility(View.VISIBLE);
        rlShowsend.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token works whichever field holds focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume for page-duration statistics.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
