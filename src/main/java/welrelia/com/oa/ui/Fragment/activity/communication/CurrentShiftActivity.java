/*
 * Shows today's duty roster for the current company. initData sets the title and today's date,
 * creates the shared sectionAdapter, then calls RequestShiftList, which fetches the roster on an
 * IO thread and handles it on the main thread. Each shift in the reply becomes a ContactsSection:
 * a header with the shift name, and one row per person with an avatar, a name, a dial button and a
 * chat button. The RecyclerView gets the adapter only after all sections are added. Request() is a
 * second loader that uses an OkHttp GET and a different reply format, and feeds the same adapter.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.ConstantRongIM;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.TodayShiftBean;
import welrelia.com.oa.bean.TodayShiftExBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.StatusBarUtil;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：当日值班
 */

public class CurrentShiftActivity extends BaseExActivity {
    /**
     * Log tag used by both loaders.
     */
    private static final String TAG = CurrentShiftActivity.class.getSimpleName();
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_ShiftHistory)
    TextView tvShiftHistory;
    /**
     * Created once in initData and filled by whichever loader answers; sections are only added,
     * never removed, so a second load appends to the sections already there.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Replaced with a new instance on every RequestShiftList call.
     */
    private RetrofitService restService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_current_shift;
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setTransparentForWindow(this, mToolbar);
        //添加Activity到堆栈
        MyApplication.add(this);
        mainTitle.setText("今日值班");
        // Must exist before RequestShiftList runs, because onNext adds sections to it.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvToday = (TextView) findViewById(R.id.tv_ShiftTime);
        // The pattern gives year, month and day, each followed by its Chinese unit character, then
        // the short weekday name in the device's default locale.
        SimpleDateFormat aDate = new SimpleDateFormat("yyyy年MM月dd日 E");
        long now = System.currentTimeMillis();
        tvToday.setText(aDate.format(now));
        RequestShiftList();
    }

    /**
     * Asks for the roster of MyApplication.getCompanyId(), turns each TodayShiftExBean.DataBean
     * into a TodayShiftBean.ShiftInfo, and adds one section per shift in the order the server
     * sends them.
     */
    private void RequestShiftList() {
        restService = new RetrofitService(Constant.getServerUrl());
        // Subscribing on the IO scheduler keeps the network call off the UI thread, and observing
        // on the main thread lets onNext change views directly.
        restService.getService().getTodayShiftList(MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged and shown as a toast, with no retry, so the
                        // list stays empty.
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(CurrentShiftActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String nextString) {
                        // A parse exception shows a data-error toast and returns before any
                        // section is added.
                        TodayShiftExBean bean = null;
                        try {
                            bean = MyApplication.getGson().fromJson(nextString, TodayShiftExBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(CurrentShiftActivity.this, "数据错误");
                            return;
                        }
                        // A count of zero shows the no-duty toast and returns before the
                        // RecyclerView is set up, so no adapter is attached.
                        if (bean.getCount() == 0) {
                            ToastUtils.showLong(CurrentShiftActivity.this, "没有检索到当天值班信息！");
                            return;
                        }
                        for (int i = 0; i < bean.getData().size(); i++) {
                            TodayShiftBean.ShiftInfo info = new TodayShiftBean.ShiftInfo();
                            TodayShiftExBean.DataBean shift = bean.getData().get(i);
                            info.setChange_time(shift.getChangeTime());
                            info.setId(String.valueOf(shift.getId()));
                            info.setName(shift.getName());
                            List<TodayShiftBean.ShiftInfo.UserInfo> details = new ArrayList<>();
                            for (int j = 0; j < shift.getDetail().size(); j++) {
                                TodayShiftBean.ShiftInfo.UserInfo u = new TodayShiftBean.ShiftInfo.UserInfo();
                                TodayShiftExBean.DataBean.DetailBean o = shift.getDetail().get(j);
                                // A relative avatar path gets Constant.getGroupUrl() put in front
                                // of it, for example "/a.png" becomes getGroupUrl() + "/a.png". A
                                // value starting with "http" (this includes https) is kept as it
                                // is, and an empty value is stored as "".
                                String HeaderUrl = o.getUserLogo();
                                if (!TextUtils.isEmpty(HeaderUrl)) {
                                    if (!HeaderUrl.startsWith("http"))
                                        HeaderUrl = Constant.getGroupUrl() + HeaderUrl;
                                    u.setHead_url(HeaderUrl);
                                } else {
                                    u.setHead_url("");
                                }
                                u.setPhone(o.getMobile());
                                // The numeric user id is stored as a string; the chat button later
                                // adds it to the RongIM id prefix.
                                u.setUid(String.valueOf(o.getUserId()));
                                u.setUname(o.getUserName());
                                details.add(u);
                            }
                            info.setDetail(details);
                            sectionAdapter.addSection(
                                    new ContactsSection(info.getName(), info.getDetail()));
                        }
                        // The view is set up only after every section has been added.
                        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
                        recyclerView.setLayoutManager(new LinearLayoutManager(CurrentShiftActivity.this));
                        recyclerView.addItemDecoration(new DividerItemDecoration(CurrentShiftActivity.this, DividerItemDecoration.VERTICAL));
                        recyclerView.setAdapter(sectionAdapter);
                    }
                });
    }

    /**
     * Builds a GET URL from the stored user id, a team value and a timestamp with its MD5 token.
     * It parses the reply as TodayShiftBean and treats code "1" as success.
     */
    private void Request() {
        // The team part is a nested preference lookup: the value stored under UserSP.Max_organize
        // is used as the key of a second lookup.
        String url = "http://oa.example/index.php?s=/App/Workclock/onDutyList/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d(TAG, "当日值班" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d(TAG, "当日值班" + e.toString());
                ShowToast.show(CurrentShiftActivity.this, "网络连接错误，请检查网络");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d(TAG, "当日值班" + response);
                TodayShiftBean shifts = MyApplication.getGson().fromJson(response, TodayShiftBean.class);
                // Any code other than "1" shows the no-duty toast and adds no sections.
                if (!shifts.getCode().equals("1")) {
                    //没有轮岗信息
                    ToastUtils.showLong(CurrentShiftActivity.this, "没有检索到当天值班信息！");
                    return;
                }
                // Sections use the parsed ShiftInfo objects directly, with no avatar URL rewrite
                // here; onBindItemViewHolder adds the group URL to relative paths instead.
                for (int i = 0; i < shifts.getData().size(); i++) {
                    TodayShiftBean.ShiftInfo info = shifts.getData().get(i);
                    sectionAdapter.addSection(
                            new ContactsSection(info.getName(), info.getDetail()));
                }
                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(CurrentShiftActivity.this));
                recyclerView.setAdapter(sectionAdapter);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through CurrentShiftActivity_ViewBinding, which fills the @BindView fields
        // and sends tv_ShiftHistory clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_ShiftHistory)
    public void onViewClicked() {
        // Opens the shift history screen.
        Intent intent = new Intent(this, ShiftStatisticActivity.class);
        startActivity(intent);
    }

    /**
     * 单个元素ViewHolder
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the section_today_shift_item layout, looked up once per holder so each rebind
         * can reuse them.
         */
        private final View rootView;
        private final ImageView imgHead;
        private final TextView tvName;
        private final ImageView imgPhone;
        private final ImageView imgJingXin;

        ItemViewHolder(View view) {
            super(view);
            rootView = view;
            imgHead = (ImageView) view.findViewById(R.id.imgHead);
            tvName = (TextView) view.findViewById(R.id.tvName);
            imgPhone = (ImageView) view.findViewById(R.id.imgPhone);
            imgJingXin = (ImageView) view.findViewById(R.id.imgJingXin);
        }
    }

    /**
     * 表头ViewHolder
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Title view of the section_ex1_header layout.
         */
        private final TextView tvTitle;

        HeaderViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        }
    }

    /**
     * 单个元素对应的Adapter
     */
    private class ContactsSection extends StatelessSection {
        /**
         * Shift name shown in the header.
         */
        String title;
        /**
         * People in the shift; it sets the row count and supplies the data for each row.
         */
        List<TodayShiftBean.ShiftInfo.UserInfo> list;

        ContactsSection(String title, List<TodayShiftBean.ShiftInfo.UserInfo> list) {
            // Every section uses the same item and header layouts, so both holder types are built
            // the same way for all shifts.
            super(SectionParameters.builder()
                    .itemResourceId(R.layout.section_today_shift_item)
                    .headerResourceId(R.layout.section_ex1_header)
                    .build());

            this.title = title;
            this.list = list;
        }

        @Override
        public int getContentItemsTotal() {
            // An empty list gives a section that shows only its header.
            return list.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            final TodayShiftBean.ShiftInfo.UserInfo ui = list.get(position);
            String HeadUrl = ui.getHead_url();
            // Adds the group URL again for relative paths; URLs already made absolute in
            // RequestShiftList start with "http" and pass through unchanged.
            if (!TextUtils.isEmpty(HeadUrl)) {
                if (!HeadUrl.startsWith("http"))
                    HeadUrl = Constant.getGroupUrl() + HeadUrl;
                // The default avatar is shown while the image loads and when it fails, and the
                // image is cropped to a circle.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.touxiang_nan)
                        .circleCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.drawable.touxiang_nan);
                Glide.with(CurrentShiftActivity.this)
                        .load(HeadUrl)
                        .apply(options)
                        .into(itemHolder.imgHead);
            } else {
                // With no avatar URL, the default avatar is set as the background and no Glide
                // load starts.
                itemHolder.imgHead.setBackgroundResource(R.drawable.touxiang_nan);
            }
            itemHolder.tvName.setText(ui.getUname());
            itemHolder.imgPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still has to place the call.
                    Uri data = Uri.parse("tel:" + ui.getPhone());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            itemHolder.imgJingXin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat target id is ConstantRongIM.getPreId() followed by the uid, and the
                    // click does nothing if the RongIM instance is null.
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().startPrivateChat(CurrentShiftActivity.this, ConstantRongIM.getPreId() + ui.getUid(), ui.getUname());
                }
            });
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            // The header shows the shift name passed to the constructor.
            headerHolder.tvTitle.setText(title);
        }
    }

}
