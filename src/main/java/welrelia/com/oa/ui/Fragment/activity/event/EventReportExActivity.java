/*
 * Collects an event report from the user (description, event type, participants, grade, location,
 * up to nine photos and a press-and-hold voice clip) and submits it to the server. The other
 * screens it opens (type, participants, photos, template, draft list, QR scanner) are started for
 * a result, and onActivityResult merges what they return into fields such as typeId, gradleInt,
 * filesMap/filesList/list and the global MyApplication.mSelectedOrgUserList. On submit, CheckEvent
 * validates and fills eventReport. It then either posts the report directly or first uploads the
 * media through uploadMedia and posts with the returned URLs. Leaving through back offers to
 * discard or to save a DraftBean into MyApplication.draftBeanList, and showDraft restores that
 * same state when a draft is reopened.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.google.gson.reflect.TypeToken;
import com.yzs.imageshowpickerview.ImageShowPickerBean;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.yzs.imageshowpickerview.ImageShowPickerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.bean.EventReport;
import welrelia.com.oa.bean.ImageBean;
import welrelia.com.oa.bean.Loader;
import welrelia.com.oa.bean.Participant;
import welrelia.com.oa.bean.ResponseBean;
import welrelia.com.oa.bean.draft.DraftBean;
import welrelia.com.oa.dao.EventModel;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.QRScannerActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PoppupUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.RecordUtil;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 事件上报页面
 */

public class EventReportExActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag passed to every LogUtils call in this class.
     */
    private static String TAG = "EventReportActivity";
    /**
     * Request codes given to startActivityForResult and switched on in onActivityResult, so each
     * value must stay distinct; REQUEST_AUDIO is passed to the runtime permission request instead.
     */
    private static final int REQUEST_EVENTTYPE = 1;           // 请求事件类型
    private static final int REQUEST_SELECT_PHOTO = 2;        // 事件照片选择
    private static final int REQUEST_PARTNER = 5;             // 选择参与人
    private static final int REQUEST_MODULE = 7;              // 选择上报模板
    /**
     * The scan result is handled outside the null-data switch in onActivityResult and is accepted
     * only with QRScannerActivity.RESULT_QR.
     */
    private static final int REQUEST_SCAN = 48;
    private static final int REQUEST_AUDIO = 49;              // 申请录音权限
    private static final int REQUEST_DRAFT = 51;              // 草稿返回编辑请求

    /**
     * Either "id" or "id,subId"; "-1" means no type chosen yet and makes CheckEvent refuse to
     * submit. It is set from the type screen's "wllid" extra, a template or a draft.
     */
    private String typeId = "-1";
    private String typeName = "";
    /**
     * ButterKnife fills these bound views in onCreate, so none of them may be touched before
     * ButterKnife.bind runs.
     */
    @BindView(R.id.ll_event_type)
    LinearLayout llEventType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_event_participate)
    LinearLayout llEventParticipate;
    @BindView(R.id.btn_seletor_photo)
    ImageButton btnSeletorPhoto;
    @BindView(R.id.event_rv_photo)
    RecyclerView eventRvPhoto;
    @BindView(R.id.ll_event_grade)
    LinearLayout llEventGrade;
    @BindView(R.id.tv_tack)
    TextView tvTack;
    @BindView(R.id.btn_event_recording)
    LinearLayout btnEventRecording;
    @BindView(R.id.tv_start_recording)
    TextView tvStartRecording;
    @BindView(R.id.start_recording)
    RelativeLayout startRecording;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_start_recording)
    RelativeLayout rlStartRecording;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_voice_animal)
    ImageView ivVoiceAnimal;
    @BindView(R.id.tv_event_modo)
    TextView tvEventModo;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.tv_type_content)
    TextView tvTypeContent;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_event_location)
    TextView tvEventLocation;
    @BindView(R.id.rl_event_location)
    RelativeLayout rlEventLocation;
    @BindView(R.id.ib_ScanQR)
    ImageView ib_ScanQR;
    @BindView(R.id.ib_select_location)
    ImageButton ibSelectLocation;
    @BindView(R.id.editSms)
    EditText editSms;
    /**
     * Same view id as pickerView: visibility is switched through this reference while data and
     * listeners go through pickerView.
     */
    @BindView(R.id.imageshowpicker)
    ImageShowPickerView imageshowpicker;
    @BindView(R.id.see_group)
    LinearLayout seeGroup;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.lly_location)
    LinearLayout llyLocation;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_event_draft)
    TextView tvEventDraft;
    @BindView(R.id.tv_event_del)
    TextView tvEventDel;

    /**
     * Fallback clip length in seconds, read when time is 0. In this class it is assigned only in
     * showDraft, from the draft's canceltTime.
     */
    private int cancelTime;
    private RecordUtil mRecorduUtil;
    /**
     * Wall-clock time in milliseconds at ACTION_DOWN on the record button, used by myRecording to
     * measure how long the button was held.
     */
    private long currentTime;
    /**
     * Length of the last recording in whole seconds, truncated (2900 ms gives 2). It also sets the
     * playback label, the bubble width and the uploaded voice length.
     */
    private int time;
    /**
     * Path of the MP3 produced by conversion, or the draft's voieoUrl; empty or null means no
     * voice clip, which CheckEvent uses to decide whether an upload is needed.
     */
    private String path;
    private ImageView iv_volume;
    private LinearLayout ll_record;
    private RetrofitService restService;
    /**
     * ImageBean items the picker shows in the non-draft flow; showSelectPhoto appends to it, and
     * getDraftData copies it into a saved draft.
     */
    private List<ImageBean> list;
    private View popupWindowView;
    private TextView tvDismiass;
    private TextView btnordinary;
    private TextView btnImportant;
    /**
     * True when "important" is chosen; popEvent reads it to decide which popup option is drawn
     * dark.
     */
    private boolean gradState = false;
    /**
     * Grade code sent as the event state: "1" for the ordinary option, "2" for the important one,
     * parsed to an int in CheckEvent.
     */
    private String gradleInt = "1";
    /**
     * Photo paths returned by the selector; every entry put by this class has the same string as
     * key and value.
     */
    private Map<String, String> filesMap = new HashMap<>();
    /**
     * Photo paths in upload order. Delete listeners remove by picker position, so it must stay in
     * the same order as the picker's list.
     */
    private ArrayList<String> filesList = new ArrayList<>();
    private EventReport eventReport = new EventReport();
    /**
     * Rebuilt from the global selection on every CheckEvent and reused by uploadMedia's callback
     * when it calls postEvent.
     */
    private List<Participant> mPartnerList = new ArrayList<>();
    /**
     * Progress dialog created by showsendDialog before any network call; each upload and post
     * callback dismisses it.
     */
    private AlertDialog senddialog;
    private ImageShowPickerView pickerView;
    /**
     * Non-null only while a draft opened from DraftActivity is being edited; postEvent then
     * removes that draft on success.
     */
    private DraftBean draftBean;
    /**
     * Index of the edited draft in MyApplication.draftBeanList, or -1 for a new report;
     * getDraftData replaces that index instead of appending.
     */
    private int adapterPosition = -1;
    private List<ImageShowPickerBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_report_ex);
        ButterKnife.bind(this);
        // ADJUST_RESIZE shrinks the layout when the keyboard opens so the form stays reachable,
        // and STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // initData must run before initEvent because it creates mRecorduUtil, which the record
        // button's touch listener uses.
        initData();
        initEvent();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        // The delete-draft control stays hidden unless showDraft reveals it for a reopened draft.
        tvEventDel.setVisibility(View.GONE);
        ll_record = (LinearLayout) findViewById(R.id.ll_record);
        iv_volume = (ImageView) findViewById(R.id.iv_volume);
        list = new ArrayList<>();
        pickerView = (ImageShowPickerView) findViewById(R.id.imageshowpicker);
        pickerView.setImageLoaderInterface(new Loader());
        // The global selection is cleared and seeded with the current user, so a new report starts
        // with the reporter as its only participant. The user id string has to parse as an int
        // here.
        MyApplication.mSelectedOrgUserList.clear();
        CompanyBean.DataBean myself = new CompanyBean.DataBean();
        myself.setSelected(true);
        myself.setBasicData(Integer.parseInt(MyApplication.getUserIdString()));
        myself.setId("U" + MyApplication.getUserIdString());
        myself.setTitle(MyApplication.getUserName());
        // Gender is 1 only when the stored sex equals the male label, and 0 for any other value.
        myself.setGender(MyApplication.getSex().equals("男") ? 1 : 0);
        MyApplication.mSelectedOrgUserList.add(myself);
        tvUserName.setText(myself.getTitle());
        tvBack.setText("取消");
        tvBack.setVisibility(View.VISIBLE);
        tvGrade.setText("普通");
        tvTitle.setText("事件上报");
        tvSelect.setVisibility(View.GONE);
        tvCommit.setVisibility(View.VISIBLE);
        // The close icon only hides the location bar; the location data still goes into the
        // report.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llyLocation.setVisibility(View.GONE);
            }
        });
        rlSelect.setClickable(true);
        // Both location labels start from the city held in MyApplication; the refresh button later
        // reloads the same value.
        tvEventLocation.setText(MyApplication.city);  // 赋值位置
        tvLocation.setText(MyApplication.city);
        mRecorduUtil = new RecordUtil();
        MyApplication.add(this);
        rlSelect.setClickable(true);
        // Pressing the keyboard's GO action in the code field starts the code lookup. Returning
        // false leaves the default editor handling in place as well.
        etType.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String sInput = etType.getText().toString();
                    etType.setText(sInput);
                    RequestCode();
                }
                return false;
            }
        });
    }

    /**
     * ButterKnife routes only the listed ids to this method; the grade popup's own buttons go to
     * onClick(View) instead.
     */
    @OnClick({R.id.rl_select, R.id.ll_event_type, R.id.ll_event_participate, R.id.btn_seletor_photo,
            R.id.ll_event_grade, R.id.rl_back, R.id.start_recording, R.id.tv_delete, R.id.tv_event_modo,
            R.id.ib_ScanQR, R.id.ib_select_location, R.id.tv_event_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_event_type:
                // The type screen answers with "typeName" and "wllid" extras, read under
                // REQUEST_EVENTTYPE.
                Intent intent = new Intent(this, EventTypeActivity.class);
                startActivityForResult(intent, REQUEST_EVENTTYPE);
                break;
            case R.id.ll_event_participate:
                // Opens the organisation picker with checkboxes and without sub-companies.
                // onActivityResult later reads the choice from MyApplication.mSelectedOrgUserList,
                // not from the result intent.
                intent = new Intent(this, OrganizeActivity.class);
                intent.putExtra(TransfParams.SHOWSELECT, true);
                intent.putExtra(TransfParams.SHOWCHECKBOX, true);
                intent.putExtra(TransfParams.SHOWSUBCOMPANY, false);
                startActivityForResult(intent, REQUEST_PARTNER);
                break;
            case R.id.btn_seletor_photo:
                intent = new Intent(this, SelectorEventPhotoActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_PHOTO);
                break;
            case R.id.ll_event_grade:
                // popupWindowView must be assigned before popEvent, which looks up the popup's
                // buttons inside it.
                popupWindowView = PoppupUtils.showPopupWindow(this, R.layout.gradle_pop,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        true, getWindowManager(), getWindow(), llEventGrade);
                popEvent();
                break;
            case R.id.start_recording:            // 播放录音
                // Swaps the static voice icon for the animated one, plays the clip at path, then
                // schedules the icon swap back after the clip length. For example, time 4 restores
                // it after 4000 ms. With both time and cancelTime at 0, no restore is scheduled.
                ivVoice.setVisibility(View.GONE);
                ivVoiceAnimal.setVisibility(View.VISIBLE);
                mRecorduUtil.startPlay(path, false);
                ivVoiceAnimal.setImageResource(R.drawable.animation_yunyin);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceAnimal.getDrawable();
                animationDrawable.start();
                if (time != 0) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    ivVoiceAnimal.setVisibility(View.GONE);
                                    ivVoice.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }, time * 1000);
                } else if (cancelTime != 0) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    ivVoiceAnimal.setVisibility(View.GONE);
                                    ivVoice.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }, cancelTime * 1000);
                }
                break;
            case R.id.tv_delete:                     // 删除录音文件
                // Deletes every file in RecordUtil.AUDIO_DIR, not only the current clip. It then
                // clears path so submit and draft-saving treat the report as having no voice, and
                // shows the record button again.
                File folder = new File(RecordUtil.AUDIO_DIR);
                File[] files = folder.listFiles();
                LogUtils.d(TAG, "删除录音文件 " + files.length);
                for (int i = 0; i < files.length; i++) {
                    myDeleteFile(files[i].getAbsolutePath());
                }
                path = "";
                LogUtils.d(TAG, "删除录音文件---" + files.length);
                rlStartRecording.setVisibility(View.GONE);
                btnEventRecording.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_event_modo:
                // The template list returns an EventModel extra, applied under REQUEST_MODULE.
                Intent intent2 = new Intent(this, EventModelListActivity.class);
                startActivityForResult(intent2, REQUEST_MODULE);
                break;
            case R.id.rl_back:                               // 上报返回
                // Hides the keyboard before the leave dialog, which offers discarding the report
                // or saving it as a draft.
                putAwayKetBord();
                showCustomizeDialog();
                break;
            case R.id.rl_select:                              // 提交上报
                putAwayKetBord();
                CheckEvent();
                break;
            case R.id.ib_ScanQR:                             // 扫码
                ScanQR();
                break;
            case R.id.ib_select_location:                   // 更新位置
                // Reloads both labels from MyApplication.city. Only the labels change here;
                // CheckEvent reads the city again when it builds the report.
                tvEventLocation.setText(MyApplication.city);
                tvLocation.setText(MyApplication.city);
                ToastUtils.showLong(this, "位置更新成功");
                break;
            case R.id.tv_event_draft:                        // 草稿
                // DraftActivity answers with RESULT_SELECTED plus "adapterPosition" and
                // "draftBean" when the user picks a draft to edit.
                intent = new Intent(this, DraftActivity.class);
                startActivityForResult(intent, REQUEST_DRAFT);
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the file only if it exists; the boolean result of delete is not checked.
     */
    public void myDeleteFile(String delFile) {
        File file = new File(delFile);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 发布事件
     */
    private void CheckEvent() {
        // The description is required; rlSelect is made clickable again so the user can retry
        // after filling it in.
        if (TextUtils.isEmpty(editSms.getText().toString())) {
            rlSelect.setClickable(true);
            ShowToast.show(this, "请填写事件描述");
            return;
        }
        // The type id is split on commas: "12" gives event 12 with sub-id 0, and "12,5" gives
        // event 12 with sub-id 5. A value of "," splits to an empty array and is rejected. With
        // three or more parts, eventReport keeps its earlier ids.
        String[] arrEventType = typeId.split(",");
        if ("-1".equals(typeId) || arrEventType.length < 1) {
            ToastUtils.showLong(this, "请选择事件类型");
            return;
        } else {
            try {
                if (arrEventType.length == 1) {
                    eventReport.setEventId(Integer.parseInt(arrEventType[0]));
                    eventReport.setEventSubId(0);
                } else if (arrEventType.length == 2) {
                    eventReport.setEventId(Integer.parseInt(arrEventType[0]));
                    eventReport.setEventSubId(Integer.parseInt(arrEventType[1]));
                }
            } catch (Exception e) {
                ToastUtils.showLong(this, "请选择事件类型");
                return;
            }

        }
        // Normally non-empty because initData seeds the current user; it can become empty through
        // the participant picker or a draft.
        if (MyApplication.mSelectedOrgUserList.size() == 0) {
            ShowToast.show(this, "请选择参与人");
            return;
        }
        String Desc = editSms.getText().toString();
        // Creator, company and department always come from the logged-in user, whoever else is
        // selected.
        eventReport.setCreaterId(Integer.parseInt(MyApplication.getUserIdString()));
        eventReport.setCompanyId(MyApplication.getCompanyId());
        eventReport.setDeptId(MyApplication.getDeptId());
        eventReport.setDescribe(Desc);
        // gradleInt must be numeric; it is "1" or "2" unless a template or draft supplied
        // something else.
        eventReport.setEventState(Integer.parseInt(gradleInt));
        // Location fields are copied only when a city is known; otherwise eventReport keeps
        // whatever location it already held.
        if (!TextUtils.isEmpty(MyApplication.city)) {
            eventReport.setAddress(MyApplication.city);
            eventReport.setCity(MyApplication.address);
            eventReport.setLat(MyApplication.weidu);
            eventReport.setLng(MyApplication.jingdu);
            eventReport.setDistrict(MyApplication.district);
            eventReport.setStreet(MyApplication.street);
        }
        // Each selected user becomes a Participant. The reporter gets report type 1, everyone else
        // gets 2, and all get type 1.
        mPartnerList = new ArrayList<>();
        for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
            Participant p = new Participant();
            p.setCompanyId(MyApplication.getCompanyId());
            p.setDeptId(MyApplication.getDeptId());

            if (Integer.parseInt(MyApplication.getUserIdString()) == item.getBasicData()) {
                p.setReportType(1);
            } else {
                p.setReportType(2);
            }
            p.setType(1);
            p.setUserId(item.getBasicData());
            mPartnerList.add(p);
        }
        // The progress dialog is shown before either path, because every callback of both requests
        // dismisses senddialog.
        showsendDialog();
        // With no photos and no voice, the report is posted directly. Otherwise the media is
        // uploaded first and postEvent is called from the upload callback with the returned URLs.
        if (filesList.size() <= 0 && TextUtils.isEmpty(path)) {
            postEvent(eventReport, mPartnerList);
        } else {
            uploadMedia();
        }
    }

    /**
     * Retrofit请求上传照片事件上报
     */
    public void uploadMedia() {
        HashMap<String, RequestBody> paramsMap = new HashMap<>();

        // At most the first nine selected photos are uploaded; any further paths are ignored.
        int length = filesList.size();
        if (length > 9) {
            length = 9;
        }
        List<File> upFiles = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            File file = new File(filesList.get(i));
            upFiles.add(file);
        }
        for (File f : upFiles) {
            // 创建 RequestBody，用于封装 构建RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), f);
            // 添加图片
            paramsMap.put("pic\"; filename=\"" + f.getName(), requestFile);
        }
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // The voice clip is sent as its own "voice" part with an audio media type, next to the
            // photo parts.
            RequestBody requestFile = RequestBody.create(MediaType.parse("audio/*"), file);
            paramsMap.put("voice\"; filename=\"" + file.getName(), requestFile);
        }
        restService = new RetrofitService(Constant.getServerUrl());
        restService.getService()
                .uploadMedia("event", paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        senddialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On failure the dialog is closed and an error is shown; the report itself
                        // is not posted, so the user can submit again.
                        senddialog.dismiss();
                        LogUtils.e(TAG, error.getMessage());
                        Toast.makeText(EventReportExActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        String ImageUrl = "";
                        // An empty reply means nothing usable came back, so the report is not
                        // posted.
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showLong(EventReportExActivity.this, "上传照片失败");
                        } else {
                            // The reply is a comma-separated list of stored files. For
                            // "a.jpg,b.jpg,v.mp3", the voice becomes "v.mp3" with length time (or
                            // cancelTime), and the images become "a.jpg,b.jpg". Without an mp3
                            // entry, the voice fields keep their earlier values.
                            String[] splits = response.split(",");
                            for (String s : splits) {
                                if (s.endsWith("mp3")) {
                                    eventReport.setEventVoice(s);
                                    // 截取取消之前的录音时间
                                    if (time != 0) {
                                        eventReport.setEventVoiceLen(String.valueOf(time));
                                    } else if (cancelTime != 0) {
                                        eventReport.setEventVoiceLen(String.valueOf(cancelTime));
                                    }
                                } else {
                                    if (TextUtils.isEmpty(ImageUrl)) {
                                        ImageUrl = s;
                                    } else {
                                        ImageUrl = ImageUrl + "," + s;
                                    }
                                }
                            }
                            eventReport.setEventImages(ImageUrl);
                            postEvent(eventReport, mPartnerList);
                        }
                    }
                });
    }

    private void postEvent(EventReport eventReport, List<Participant> partners) {
        restService = new RetrofitService(Constant.getServerUrl());
        // Both the report and the participants are sent as JSON strings. The TypeToken makes Gson
        // serialise the list with its generic element type.
        String jsonEvent = MyApplication.getGson().toJson(eventReport);
        String jsonPartners = MyApplication.getGson().toJson(partners, new TypeToken<List<Participant>>() {
        }.getType());
        restService.getService()
                .eventReport(jsonEvent, jsonPartners)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        senddialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable error) {
                        senddialog.dismiss();
                        ShowToast.show(EventReportExActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        senddialog.dismiss();
                        ResponseBean bean = new ResponseBean();
                        try {
                            // A reply that is not valid JSON leaves the user on the form with an
                            // error toast.
                            bean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception ex) {
                            ShowToast.show(EventReportExActivity.this, "反馈错误");
                            LogUtils.e(TAG, ex.getMessage());
                            return;
                        }

                        // A submitted draft is removed from the draft list at adapterPosition, so
                        // it does not stay listed after it is sent.
                        if (null != draftBean && bean.getCode() == 200) {
                            MyApplication.draftBeanList.remove(adapterPosition);
                        }

                        // Code 200 finishes the screen; any other code shows the server's message
                        // and keeps the form for another try.
                        if (bean.getCode() == 200) {
                            ShowToast.show(EventReportExActivity.this, "提交成功");
                            finish();
                        } else {
                            ShowToast.show(EventReportExActivity.this, bean.getMessage());
                        }
                    }
                });
    }

    private void initEvent() {
        // Recording is press-and-hold. ACTION_DOWN starts it, and ACTION_UP or ACTION_CANCEL ends
        // it through myRecording. Returning true consumes the gesture, which is needed for the UP
        // event to reach this listener.
        btnEventRecording.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // event.getAction() - 取得动作 ; event.ACTION_DOWN - 手放下时
                // event.ACTION_UP - 手放开时; event.ACTION_MOVE - 手移动时
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        currentTime = System.currentTimeMillis();
                        tvTack.setText("请开始说话");
                        // Without the microphone permission, the permission is requested and
                        // recording is not started during this press.
                        if (ContextCompat.checkSelfPermission(EventReportExActivity.this,
                                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(EventReportExActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO},
                                    REQUEST_AUDIO);
                        } else {
                            mRecorduUtil.startRecord();
                        }
                        // The volume overlay and the 100 ms poll start only if the recorder
                        // reports that it is recording.
                        if (mRecorduUtil.isRecording()) {
                            ll_record.setVisibility(View.VISIBLE);
                            mHandler.post(mPollTask);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:

                        break;
                    case MotionEvent.ACTION_UP:
                        myRecording(currentTime);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        myRecording(currentTime);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 结束录音时调用
     */
    private void myRecording(long DownTime) {

        // Hold time in milliseconds; time keeps whole seconds, so 2900 ms gives 2.
        long thisTime = System.currentTimeMillis();
        long recordingTime = thisTime - DownTime;
        time = (int) (recordingTime / 1000);
        ll_record.setVisibility(View.GONE);
        // A press shorter than one second stops the recorder and the poll and returns early. The
        // record button stays visible and path is unchanged.
        if (recordingTime < 1000) {
            tvTack.setText("说话时间太短");
            ShowToast.show(this, "录音时间太短");
            mRecorduUtil.stopRecord();
            mHandler.removeCallbacks(mPollTask);
            return;
        }
        // The bubble width in pixels grows with length: 160 for up to 1 s, otherwise 160 + 9 ×
        // (time − 1), capped at 500. For example, 10 s gives 241, 38 s gives 493, and 39 s would
        // give 502, so it is set to 500.
        if(time<=1){
            ViewGroup.LayoutParams layoutParams = startRecording.getLayoutParams();
            layoutParams.width = 160;
            startRecording.setLayoutParams(layoutParams);
        }else if(time>1){
            int s =time-1;
            ViewGroup.LayoutParams pp = startRecording.getLayoutParams();
            if(160+9*s<500){
                pp.width = 160+9*s;
                startRecording.setLayoutParams(pp);
            }else if(160+9*s>=500){
                pp.width = 500;
                startRecording.setLayoutParams(pp);
            }
        }
        // Shows the length in seconds followed by two apostrophes, e.g. 5''.
        tvStartRecording.setText(time + "''");
        mRecorduUtil.stopRecord();
        btnEventRecording.setVisibility(View.GONE);
        rlStartRecording.setVisibility(View.VISIBLE);
        // The poll is removed after the recorder stops, so no further volume updates reach the
        // overlay.
        mHandler.removeCallbacks(mPollTask);

        // The newest recording is taken as the file whose path sorts last after Arrays.sort. An
        // empty directory returns before conversion, leaving path as it was.
        File folder = new File(RecordUtil.AUDIO_DIR);
        File[] files = folder.listFiles();
        Arrays.sort(files);
        if (files.length == 0) {
            return;
        }
        String path1 = files[files.length - 1].getAbsolutePath();
        File flacFile = new File(path1);

        // Conversion is asynchronous, and path is set only in onSuccess. Until then, and after a
        // failure, path keeps its previous value, which is what submit and draft-saving see.
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                LogUtils.d(TAG, "voice PATH--" + convertedFile.getAbsolutePath());
                path = convertedFile.getAbsolutePath();

            }

            @Override
            public void onFailure(Exception error) {
                LogUtils.d(TAG, error.toString());
            }
        };
        // The file is converted to MP3 and the result is reported through the callback above.
        AndroidAudioConverter.with(this)
                .setFile(flacFile)
                .setFormat(AudioFormat.MP3)
                .setCallback(callback)
                .convert();
    }

    /**
     * Levels 1 to 7 each select one volume icon; any other value leaves the current icon.
     */
    private void updateVolume(int volume) {
        switch (volume) {
            case 1:
                iv_volume.setImageResource(R.drawable.volume_icon1);
                break;
            case 2:
                iv_volume.setImageResource(R.drawable.volume_icon2);
                break;
            case 3:
                iv_volume.setImageResource(R.drawable.volume_icon3);
                break;
            case 4:
                iv_volume.setImageResource(R.drawable.volume_icon4);
                break;
            case 5:
                iv_volume.setImageResource(R.drawable.volume_icon5);
                break;
            case 6:
                iv_volume.setImageResource(R.drawable.volume_icon6);
                break;
            case 7:
                iv_volume.setImageResource(R.drawable.volume_icon7);
                break;
            default:
                break;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so posted tasks run on the UI
     * thread and may touch views.
     */
    Handler mHandler = new Handler();
    /**
     * Reads the recorder volume and reposts itself every 100 ms, about ten updates a second, until
     * myRecording removes it.
     */
    private Runnable mPollTask = new Runnable() {

        @Override
        public void run() {
            int mVolume = mRecorduUtil.getVolume();
            Log.d("volume", "" + mVolume);
            updateVolume(mVolume);
            mHandler.postDelayed(mPollTask, 100);
        }
    };


    /**
     * 处理各选择页面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored entirely. Apart from the draft case, the result
        // code is not checked.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_PARTNER:
                    // Selected names are joined with commas, so users A and B show as "A,B"; an
                    // empty selection shows the prompt text.
                    if (MyApplication.mSelectedOrgUserList.size() == 0) {
                        tvUserName.setText("请选择");
                    } else {
                        String names = "";
                        for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
                            if (TextUtils.isEmpty(names)) {
                                names += item.getTitle();
                            } else {
                                names += "," + item.getTitle();
                            }
                        }
                        tvUserName.setText(names);
                    }
                    break;
                case REQUEST_SELECT_PHOTO:
                    // filesMap is replaced by the selector's map, and its values are appended to
                    // filesList in the map's iteration order. The picker's add action clears
                    // filesList first, so the new selection replaces the old one.
                    filesMap = (Map<String, String>) data.getSerializableExtra("filesMap");
                    if (filesMap != null) {
                        for (Iterator iterator = filesMap.keySet().iterator(); iterator.hasNext(); ) {
                            String key = (String) iterator.next();
                            filesList.add(filesMap.get(key));
                        }
                        btnSeletorPhoto.setVisibility(View.GONE);
                        imageshowpicker.setVisibility(View.VISIBLE);
                        showSelectPhoto();
                    } else {
                        btnSeletorPhoto.setVisibility(View.VISIBLE);
                        imageshowpicker.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_EVENTTYPE:
                    // The display name and the id string, in the "id" or "id,subId" form
                    // CheckEvent expects, come from the type screen.
                    typeName = data.getStringExtra("typeName");
                    typeId = data.getStringExtra("wllid");
                    LogUtils.d(TAG, "事件类别" + typeName);
                    LogUtils.d(TAG, "事件类别--" + typeId);
                    tvType.setText(typeName);
                    break;
                case REQUEST_MODULE:        // 选择模板
                    // A template sets the grade label, grade code, type label and type id, and the
                    // description when it is non-empty. gradState is synced only for codes "1" and
                    // "2".
                    EventModel eventModel = (EventModel) data.getSerializableExtra("EventModel");
                    if (eventModel != null) {
                        tvGrade.setText(eventModel.getGrade());
                        gradleInt = eventModel.getGrade_id();
                        tvType.setText(eventModel.getType());
                        typeId = eventModel.getType_id();
                        LogUtils.i(TAG, "typeId" + typeId);
                        LogUtils.i(TAG, "getGrade_id-" + eventModel.getGrade_id());
                        if (gradleInt.equals("1")) {
                            setGradle(false);
                        } else if (gradleInt.equals("2")) {
                            setGradle(true);
                        }
                        if (!TextUtils.isEmpty(eventModel.getCont())) {
                            editSms.setText(eventModel.getCont());
                        }
                        LogUtils.i(TAG, "gradleInt---" + gradleInt);
                    }
                    break;
                case REQUEST_DRAFT:                      // 编辑草稿
                    // Only a real draft selection is applied. The delete control then removes that
                    // draft from the global list and closes without saving.
                    if (resultCode == DraftActivity.RESULT_SELECTED) {
                        adapterPosition = data.getIntExtra("adapterPosition", -1);
                        draftBean = (DraftBean) data.getSerializableExtra("draftBean");
                        showDraft();
                        tvEventDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyApplication.draftBeanList.remove(adapterPosition);
                                finish();
                            }
                        });
                    }
                    break;
                default:
                    break;

            }
        }
        // A successful scan fills the code field with the scanned text and runs the same lookup as
        // pressing GO.
        if (requestCode == REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR) {
            //成功扫码
            String ResultStr = data.getStringExtra(QRScannerActivity.PICTURE);
            if (TextUtils.isEmpty(ResultStr)) {
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                return;
            }
            etType.setText(ResultStr);
            //调接口查询
            RequestCode();
        }
    }

    /**
     * 展示草稿信息
     */
    private void showDraft() {
        if (null != draftBean) {
            tvEventDel.setVisibility(View.VISIBLE);
            // Draft photos are added to filesMap and filesList, and the picker shows the draft's
            // own list rather than the field list.
            if (draftBean.picktrueLIst.size() != 0) {
                btnSeletorPhoto.setVisibility(View.GONE);
                imageshowpicker.setVisibility(View.VISIBLE);
                LogUtils.d(TAG, "草稿的图片:" + draftBean.picktrueLIst.toString());
                for (ImageBean imageBean : draftBean.picktrueLIst) {
                    filesMap.put(imageBean.getImageShowPickerUrl(), imageBean.getImageShowPickerUrl());
                    filesList.add(imageBean.getImageShowPickerUrl());
                }
                pickerView .setNewData(draftBean.picktrueLIst);
                pickerView .setPickerListener(new ImageShowPickerListener() {
                    @Override
                    public void addOnClickListener(int remainNum) {
                        // The current map goes to the selector so it can mark prior choices. The
                        // draft list and filesList are cleared because the REQUEST_SELECT_PHOTO
                        // result rebuilds them.
                        Intent intent = new Intent(EventReportExActivity.this, SelectorEventPhotoActivity.class);
                        intent.putExtra("filesMap", (Serializable) filesMap);
                        LogUtils.d(TAG, "filesMap" + filesMap.toString());
                        LogUtils.d(TAG, "filesMap.size" + filesMap.size());
                        startActivityForResult(intent,REQUEST_SELECT_PHOTO);
                        draftBean.picktrueLIst.clear();
                        filesList.clear();
                    }

                    @Override
                    public void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum) {
                        // The preview receives the whole path map, with the tapped position passed
                        // as both "position" and "select" strings.
                        Intent intent = new Intent(EventReportExActivity.this, SwipeActivity.class);
                        intent.putExtra("filesMap", (Serializable) filesMap);
                        intent.putExtra("position", position+"");
                        intent.putExtra("select",position+"");
                        startActivity(intent);
                    }

                    @Override
                    public void delOnClickListener(int position, int remainNum) {
                        // Removes the same index from the draft list and filesList, which relies
                        // on both holding the photos in the same order; filesMap is left
                        // unchanged.
                        draftBean.picktrueLIst.remove(position);
                        filesList.remove(position);
                    }
                });
                pickerView .show();
            } else {
                btnSeletorPhoto.setVisibility(View.VISIBLE);
                imageshowpicker.setVisibility(View.GONE);
            }
            tvUserName.setText(draftBean.join_user);
            // The global selection is rebuilt from parallel comma lists paired by index. For
            // example, ids "3,8" with names "A,B" give U3 A and U8 B. Every id must parse as an
            // int.
            MyApplication.mSelectedOrgUserList.clear();
            String[] joinIds = draftBean.join_userid.split(",");
            String[] joinNames = draftBean.join_user.split(",");
            for (int i = 0; i < joinIds.length; i++) {
                CompanyBean.DataBean joiner = new CompanyBean.DataBean();
                joiner.setSelected(true);
                joiner.setBasicData(Integer.parseInt(joinIds[i]));
                joiner.setId("U" + joinIds[i]);
                joiner.setTitle(joinNames[i]);
                MyApplication.mSelectedOrgUserList.add(joiner);
            }
            // Only the labels take the draft's address; CheckEvent still fills the report's
            // location from MyApplication.
            tvLocation.setText(draftBean.draftAddress);
            tvEventLocation.setText(draftBean.draftAddress);
            editSms.setText(draftBean.draftDesc);
            LogUtils.d(TAG, "录音地址" + draftBean.voieoUrl);
            // A saved clip restores path and both lengths, then sizes the bubble with the same
            // width rule as myRecording. When only cancelTime is set and it is at most 1, the
            // width is 120 rather than 160.
            if (!TextUtils.isEmpty(draftBean.voieoUrl)) {
                btnEventRecording.setVisibility(View.GONE);
                rlStartRecording.setVisibility(View.VISIBLE);
                path = draftBean.voieoUrl;
                time = draftBean.upTime;
                cancelTime = draftBean.canceltTime;
                if (draftBean.upTime != 0) {
                    if(draftBean.upTime<=1){
                        ViewGroup.LayoutParams layoutParams = startRecording.getLayoutParams();
                        layoutParams.width = 160;
                        startRecording.setLayoutParams(layoutParams);
                    }else if(draftBean.upTime>1){
                        int s =draftBean.upTime-1;
                        ViewGroup.LayoutParams pp = startRecording.getLayoutParams();
                        if(160+9*s<500){
                            pp.width = 160+9*s;
                            startRecording.setLayoutParams(pp);
                        }else if(160+9*s>=500){
                            pp.width = 500;
                            startRecording.setLayoutParams(pp);
                        }
                    }
                    tvStartRecording.setText(draftBean.upTime + "''");
                    LogUtils.d(TAG, "录音时间11" + draftBean.upTime);
                } else if (draftBean.canceltTime != 0) {
                    if(draftBean.canceltTime<=1){
                        ViewGroup.LayoutParams layoutParams = startRecording.getLayoutParams();
                        layoutParams.width = 120;
                        startRecording.setLayoutParams(layoutParams);
                    }else if(draftBean.canceltTime>1){
                        int s =draftBean.canceltTime-1;
                        ViewGroup.LayoutParams pp = startRecording.getLayoutParams();
                        if(160+9*s<500){
                            pp.width = 160+9*s;
                            startRecording.setLayoutParams(pp);
                        }else if(160+9*s>=500){
                            pp.width = 500;
                            startRecording.setLayoutParams(pp);
                        }
                    }
                    tvStartRecording.setText(draftBean.canceltTime + "''");
                    LogUtils.d(TAG, "录音时间22" + draftBean.canceltTime);
                }
            } else {
                btnEventRecording.setVisibility(View.VISIBLE);
                rlStartRecording.setVisibility(View.GONE);
            }
            // gradState becomes true only when the saved label equals the one the important option
            // writes.
            tvGrade.setText(draftBean.gradle);
            gradleInt = draftBean.gradleInt;
            if (draftBean.gradle.equals("重要")) {
                gradState = true;
            } else {
                gradState = false;

            }
            typeId = draftBean.typeID;
            tvType.setText(draftBean.type);
        }
    }

    /**
     * 请求号码
     */
    private void RequestCode() {
        // Hides the keyboard, sends the trimmed code, and disables the scan button until onNext or
        // onCompleted re-enables it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        String Code = etType.getText().toString().trim();
        ib_ScanQR.setClickable(false);
        restService = new RetrofitService(Constant.getServerUrl());
        restService.getService()
                .getPunishCode(Code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        ib_ScanQR.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable error) {
                        ShowToast.show(EventReportExActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        ib_ScanQR.setClickable(true);
                        // An empty reply shows a not-found message; any other reply is shown as
                        // returned, in the same text view.
                        if (TextUtils.isEmpty(response)) {
                            tvTypeContent.setVisibility(View.VISIBLE);
                            tvTypeContent.setText("查无此码,请重新输入");
                        } else {
                            tvTypeContent.setVisibility(View.VISIBLE);
                            tvTypeContent.setText(response);
                        }
                    }
                });

    }

    /**
     * 显示上报照片
     */
    private void showSelectPhoto() {
        // One ImageBean is appended to list per value in filesMap. Nothing is cleared here, so
        // callers must clear list before a reselection to avoid duplicates.
        if (filesMap != null) {
            for (Iterator iterator = filesMap.keySet().iterator(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                ImageBean imageBean = new ImageBean(filesMap.get(key));
                list.add(imageBean);
            }
        }
        LogUtils.d(TAG, "显示图片的集合大小---" + filesMap.size());
        LogUtils.d(TAG, "显示图片的集合内容---" + filesMap.toString());
        pickerView .setNewData(list);
        pickerView .setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int remainNum) {
                // Passes the current map so the selector can mark prior choices. list and
                // filesList are cleared because the selector's result rebuilds both.
                Intent intent = new Intent(EventReportExActivity.this, SelectorEventPhotoActivity.class);
                intent.putExtra("filesMap", (Serializable) filesMap);
                LogUtils.d(TAG, "filesMap" + filesMap.toString());
                LogUtils.d(TAG, "filesMap.size" + filesMap.size());
                startActivityForResult(intent, REQUEST_SELECT_PHOTO);
                list.clear();
                filesList.clear();
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum) {
                // The preview's URL list is built from the picker's own items (the parameter
                // shadows the field), with the tapped position as a string and an empty "select".
                Intent intent = new Intent(EventReportExActivity.this, SwipeActivity.class);
                List<String> lst = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    lst.add(list.get(i).getImageShowPickerUrl());
                }
                intent.putExtra("imagelist", (Serializable) lst);
                intent.putExtra("position", position + "");
                intent.putExtra("select", "");
                startActivity(intent);
            }

            @Override
            public void delOnClickListener(int position, int remainNum) {
                // First marks every file in the local photo folder as unselected in the global
                // selection map, so only the remaining photos are re-marked below.
                List<String> pictures = getPictures(Constant.LOCAL_PHOTO_URL);
                if (pictures != null && pictures.size() != 0) {
                    for (String picture : pictures) {
                        MyApplication.selecPhototMap.put(picture, false);
                    }
                }

                // Removes every current path from the global selected list and from filesMap; the
                // put followed by remove leaves each path absent.
                if (filesList.size() != 0) {
                    for (String s : filesList) {
                        filesMap.put(s, s);
                        MyApplication.selected.remove(s);
                        filesMap.remove(s);

                    }
                }
                // Drops the tapped entry from both lists, then re-marks and re-adds the remaining
                // paths. Deleting position 1 from a, b, c leaves a and c in filesMap and in the
                // global selection. This relies on list and filesList sharing order.
                list.remove(position);
                filesList.remove(position);
                for (String s : filesList) {
                    MyApplication.selecPhototMap.put(s, true);
                    MyApplication.selected.add(s);
                    filesMap.put(s, s);
                }

                LogUtils.d(TAG,"delOnClickListener--"+filesMap.size());
                LogUtils.d("delOnClickListener--",MyApplication.selected.toString());
            }
        });
        pickerView .show();
        dataList = pickerView .getDataList();
        LogUtils.d(TAG, "delOnClickListener:" + filesMap.size());
        LogUtils.d(TAG, "delOnClickListener:" + filesMap.toString());
    }


    /**
     * 得到图片路径，目录无法读取时返回 null
     */
    public List<String> getPictures(String path) {
        // Returns file paths in reverse listing order and skips sub-directories. It returns null
        // when listFiles gives null, and an empty list for an empty directory.
        List<String> list = new ArrayList<>();
        File file = new File(path);
        // get the list of file
        final File[] allfiles = file.listFiles();

        if (allfiles == null) {
            return null;
        }

        for (int k = allfiles.length - 1; k >= 0; k--) {
            final File fi = allfiles[k];
            if (fi.isFile()) {
                list.add(fi.getPath());
            }
        }
        return list;
    }

    public void ScanQR() {
        Intent intent = new Intent(this, QRScannerActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    private void popEvent() {
        // The three popup buttons route to this activity's onClick. The currently chosen grade is
        // drawn dark (#000000) and the other grey (#888888).
        tvDismiass = (TextView) popupWindowView.findViewById(R.id.tv_dismiss);
        btnordinary = (TextView) popupWindowView.findViewById(R.id.tv_ordinary);
        btnImportant = (TextView) popupWindowView.findViewById(R.id.tv_important);
        tvDismiass.setOnClickListener(this);
        btnImportant.setOnClickListener(this);
        btnordinary.setOnClickListener(this);
        if (getGradleState()) {
            btnordinary.setTextColor(Color.parseColor("#888888"));
            btnImportant.setTextColor(Color.parseColor("#000000"));
        } else {
            btnImportant.setTextColor(Color.parseColor("#888888"));
            btnordinary.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * 选择等级
     */

    public void setGradle(boolean b) {
        gradState = b;
    }

    /**
     * 等级
     */

    public boolean getGradleState() {
        return gradState;
    }

    @Override
    public void onClick(View v) {
        // Handles the grade popup's buttons. Important sets the label and code "2", ordinary sets
        // code "1", and each recolours the options before dismissing the popup.
        switch (v.getId()) {
            case R.id.tv_dismiss:
                PoppupUtils.popDismiss();
                break;
            case R.id.tv_important:
                setGradle(true);
                boolean gradleState = getGradleState();
                tvGrade.setText("重要");
                gradleInt = "2";
                if (gradleState) {
                    btnordinary.setTextColor(Color.parseColor("#888888"));
                    btnImportant.setTextColor(Color.parseColor("#000000"));
                } else {
                    btnordinary.setTextColor(Color.parseColor("#000000"));
                    btnImportant.setTextColor(Color.parseColor("#888888"));
                }
                PoppupUtils.popDismiss();
                break;
            case R.id.tv_ordinary:
                setGradle(false);
                boolean gradleStateo = getGradleState();
                tvGrade.setText("普通");
                gradleInt = "1";
                LogUtils.d(TAG, "gradleState " + gradleStateo);
                if (gradleStateo) {
                    btnordinary.setTextColor(Color.parseColor("#888888"));
                    btnImportant.setTextColor(Color.parseColor("#000000"));
                } else {
                    btnordinary.setTextColor(Color.parseColor("#000000"));
                    btnImportant.setTextColor(Color.parseColor("#888888"));
                }
                PoppupUtils.popDismiss();
                break;

            default:
                break;

        }

    }

    // 保存为草稿
    private void getDraftData() {
        LogUtils.d(TAG, "存入草稿");
        // Builds a new snapshot of the form. The address comes from MyApplication.city, and path
        // may be empty when there is no clip.
        DraftBean fdraftBean = new DraftBean();
        fdraftBean.userId = MyApplication.getUserIdString();
        fdraftBean.userName = MyApplication.getUserName();
        fdraftBean.userHeardUrl = MyApplication.getHeaderUrl();
        fdraftBean.draftDesc = editSms.getText().toString();
        fdraftBean.voieoUrl = path;
        fdraftBean.draftAddress = MyApplication.city;
        fdraftBean.draftTime = System.currentTimeMillis();
        fdraftBean.upTime = time;
        fdraftBean.canceltTime = cancelTime;
        fdraftBean.gradle = tvGrade.getText().toString();
        fdraftBean.gradleInt = gradleInt;
        fdraftBean.type = tvType.getText().toString();
        fdraftBean.typeID = typeId;
        // Participant ids and names are comma-joined in the same order, e.g. "3,8" and "A,B", so
        // showDraft can pair them by index. They are also stored in preferences under "joinId" and
        // "joinName".
        String selectEventUid = "";
        String selectEventName = "";
        for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
            selectEventUid += (TextUtils.isEmpty(selectEventUid) ? "" : ",") + item.getBasicData();
            selectEventName += (TextUtils.isEmpty(selectEventName) ? "" : ",") + item.getTitle();
        }
        if (!TextUtils.isEmpty(selectEventUid)) {
            PreferenceUtils.setString(EventReportExActivity.this, "joinId", selectEventUid);
            PreferenceUtils.setString(EventReportExActivity.this, "joinName", selectEventName);
            fdraftBean.join_user = selectEventName;
            fdraftBean.join_userid = selectEventUid;
        } else {
            // With no participants selected, the draft falls back to the current user alone.
            fdraftBean.join_userid = MyApplication.getUserIdString();
            fdraftBean.join_user = MyApplication.getUserName();
        }
        fdraftBean.jingdu = MyApplication.jingdu;
        fdraftBean.weidu = MyApplication.weidu;
        // The saved voice length prefers time, then cancelTime; with both at 0, voice_times is not
        // set.
        if (time != 0) {
            fdraftBean.voice_times = "" + time;
        } else if (cancelTime != 0) {
            fdraftBean.voice_times = "" + cancelTime;
        }
        // Pictures come from the non-draft list plus, when editing a draft, that draft's own list.
        if (list != null) {
            fdraftBean.picktrueLIst.addAll(list);
        }

        if (null != draftBean) {
            LogUtils.d(TAG, "list的内容" + draftBean.picktrueLIst.toString());
            fdraftBean.picktrueLIst.addAll(draftBean.picktrueLIst);
        }
        LogUtils.d(TAG, "adapterPosition " + adapterPosition);
        LogUtils.d(TAG, "typeID " + fdraftBean.typeID);
        // An edited draft is replaced in place at its index; a new one is appended to the end of
        // the list.
        if (adapterPosition != -1) {
            MyApplication.draftBeanList.remove(adapterPosition);
            MyApplication.draftBeanList.add(adapterPosition, fdraftBean);
        } else {
            MyApplication.draftBeanList.add(fdraftBean);
        }
        LogUtils.d(TAG, "草稿存储队列：" + MyApplication.draftBeanList.toString());
        finish();
    }

    /**
     * 隐藏软键盘
     */
    private void putAwayKetBord() {
        // Hides the keyboard for the whole window, whichever field has focus.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * The dialog ignores outside touches and is kept in senddialog so the network callbacks can
     * close it.
     */
    private void showsendDialog() {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.send_customize, null);
        TextView tvDis_title = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        tvDis_title.setText("发送中...");
        customizeDialog.setView(dialogView);
        senddialog = customizeDialog.show();
        senddialog.setCanceledOnTouchOutside(false);

    }

    /**
     * The dismiss button closes the screen without saving. The confirm button saves a draft
     * through getDraftData, which finishes the screen itself.
     */
    private void showCustomizeDialog() {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_customize_event, null);
        TextView tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tvDis_title = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        customizeDialog.setView(dialogView);
        final AlertDialog dialog = customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);
        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getDraftData();       //  保存草稿
            }
        });
    }
}
