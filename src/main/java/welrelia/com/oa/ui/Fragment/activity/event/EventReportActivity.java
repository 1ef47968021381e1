/*
 * Builds and submits either a new event report or a task assignment from one form. The mode is
 * picked once from the intent extras: "task" equal to "taskAdd", then a saved DraftBean, then an
 * EventDateinfo.EventBean or Neweventinfo.DataBean record, and otherwise a plain new event. The
 * user fills in a type (picker, scanned or typed code, or template), a grade from a popup, a
 * description, photos from a selector, a press-and-hold voice note converted to MP3, a location
 * and a participant or executor. Those choices live in shared fields (typeId, gradleInt and
 * gradState, filesMap with filesList and list, path and time) and in static MyApplication
 * collections. requestNet chooses the endpoint and hands a multipart POST builder to one per-mode
 * builder method, which either aborts on a missing field or fills the form before it is sent.
 * getDraftData stores the same fields as a DraftBean in MyApplication.draftBeanList instead of
 * sending them.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.yzs.imageshowpickerview.ImageShowPickerBean;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.bean.ImageBean;
import welrelia.com.oa.bean.Loader;
import welrelia.com.oa.bean.SelectEventTypeBean;
import welrelia.com.oa.bean.draft.DraftBean;
import welrelia.com.oa.dao.EventModel;
import welrelia.com.oa.model.EventDateinfo;
import welrelia.com.oa.model.Neweventinfo;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.NewCommunicationActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.QRScannerActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.ui.Fragment.activity.task.SelectLoctionActivity;
import welrelia.com.oa.ui.Fragment.adapter.event.TaskZhiPaiRVAdapter;
import welrelia.com.oa.utils.CompressionPhotoUtils;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PoppupUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.RecordUtil;
import welrelia.com.oa.utils.ShowToast;

public class EventReportActivity extends AppCompatActivity implements View.OnClickListener {
    private static String TAG = EventReportActivity.class.getSimpleName();
    /**
     * Request code for QRScannerActivity; onActivityResult checks it, together with
     * QRScannerActivity.RESULT_QR, separately from the switch that runs only when data is
     * non-null.
     */
    private static int REQUEST_SCAN = 0x30;
    /**
     * Permission request code for RECORD_AUDIO; onRequestPermissionsResult starts recording only
     * when this code returns with its first result granted.
     */
    private static int REQUEST_AUDIO = 0x31;

    /**
     * Local image paths to upload. Request 2 fills it from the returned filesMap values and
     * draftResNey adds draft pictures to it; the picker's add button clears it. upPhotoNet reads
     * at most its first nine entries, and the delete listener expects its indexes to match those
     * of list.
     */
    private ArrayList<String> filesList = new ArrayList<>();

    @BindView(R.id.imageshowpicker)
    ImageShowPickerView imageshowpicker;
    @BindView(R.id.btn_event_recording)
    LinearLayout btnEventRecording;
    @BindView(R.id.ll_event_cutoff_time)
    LinearLayout llEventCutoffTime;
    @BindView(R.id.ib_select_location)
    ImageButton ibSelectLocation;
    /**
     * Absolute path of the raw recording picked as the last file by path-name order in
     * RecordUtil.AUDIO_DIR; it is the input to the MP3 conversion.
     */
    private String path1;

    /**
     * True when the grade is "重要". The level the builders send is decided mostly by this flag
     * rather than by gradleInt, so anything that changes the grade (popup, template, draft) sets
     * both.
     */
    private boolean gradState = false;
    /**
     * Grade code: "1" for "普通" and "2" for "重要", as set in onClick. It is stored in drafts and
     * replaced by a template's grade id, and the builders check it for emptiness before reading
     * gradState.
     */
    private String gradleInt = "1";
    private LinearLayout ll_record;
    private ImageView iv_volume;
    /**
     * Single recorder shared by the touch handler, the permission callback, the volume poll and
     * playback of a freshly made recording.
     */
    private RecordUtil mRecorduUtil;

    /**
     * Main-thread handler that runs mPollTask; the task is removed when a recording ends and in
     * onDestroy, so it never outlives the press.
     */
    Handler mHandler = new Handler();
    /**
     * path is the audio file to upload, and "" means none; the MP3 conversion callback or a
     * draft's voieoUrl sets it and the delete button clears it. typeId uses "-1" for "no type
     * chosen".
     */
    private String path, typeName, typeId;
    private ImageShowPickerView pickerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_event_grade)
    LinearLayout llEventGrade;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_event_draft)
    TextView tvEventDraft;
    @BindView(R.id.ll_event_type)
    LinearLayout llEventType;
    @BindView(R.id.ll_event_participate)
    LinearLayout llEventParticipate;
    @BindView(R.id.btn_seletor_photo)
    ImageButton btnSeletorPhoto;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.see_group)
    LinearLayout seeGroup;
    @BindView(R.id.ib_ScanQR)
    ImageView ib_ScanQR;
    @BindView(R.id.event_rv_photo)
    RecyclerView eventRvPhoto;
    @BindView(R.id.start_recording)
    RelativeLayout startRecording;
    @BindView(R.id.rl_start_recording)
    RelativeLayout rlStartRecording;
    @BindView(R.id.tv_start_recording)
    TextView tvStartRecording;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.editSms)
    EditText editSms;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.tv_tack)
    TextView tvTack;
    @BindView(R.id.tv_event_modo)
    TextView tvEventModo;
    @BindView(R.id.tv_event_location)
    TextView tvEventLocation;
    RelativeLayout rlEventLocation;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_event_del)
    TextView tvEventDel;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_voice_animal)
    ImageView ivVoiceAnimal;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.lly_location)
    LinearLayout llyLocation;
    @BindView(R.id.rl_event_draft)
    LinearLayout rlEventDraft;
    @BindView(R.id.tv_type_content)
    TextView tvTypeContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.lll)
    RelativeLayout lll;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    /**
     * ImageBeans shown in the picker for photos chosen in this session; showSelectPhoto appends to
     * it, the picker's add button clears it, and getDraftData copies it into a new draft.
     */
    private List<ImageBean> list;
    private List<ImageShowPickerBean> dataList;
    private String executorId;
    private DraftBean draftBean;
    private String task;
    /**
     * eventBean and dataBean are existing records passed in to be turned into a task; whichever is
     * non-null decides the form layout, the endpoint (addTask) and the builder used in requestNet.
     */
    private EventDateinfo.EventBean eventBean;
    private Neweventinfo.DataBean dataBean;
    /**
     * Index of the edited draft in MyApplication.draftBeanList, or -1 when no draft was passed;
     * used to replace the draft on save and to remove it on delete or on a successful upload.
     */
    private int adapterPosition;
    private AlertDialog.Builder customizeDialog;
    private View popupWindowView;
    private TextView tvDismiass;
    private TextView btnImportant, btnordinary;
    private TextView tvSure;
    private AnimationDrawable animationDrawable;
    /**
     * "Sending" dialog shown before requestNet; every validation exit and both network callbacks
     * dismiss it, so it has to exist before requestNet runs.
     */
    private AlertDialog senddialog;
    private String taskName;
    private String taskUid;
    private RetrofitService restService;
    private int hour;
    private int minute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_report);
        ButterKnife.bind(this);
        // Keeps the keyboard closed on entry and resizes the window when it opens, so the fields
        // near the bottom stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        list = new ArrayList<>();
        // Clears the photo selection that is shared across screens, so paths left by an earlier
        // report are not seen by the selector.
        MyApplication.selected.clear();

        // These defaults are set before initData because showDraft, called from it, overwrites
        // typeId and path with the draft's values; setting them afterwards would discard the
        // draft's type and audio.
        typeId = "-1";
        typeName = "";
        path = "";
        initData();
        mRecorduUtil = new RecordUtil();
        MyApplication.add(this);
        initEvent();
        // requestNet disables the submit view while a request is being built or sent, and each
        // exit path enables it again; this is the starting state.
        rlSelect.setClickable(true);

        //输入类型,扫码录入
        etType.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The GO key on the code field starts the same lookup as a scan; returning false
                // leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String sInput = etType.getText().toString();
                    etType.setText(sInput);
                    requestType();
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData() {
        // These views are looked up by id here rather than bound by ButterKnife; ll_record is the
        // overlay shown while recording and iv_volume the icon updated by mPollTask.
        ll_record = (LinearLayout) findViewById(R.id.ll_record);
        iv_volume = (ImageView) findViewById(R.id.iv_volume);
        tvEventDel.setVisibility(View.GONE);
        tvEventModo.setVisibility(View.VISIBLE);
        pickerView = (ImageShowPickerView) findViewById(R.id.imageshowpicker);
        pickerView.setImageLoaderInterface(new Loader());


        // The participant name defaults to the last selection stored in preferences; the
        // plain-event branch at the end sets it again from the same key.
        String selectEventName = PreferenceUtils.getString(this, UserSP.selectEventName);
        LogUtils.i(TAG, "selectEventName:" + selectEventName);
        tvUserName.setText(selectEventName);
        tvBack.setText("取消");
        tvGrade.setText("普通");
        tvBack.setVisibility(View.VISIBLE);
        tvTitle.setText("事件上报");
        tvSelect.setVisibility(View.GONE);
        llyLocation.setVisibility(View.VISIBLE);
        tvCommit.setVisibility(View.VISIBLE);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llyLocation.setVisibility(View.GONE);
            }
        });

        //判断从哪里跳转过来,进行界面显示相关的分类
        task = getIntent().getStringExtra("task");
        draftBean = (DraftBean) getIntent().getSerializableExtra("draftBean");
        // adapterPosition stays -1 unless the draft list passed a position; getDraftData and the
        // delete handler rely on that value.
        adapterPosition = getIntent().getIntExtra("adapterPosition", -1);

        eventBean = (EventDateinfo.EventBean) getIntent().getSerializableExtra("eventBean");
        dataBean = (Neweventinfo.DataBean) getIntent().getSerializableExtra("dataBean");


        rlSelect.setClickable(true);

        //显示位置
        tvEventLocation.setText(MyApplication.city);
        tvLocation.setText(MyApplication.city);

        // "task" is dereferenced here without a null check, so every launch must carry that extra.
        // "taskAdd" is tested first, so a new-task launch ignores any draft or record passed
        // alongside it.
        if (task.equals("taskAdd")) {
            llEventCutoffTime.setVisibility(View.VISIBLE);
            rlEventDraft.setVisibility(View.GONE);
            rlEventDraft.setVisibility(View.GONE);
            llEventType.setVisibility(View.GONE);
            tvTypeContent.setVisibility(View.GONE);
            tvUser.setText("执行人");
            tvTitle.setText("任务指派");

            // Shows the executor last stored under selectTaskName; requestNet later requires
            // selectTaskId for this mode.
            tvUserName.setText(PreferenceUtils.getString(this, UserSP.selectTaskName));
            ibSelectLocation.setBackgroundResource(R.drawable.position);
            ibSelectLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 3 comes back with longitude, latitude and address, which
                    // onActivityResult shows and copies into MyApplication.
                    startActivityForResult(new Intent(EventReportActivity.this, SelectLoctionActivity.class), 3);
                }
            });
        } else if (draftBean != null) {
            showDraft();
            tvEventDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting a draft removes it at the position received from the list screen
                    // and closes without saving anything.
                    MyApplication.draftBeanList.remove(adapterPosition);
                    finish();
                }
            });
        } else if (eventBean != null) {
            tvLocation.setText(eventBean.getAddress());
            llEventCutoffTime.setVisibility(View.VISIBLE);
            rlEventDraft.setVisibility(View.GONE);
            tvUser.setText("执行人");
            tvTitle.setText("任务指派");
            tvDelete.setVisibility(View.GONE);
            ibSelectLocation.setVisibility(View.GONE);
            // Record mode: existing photos are shown read-only in a four-column grid instead of
            // the picker. When the record has no photo list at all, the whole lll block is hidden
            // instead.
            if (eventBean.getPics() != null) {
                if (eventBean.getPics().size() != 0) {
                    btnSeletorPhoto.setVisibility(View.GONE);
                    imageshowpicker.setVisibility(View.GONE);
                    eventRvPhoto.setVisibility(View.VISIBLE);
                    eventRvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
                    TaskZhiPaiRVAdapter taskZhiPaiRVAdapter = new TaskZhiPaiRVAdapter(this, eventBean.getPics());
                    eventRvPhoto.setAdapter(taskZhiPaiRVAdapter);
                    taskZhiPaiRVAdapter.notifyDataSetChanged();
                }
                tvEventLocation.setText(eventBean.getAddress());
                tvGrade.setText(eventBean.getLevel());
                tvType.setText(eventBean.getTypes());
                editSms.setText(eventBean.getDesc());
                tvUserName.setText("请选择");
                tvCutoffTime.setText(eventBean.getCtime());
                // Voice length arrives as a string and "0" means no voice. The record button is
                // hidden in both branches, so a record's voice can only be played through
                // start_recording, never replaced.
                if (!eventBean.getVoice_times().equals("0")) {
                    btnEventRecording.setVisibility(View.GONE);
                    rlStartRecording.setVisibility(View.VISIBLE);
                    tvStartRecording.setText(eventBean.getVoice_times()
                            + "''");
                } else {
                    btnEventRecording.setVisibility(View.GONE);
                    rlStartRecording.setVisibility(View.GONE);
                }
            } else {
                lll.setVisibility(View.GONE);
                eventRvPhoto.setVisibility(View.GONE);
                imageshowpicker.setVisibility(View.GONE);
                tvEventLocation.setText(eventBean.getAddress());
                tvGrade.setText(eventBean.getLevel());
                tvType.setText(eventBean.getTypes());
                editSms.setText(eventBean.getDesc());
                tvUserName.setText("请选择");
                tvCutoffTime.setText(eventBean.getCtime());
                if (!eventBean.getVoice_times().equals("0")) {
                    btnEventRecording.setVisibility(View.GONE);
                    rlStartRecording.setVisibility(View.VISIBLE);
                    tvStartRecording.setText(eventBean.getVoice_times()
                            + "''");
                } else {
                    btnEventRecording.setVisibility(View.GONE);
                    rlStartRecording.setVisibility(View.GONE);
                }

            }
        } else if (dataBean != null) {
            tvLocation.setText(dataBean.getAddress());
            llEventCutoffTime.setVisibility(View.VISIBLE);
            rlEventDraft.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvUser.setText("执行人");
            tvTitle.setText("任务指派");
            ibSelectLocation.setVisibility(View.GONE);
            ibSelectLocation.setBackgroundResource(R.drawable.position);
            // Same layout as the eventBean branch, but photos come from getAll_pics, and an empty
            // list shows the photo button rather than hiding the block.
            if (dataBean.getAll_pics() != null) {
                if (dataBean.getAll_pics().size() != 0) {
                    btnSeletorPhoto.setVisibility(View.GONE);
                    eventRvPhoto.setVisibility(View.VISIBLE);
                    imageshowpicker.setVisibility(View.GONE);
                    eventRvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
                    TaskZhiPaiRVAdapter taskZhiPaiRVAdapter = new TaskZhiPaiRVAdapter(this, dataBean.getAll_pics());
                    eventRvPhoto.setAdapter(taskZhiPaiRVAdapter);
                    taskZhiPaiRVAdapter.notifyDataSetChanged();
                } else {
                    btnSeletorPhoto.setVisibility(View.VISIBLE);
                    eventRvPhoto.setVisibility(View.GONE);
                    imageshowpicker.setVisibility(View.GONE);
                }
                tvEventLocation.setText(dataBean.getAddress());
                tvGrade.setText(dataBean.getLevel());
                tvType.setText(dataBean.getTypes());
                editSms.setText(dataBean.getDesc());
                tvUserName.setText("请选择");
                tvCutoffTime.setText(dataBean.getCtime());
                if (!dataBean.getVoice_times().equals("0")) {
                    btnEventRecording.setVisibility(View.GONE);
                    rlStartRecording.setVisibility(View.VISIBLE);
                    tvStartRecording.setText(dataBean.getVoice_times()
                            + "''");
                } else {
                    btnEventRecording.setVisibility(View.GONE);
                    rlStartRecording.setVisibility(View.GONE);
                }
            } else {
                lll.setVisibility(View.GONE);
                eventRvPhoto.setVisibility(View.GONE);
                imageshowpicker.setVisibility(View.GONE);
                tvEventLocation.setText(dataBean.getAddress());
                tvGrade.setText(dataBean.getLevel());
                tvType.setText(dataBean.getTypes());
                editSms.setText(dataBean.getDesc());
                tvUserName.setText("请选择");
                tvCutoffTime.setText(dataBean.getCtime());
                if (!dataBean.getVoice_times().equals("0")) {
                    btnEventRecording.setVisibility(View.GONE);
                    rlStartRecording.setVisibility(View.VISIBLE);
                    tvStartRecording.setText(dataBean.getVoice_times()
                            + "''");
                } else {
                    btnEventRecording.setVisibility(View.GONE);
                    rlStartRecording.setVisibility(View.GONE);
                }
            }
        } else {
            // Plain new event: the participant name comes from the selectEventName preference.
            tvUserName.setText(PreferenceUtils.getString(this, UserSP.selectEventName));
        }
    }

    /**
     * 显示草稿箱
     */
    private void showDraft() {
        // Restores a saved draft into the form: pictures into the picker and filesMap, text
        // fields, the voice bubble, grade and type.
        if (draftBean != null) {
            tvEventDel.setVisibility(View.VISIBLE);
            if (draftBean.picktrueLIst.size() != 0) {
                btnSeletorPhoto.setVisibility(View.GONE);
                imageshowpicker.setVisibility(View.VISIBLE);
                LogUtils.d(TAG, "草稿的图片:" + draftBean.picktrueLIst.toString());
                //图片选择器
                for (ImageBean bean : draftBean.picktrueLIst) {
                    // filesMap uses the same url as key and value, so the selector opened from the
                    // add button receives the draft's current pictures as preselected.
                    filesMap.put(bean.getImageShowPickerUrl(), bean.getImageShowPickerUrl());
                }
                pickerView.setNewData(draftBean.picktrueLIst);
                //设置选择器的监听事件
                pickerView.setPickerListener(new ImageShowPickerListener() {
                    @Override
                    public void addOnClickListener(int remainNum) {
                        //跳转到图片选择界面
                        Intent intent = new Intent(EventReportActivity.this, SelectorEventPhotoActivity.class);
                        intent.putExtra("filesMap", (Serializable) filesMap);
                        LogUtils.d(TAG, "filesMap" + filesMap.toString());
                        LogUtils.d(TAG, "filesMap.size" + filesMap.size());
                        startActivityForResult(intent, 2);
                        //清除老的缓存集合
                        draftBean.picktrueLIst.clear();
                    }

                    @Override
                    public void picOnClickListener(List<ImageShowPickerBean> dataList, int currentPos, int remainNum) {
                        //查看大图
                        Intent intent = new Intent(EventReportActivity.this, SwipeActivity.class);
                        intent.putExtra("filesMap", (Serializable) filesMap);
                        intent.putExtra("position", "" + currentPos);
                        intent.putExtra("select", "" + currentPos);
                        startActivity(intent);
                    }

                    @Override
                    public void delOnClickListener(int currentPos, int remainNum) {
                        // Removes the picture only from the draft's own list; draftResNey later
                        // copies this list into filesList, so it decides which draft pictures are
                        // uploaded.
                        draftBean.picktrueLIst.remove(currentPos);

                    }
                });
                pickerView.show();
            } else {
                btnSeletorPhoto.setVisibility(View.VISIBLE);
                imageshowpicker.setVisibility(View.GONE);
            }
            tvUserName.setText(draftBean.join_user);
            tvLocation.setText(draftBean.draftAddress);
            tvEventLocation.setText(draftBean.draftAddress);
            editSms.setText(draftBean.draftDesc);
            LogUtils.d(TAG, "录音地址" + draftBean.voieoUrl);
            if (!draftBean.voieoUrl.isEmpty()) {
                btnEventRecording.setVisibility(View.GONE);
                rlStartRecording.setVisibility(View.VISIBLE);
                path = draftBean.voieoUrl;
                // Bubble width grows with the duration: 1 second or less gives 160 px, otherwise
                // 160 + 9·(seconds − 1), capped at 500. For example, upTime 10 gives 160 + 81 =
                // 241 px, and from 39 seconds on the cap applies.
                if (draftBean.upTime != 0) {
                    if (draftBean.upTime <= 1) {
                        ViewGroup.LayoutParams layoutParams = startRecording.getLayoutParams();
                        layoutParams.width = 160;
                        startRecording.setLayoutParams(layoutParams);
                    } else if (draftBean.upTime > 1) {
                        int s = draftBean.upTime - 1;
                        ViewGroup.LayoutParams pp = startRecording.getLayoutParams();
                        if ((s * 9) + 160 < 500) {
                            pp.width = (s * 9) + 160;
                            startRecording.setLayoutParams(pp);
                        } else if ((s * 9) + 160 >= 500) {
                            pp.width = 500;
                            startRecording.setLayoutParams(pp);
                        }
                    }
                    tvStartRecording.setText(draftBean.upTime
                            + "''");
                    LogUtils.d(TAG, "录音时间11" + draftBean.upTime);
                } else {
                    // Used only when upTime is 0; here a length of 1 second or less gives 120 px
                    // instead of 160, and longer lengths follow the same formula and cap.
                    if (draftBean.canceltTime != 0) {
                        if (draftBean.canceltTime <= 1) {
                            ViewGroup.LayoutParams layoutParams = startRecording.getLayoutParams();
                            layoutParams.width = 120;
                            startRecording.setLayoutParams(layoutParams);
                        } else if (draftBean.canceltTime > 1) {
                            int s = draftBean.canceltTime - 1;
                            ViewGroup.LayoutParams pp = startRecording.getLayoutParams();
                            if ((s * 9) + 160 < 500) {
                                pp.width = (s * 9) + 160;
                                startRecording.setLayoutParams(pp);
                            } else if ((s * 9) + 160 >= 500) {
                                pp.width = 500;
                                startRecording.setLayoutParams(pp);
                            }
                        }
                        tvStartRecording.setText(draftBean.canceltTime
                                + "''");
                        LogUtils.d(TAG, "录音时间22" + draftBean.canceltTime);
                    }
                }
            } else {
                btnEventRecording.setVisibility(View.VISIBLE);
                rlStartRecording.setVisibility(View.GONE);
            }
            tvGrade.setText(draftBean.gradle);
            gradleInt = draftBean.gradleInt;
            // gradState is rebuilt from the grade label, which has to match the "重要" text set in
            // onClick for the draft's grade to survive into the upload.
            if (draftBean.gradle.equals("重要")) {
                gradState = true;
            } else {
                gradState = false;
            }
            // The draft's type id replaces the "-1" default, so a draft saved with a type does not
            // ask for one again.
            typeId = draftBean.typeID;
            tvType.setText(draftBean.type);
        }
    }

    private void initEvent() {
        // Press-and-hold recording: ACTION_DOWN starts it, and ACTION_UP or ACTION_CANCEL ends it
        // through myRecording.
        btnEventRecording.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Press time is kept in a field so that myRecording can measure the length
                        // of the hold when the finger lifts.
                        currentTime = System.currentTimeMillis();
                        tvTack.setText("请开始说话");
                        // Without the permission a request is issued and recording does not start
                        // on this press; onRequestPermissionsResult starts it after a grant.
                        if (ContextCompat.checkSelfPermission(EventReportActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(EventReportActivity.this, new
                                    String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO);
                        } else {
                            //用户已经给过授权
                            mRecorduUtil.startRecord();
                        }
                        // The recording overlay and the volume polling start only if the recorder
                        // actually started, which is not the case while the permission request is
                        // pending.
                        if (mRecorduUtil.isRecording()) {
                            ll_record.setVisibility(View.VISIBLE);
                            mHandler.post(mPollTask);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        myRecording(currentTime);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        myRecording(currentTime);
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is what makes the view receive the
                // matching ACTION_UP or ACTION_CANCEL.
                return true;
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant for the audio request starts recording; any other outcome, including a different
        // request code, shows the permission-refused toast.
        if (requestCode == REQUEST_AUDIO && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mRecorduUtil.startRecord();
        } else {
            Toast.makeText(this, "用户拒绝了权限", Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void myRecording(long currentTime) {
        long time_current = System.currentTimeMillis();
        long time_total = time_current - currentTime;
        // Length in whole seconds, truncated: a 2.9 s hold gives 2, and any hold under 1000 ms
        // gives 0, which also resets time for later drafts and uploads.
        time = (int) (time_total / 1000);

        ll_record.setVisibility(View.GONE);
        // Holds under one second stop the recorder and the polling but keep the record button, so
        // no bubble and no conversion follow.
        if (time_total < 1000) {
            tvTack.setText("说话时间太短");
            ShowToast.show(EventReportActivity.this, "录音时间太短");
            mRecorduUtil.stopRecord();
            mHandler.removeCallbacks(mPollTask);
        } else {
            // Same width rule as in showDraft: a 5 s recording gives s = 4 and width 160 + 36 =
            // 196 px, and 39 s or more hits the 500 px cap.
            if (time <= 1) {
                ViewGroup.LayoutParams layoutParams = startRecording.getLayoutParams();
                layoutParams.width = 160;
                startRecording.setLayoutParams(layoutParams);
            } else if (time > 1) {
                int s = time - 1;
                ViewGroup.LayoutParams pp = startRecording.getLayoutParams();
                if ((s * 9) + 160 < 500) {
                    pp.width = (s * 9) + 160;
                    startRecording.setLayoutParams(pp);
                } else if ((s * 9) + 160 >= 500) {
                    pp.width = 500;
                    startRecording.setLayoutParams(pp);
                }
            }
            tvStartRecording.setText(time
                    + "''");
            mRecorduUtil.stopRecord();
            btnEventRecording.setVisibility(View.GONE);
            rlStartRecording.setVisibility(View.VISIBLE);
            mHandler.removeCallbacks(mPollTask);

            //将最新的录音文件转换为mp3格式
            File folder = (new File(RecordUtil.AUDIO_DIR));
            File[] allfiles = folder.listFiles();
            Arrays.sort(allfiles);
            if (allfiles.length != 0) {
                path1 = allfiles[allfiles.length - 1].getAbsolutePath();
                File flacFile = new File(path1);
                IConvertCallback callback = new IConvertCallback() {
                    @Override
                    public void onSuccess(File convertedFile) {
                        LogUtils.d(TAG, "voice PATH--" + convertedFile.getAbsolutePath());
                        // path changes only when the asynchronous conversion succeeds; until then
                        // it keeps its previous value, and a failed conversion only logs the
                        // error.
                        path = convertedFile.getAbsolutePath();
                    }

                    @Override
                    public void onFailure(Exception error) {
                        LogUtils.d(TAG, error.toString());
                    }
                };
                AndroidAudioConverter.with(this)
                        .setFile(flacFile)
                        .setFormat(AudioFormat.MP3)
                        .setCallback(callback)
                        .convert();
            }
        }
    }

    /**
     * time is the last accepted recording length in seconds; getDraftData, playback and the upload
     * builders read it, with canceltTime as their fallback when it is 0.
     */
    private int time;
    private int canceltTime;
    private long currentTime;
    /**
     * Selected images as a map whose values are the file paths; it is sent to and returned from
     * the selector through the "filesMap" extra.
     */
    private Map<String, String> filesMap = new HashMap<>();


    //每100毫秒刷新一次音量图标
    private Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            int mVolume = mRecorduUtil.getVolume();
            Log.d("volume", mVolume + "");
            updateVolume(mVolume);
            mHandler.postDelayed(mPollTask, 100);
        }
    };


    /**
     * Only volume levels 1 to 7 have an icon; any other value leaves the previous image in place.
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
        }
    }

    /**
     * 显示已选择的图片
     */
    private void showSelectPhoto() {
        // Appends one ImageBean per filesMap value to list; the add listener clears list before
        // the selector opens, so after a new selection only the returned images remain.
        if (filesMap != null) {
            Iterator<String> iterator = filesMap.keySet().iterator();
            while (iterator.hasNext()) {
                ImageBean mode = new ImageBean(filesMap.get(iterator.next()));
                list.add(mode);
            }
        }
        LogUtils.d(TAG, "显示图片的集合大小---" + filesMap.size());
        LogUtils.d(TAG, "显示图片的集合内容---" + filesMap.toString());
        pickerView.setNewData(list);
        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int remainNum) {
                //跳转到图片选择界面
                Intent intent = new Intent(EventReportActivity.this, SelectorEventPhotoActivity.class);
                // Passing filesMap preselects the current images in the selector, whose result
                // comes back as request 2.
                intent.putExtra("filesMap", (Serializable) filesMap);
                LogUtils.d(TAG, "filesMap" + filesMap.toString());
                LogUtils.d(TAG, "filesMap.size" + filesMap.size());
                startActivityForResult(intent, 2);
                //清除老的缓存集合
                list.clear();
                // Both lists are cleared as the selector opens, because onActivityResult refills
                // them from the returned map.
                filesList.clear();
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> dataList, int currentPos, int remainNum) {
                //查看大图
                Intent intent = new Intent(EventReportActivity.this, SwipeActivity.class);
                // Sends every url currently in the picker together with the tapped position;
                // "select" is left empty here, while the draft picker sends the position.
                List<String> lst = new ArrayList<>();
                //你要传递的图片地址集合
                for (int i = 0; i < dataList.size(); i++) {
                    lst.add(dataList.get(i).getImageShowPickerUrl());
                }
                intent.putExtra("imagelist", (Serializable) lst);
                intent.putExtra("position", "" + currentPos);
                intent.putExtra("select", "");
                startActivity(intent);
            }

            @Override
            public void delOnClickListener(int currentPos, int remainNum) {
                //刷新集合，所有的图片状态都为false,然后筛选显示的图片状态改成true
                //正常显示的图片地址
                List<String> listUri = getPictures(Constant.LOCAL_PHOTO_URL);
                //控制图片的显示
                if (listUri != null && listUri.size() != 0) {
                    //上拉显示的照片集合
                    for (String s : listUri) {
                        MyApplication.selecPhototMap.put(s, false);
                    }
                }
                //选择器删除的图片
                if (filesList.size() != 0) {
                    // put followed by remove leaves each of these paths absent from filesMap
                    // whether or not it was present, and takes it out of MyApplication.selected;
                    // the survivors are added back below.
                    for (String s : filesList) {
                        filesMap.put(s, s);
                        MyApplication.selected.remove(s);
                        filesMap.remove(s);
                    }
                }
                //删除当前的图片
                list.remove(currentPos);
                filesList.remove(currentPos);
                //从删除的图片集合意外的集合从新添加到显示过的地址
                for (String s : filesList) {
                    MyApplication.selecPhototMap.put(s, true);
                    MyApplication.selected.add(s);
                    filesMap.put(s, s);
                }
                LogUtils.d(TAG, "delOnClickListener--" + filesMap.size());
                LogUtils.d("delOnClickListener--", MyApplication.selected.toString());
            }
        });
        pickerView.show();
        // Keeps the picker's current entries after show() so the rest of the activity can read
        // them.
        dataList = pickerView.getDataList();
        LogUtils.d(TAG, "delOnClickListener:" + filesMap.size());
        LogUtils.d(TAG, "delOnClickListener:" + filesMap.toString());
    }

    /**
     * 按倒序返回目录中的文件路径，目录不存在时返回null
     */
    public List<String> getPictures(String path) {
        // The order is the reverse of what listFiles returns, and listFiles does not sort, so it
        // is not a date order. Entries that are not plain files are skipped, and an empty
        // directory yields an empty list rather than null.
        List<String> list = new ArrayList<String>();
        File file = new File(path);
        File[] allfiles = file.listFiles();
        if (allfiles == null) {
            return null;
        }
        for (int k = allfiles.length - 1; k >= 0; k--) {
            File fi = allfiles[k];
            if (fi.isFile()) {
                list.add(fi.getPath());
            }
        }
        return list;
    }


    @OnClick({R.id.btn_seletor_photo, R.id.tv_event_draft, R.id.ll_event_cutoff_time,
            R.id.ll_event_grade, R.id.tv_commit, R.id.ll_event_participate,
            R.id.ib_ScanQR, R.id.start_recording, R.id.tv_delete, R.id.tv_event_modo,
            R.id.rl_back, R.id.rl_select, R.id.ib_select_location, R.id.tv_event_location,
            R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_seletor_photo:
                // Opened from the initial photo button with no "filesMap" extra, so the selector
                // starts with nothing preselected; the result comes back as request 2.
                Intent intent = new Intent(this, SelectorEventPhotoActivity.class);
                startActivityForResult(intent, 2);
                //这里可以跳转去选择图片
                break;
            case R.id.ib_ScanQR:// 扫码
                ScanQR();
                break;
            case R.id.ib_select_location:// 定位
                // Resets both location labels to MyApplication.city; latitude and longitude are
                // left as they are.
                tvEventLocation.setText(MyApplication.city);
                tvLocation.setText(MyApplication.city);
                break;
            case R.id.ll_event_cutoff_time: // 任务的截止时间
                showdioalg(tvCutoffTime);
                break;
            case R.id.ll_event_grade: // 事件的等级
                // popEvent reads popupWindowView, so the popup has to be inflated first, as it is
                // here.
                popupWindowView = PoppupUtils.showPopupWindow(EventReportActivity.this, R.layout.gradle_pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true,
                        getWindowManager(), getWindow(), llEventGrade);
                popEvent();
                break;
            case R.id.ll_event_participate: // 参与人

                // Every mode except the plain event opens the executor picker as request 6 with
                // single selection; the plain event opens the participant picker with showSelect
                // true as request 5.
                if (task.equals("taskAdd")) {
                    Intent intent4 = new Intent(this, NewCommunicationActivity.class);
                    intent4.putExtra("showSelect", false);
                    intent4.putExtra("type", "selectTaskUser");
                    startActivityForResult(intent4, 6);
                } else {
                    if (task.equals("taskAdd")) {
                        Intent intent4 = new Intent(this, NewCommunicationActivity.class);
                        intent4.putExtra("showSelect", false);
                        intent4.putExtra("type", "selectTaskUser");
                        startActivityForResult(intent4, 6);
                    } else if (dataBean != null) {
                        Intent intent4 = new Intent(this, NewCommunicationActivity.class);
                        intent4.putExtra("showSelect", false);
                        intent4.putExtra("type", "selectTaskUser");
                        startActivityForResult(intent4, 6);
                    } else if (eventBean != null) {
                        Intent intent4 = new Intent(this, NewCommunicationActivity.class);
                        intent4.putExtra("showSelect", false);
                        intent4.putExtra("type", "selectTaskUser");
                        startActivityForResult(intent4, 6);
                    } else {
                        Intent intent3 = new Intent(EventReportActivity.this, NewCommunicationActivity.class);
                        intent3.putExtra("showSelect", true);
                        intent3.putExtra("type", "selectEventUser");
                        startActivityForResult(intent3, 5);
                    }
                }
                break;

            case R.id.rl_back:// 事件返回
                putAwayKetBord();
                // The back view asks for confirmation through the same dialog used by the hardware
                // back key.
                showCustomizeDialog();
                break;
            case R.id.rl_select:// 事件上报
                putAwayKetBord();
                // The dialog is created before requestNet because its validation exits call
                // senddialog.dismiss(). The catch turns any exception thrown while building the
                // request into a failure toast and re-enables the submit view.
                showsendDialog();
                try {
                    requestNet();
                } catch (Exception e) {
                    LogUtils.i(TAG, e.toString());
                    senddialog.dismiss();
                    ShowToast.show(EventReportActivity.this, "上报失败");
                    rlSelect.setClickable(true);
                }
                break;
            case R.id.start_recording:// 播放录音
                // Drafts and records play their stored url for their stored length; only a plain
                // new event plays the local recording with the shared recorder.
                if (draftBean != null) {
                    startRecording(draftBean.voieoUrl, draftBean.voice_times);// 草稿的播放录音
                } else if (eventBean != null) {
                    startRecording((String) eventBean.getVoice(), eventBean.getVoice_times());
                } else if (dataBean != null) {
                    startRecording((String) dataBean.getVoice(), dataBean.getVoice_times());
                } else {
                    ivVoice.setVisibility(View.GONE);
                    ivVoiceAnimal.setVisibility(View.VISIBLE);
                    mRecorduUtil.startPlay(path, false);
                    ivVoiceAnimal.setImageResource(R.drawable.animation_yunyin);
                    animationDrawable = (AnimationDrawable) ivVoiceAnimal.getDrawable();
                    animationDrawable.start();
                    // The animation is switched back after time seconds, or canceltTime when time
                    // is 0. When both are 0 no timer is set, so the animated icon stays visible.
                    if (time != 0) {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivVoiceAnimal.setVisibility(View.GONE);
                                        ivVoice.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }, time * 1000);//延迟运行

                    } else if (canceltTime != 0) {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivVoiceAnimal.setVisibility(View.GONE);
                                        ivVoice.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }, canceltTime * 1000);//延迟运行

                    }
                }
                break;
            case R.id.tv_delete:// 删除录音
                // Deletes every file in RecordUtil.AUDIO_DIR, not just the latest recording, and
                // clears path so that no voice is attached on submit; time keeps its value.
                File folder = (new File(RecordUtil.AUDIO_DIR));
                File[] allFiles = folder.listFiles();
                LogUtils.d(TAG, "删除录音文件 " + allFiles.length);
                for (int i = 0; i < allFiles.length; i++) {
                    //删除文件
                    String absolutePath = allFiles[i].getAbsolutePath();
                    myDeleteFile(absolutePath);
                }
                path = "";
                LogUtils.d(TAG, "删除录音文件---" + allFiles.length);
                rlStartRecording.setVisibility(View.GONE);
                btnEventRecording.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_event_draft:// 事件草稿
                // Saving a draft stores the form in memory and closes the screen; nothing is sent.
                getDraftData();
                break;
            case R.id.tv_event_modo: // 事件模版
                Intent intent2 = new Intent(EventReportActivity.this, EventModelListActivity.class);
                // Request code 7 returns an EventModel whose grade, type and text fill the form.
                startActivityForResult(intent2, 7);
                break;
        }
    }

    public void ScanQR() {
        // The scanner's result is handled in onActivityResult under REQUEST_SCAN and leads to
        // requestType.
        Intent intent = new Intent(EventReportActivity.this, QRScannerActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }


    /**
     * 显示同类别事件提交过于频繁的dialog
     */
    private void showDialog() {
        // Shown when the server answers result 4; the dialog_customize layout is reused with its
        // yes/no row hidden and its single-button row shown.
        customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_customize, null);
        LinearLayout llYesOrNo = dialogView.findViewById(R.id.ll_yes_or);
        LinearLayout llqueren = dialogView.findViewById(R.id.ll_wangcheng);
        TextView tvTitle = dialogView.findViewById(R.id.tv_dis_title);
        TextView sure = dialogView.findViewById(R.id.tv_wangcheng_sure);
        llYesOrNo.setVisibility(View.GONE);
        llqueren.setVisibility(View.VISIBLE);
        tvTitle.setText("同类别事件提交过于频繁,请稍后再进行提交");
        customizeDialog.setView(dialogView);
        final AlertDialog dialog = customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 弹出自定义的dialog 是否退出
     */
    private void showCustomizeDialog() {
        // The leave confirmation: its confirm button finishes the activity without saving a draft
        // and its dismiss button only closes the dialog.
        customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_customize, null);
        TextView tvDisaiss = dialogView.findViewById(R.id.tv_dismiss);
        TextView tvSure = dialogView.findViewById(R.id.tv_sure);
        TextView tvTitle = dialogView.findViewById(R.id.tv_dis_title);
        customizeDialog.setView(dialogView);
        final AlertDialog dialog = customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);
        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventReportActivity.this.finish();
            }
        });
    }

    private void showsendDialog() {
        // This local builder shadows the customizeDialog field; only the shown dialog is kept, in
        // senddialog.
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.send_customize, null);
        TextView tvSend = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        tvSend.setText("发送中...");
        customizeDialog.setView(dialogView);
        senddialog = customizeDialog.show();
        senddialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 隐藏软键盘
     */
    private void putAwayKetBord() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token closes the keyboard whichever field currently has focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void startRecording(String recording, String time) {
        // Plays through a separate RecordUtil so the shared recorder is untouched. time must be a
        // numeric string of seconds: "12" hides the animation after 12 000 ms, while a non-numeric
        // value throws NumberFormatException.
        RecordUtil recordUtil = new RecordUtil();
        ivVoice.setVisibility(View.GONE);
        ivVoiceAnimal.setVisibility(View.VISIBLE);
        recordUtil.startPlay(recording, false);
        ivVoiceAnimal.setImageResource(R.drawable.animation_yunyin);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceAnimal.getDrawable();
        animationDrawable.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivVoiceAnimal.setVisibility(View.GONE);
                ivVoice.setVisibility(View.VISIBLE);
            }
        }, Long.parseLong(time) * 1000);//延迟运行

    }

    private void getDraftData() {
        LogUtils.d(TAG, "草稿走了");
        DraftBean fdraftBean = new DraftBean();
        // Snapshots the whole form into a new DraftBean; reopening it goes through showDraft,
        // which reads these same fields back.
        fdraftBean.userId = PreferenceUtils.getString(this, UserSP.USERID, "");
        fdraftBean.userName = PreferenceUtils.getString(this, UserSP.REALNAME, "");
        fdraftBean.userHeardUrl = MyApplication.getHeaderUrl();
        fdraftBean.draftDesc = editSms.getText().toString();
        fdraftBean.voieoUrl = path;
        fdraftBean.draftAddress = MyApplication.city;
        fdraftBean.draftTime = System.currentTimeMillis();
        // Both lengths are stored; showDraft reads upTime first and uses canceltTime only when
        // upTime is 0.
        fdraftBean.upTime = time;
        fdraftBean.canceltTime = canceltTime;
        fdraftBean.gradle = tvGrade.getText().toString();
        fdraftBean.gradleInt = gradleInt;
        fdraftBean.type = tvType.getText().toString();
        fdraftBean.typeID = typeId;
        String selectEventUid = PreferenceUtils.getString(this, UserSP.selectEventId);
        String selectEventName = PreferenceUtils.getString(this, UserSP.selectEventName);
        // The selected participant is also written under "joinId" and "joinName"; without a
        // selection the draft carries an empty id and the "请选择" placeholder name.
        if (!TextUtils.isEmpty(selectEventUid)) {
            PreferenceUtils.setString(this, "joinId", selectEventUid);
            PreferenceUtils.setString(this, "joinName", selectEventName);
            fdraftBean.join_user = selectEventName;
            fdraftBean.join_userid = selectEventUid;
        } else {
            fdraftBean.join_userid = "";
            fdraftBean.join_user = "请选择";
        }
        fdraftBean.jingdu = MyApplication.jingdu;
        fdraftBean.weidu = MyApplication.weidu;

        // When both lengths are 0, voice_times keeps the DraftBean's own default.
        if (time != 0) {
            fdraftBean.voice_times = "" + time;
        } else if (canceltTime != 0) {
            fdraftBean.voice_times = "" + canceltTime;
        }
        // Pictures from this session come first, then those still in the edited draft; the add
        // button empties the draft's list, so after a new selection the pictures come only from
        // list.
        if (list != null) {
            fdraftBean.picktrueLIst.addAll(list);
        }
        if (draftBean != null) {
            LogUtils.d(TAG, "list的内容" + draftBean.picktrueLIst.toString());
            fdraftBean.picktrueLIst.addAll(draftBean.picktrueLIst);
        }
        LogUtils.d(TAG, "adapterPosition " + adapterPosition);
        LogUtils.d(TAG, "typeID " + fdraftBean.typeID);
        // An edited draft is replaced at its old index so its position in the list is kept; a new
        // draft is appended at the end.
        if (adapterPosition != -1) {
            MyApplication.draftBeanList.remove(adapterPosition);
            MyApplication.draftBeanList.add(adapterPosition, fdraftBean);
        } else {
            MyApplication.draftBeanList.add(fdraftBean);
        }
        LogUtils.d(TAG, "草稿走了" + MyApplication.draftBeanList.toString());
        finish();
    }

    public void myDeleteFile(String absolutePath) {
        File f = new File(absolutePath);
        // Only an existing file is deleted, and the boolean result of delete is ignored.
        if (f.exists()) {
            f.delete();
        }
    }


    private void popEvent() {
        // Wires the popup's buttons to this activity's onClick and colors them: the current grade
        // is shown in black and the other in gray, according to gradState.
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

    public void setGradle(boolean b) {
        // The only setter for the grade flag used by onClick; drafts and templates assign
        // gradState directly.
        gradState = b;
    }

    public boolean getGradleState() {
        return gradState;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismisses the grade popup without changing the grade.
            case R.id.tv_dismiss:
                PoppupUtils.popDismiss();
                break;
            case R.id.tv_important:
                // The label, gradleInt and gradState change together, because the builders read
                // gradState for the level while drafts store the label and gradleInt.
                setGradle(true);
                boolean gradleState = getGradleState();
                LogUtils.d(TAG, "gradleState " + gradleState);
                tvGrade.setText("重要");
                gradleInt = "2";
                if (gradleState) {
                    //选中的颜色
                    btnordinary.setTextColor(Color.parseColor("#888888"));
                    btnImportant.setTextColor(Color.parseColor("#000000"));
                } else {
                    btnordinary.setTextColor(Color.parseColor("#000000"));
                    btnImportant.setTextColor(Color.parseColor("#888888"));
                }
                PoppupUtils.popDismiss();
                break;
            case R.id.tv_ordinary:
                // Ordinary grade: label "普通", code "1", flag false; the colors then mark ordinary
                // in black before the popup closes.
                setGradle(false);
                boolean gradleStateo = getGradleState();
                tvGrade.setText("普通");
                gradleInt = "1";
                LogUtils.d(TAG, "gradleState " + gradleStateo);
                if (gradleStateo) {
                    //选中的颜色
                    btnordinary.setTextColor(Color.parseColor("#888888"));
                    btnImportant.setTextColor(Color.parseColor("#000000"));
                } else {
                    btnordinary.setTextColor(Color.parseColor("#000000"));
                    btnImportant.setTextColor(Color.parseColor("#888888"));
                }
                PoppupUtils.popDismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All cases except the scan read extras, so they run only with non-null data; the scan
        // result is checked after the switch.
        if (data != null) {
            switch (requestCode) {
                case 1:// 事件的类别
                    typeName = data.getStringExtra("typeName");
                    // The type id arrives under "wllid" and replaces the "-1" default, which lets
                    // eventResNet accept the form.
                    typeId = data.getStringExtra("wllid");
                    LogUtils.d(TAG, "事件类别" + typeName);
                    LogUtils.d(TAG, "事件类别--" + typeId);
                    tvType.setText(typeName);
                    break;
                case 2:// 选择图片
                    try {
                        // The returned map replaces filesMap and its values are appended to
                        // filesList, which the add button emptied. A null map brings back the
                        // plain photo button.
                        filesMap = (Map<String, String>) data.getSerializableExtra("filesMap");
                        if (filesMap != null) {
                            for (Iterator<String> iterator = filesMap.keySet().iterator(); iterator.hasNext(); ) {
                                filesList.add(filesMap.get(iterator.next()));
                            }
                            btnSeletorPhoto.setVisibility(View.GONE);
                            imageshowpicker.setVisibility(View.VISIBLE);

                            showSelectPhoto();
                        } else {
                            btnSeletorPhoto.setVisibility(View.VISIBLE);
                            imageshowpicker.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        LogUtils.i(TAG, "错误日志" + e.toString());
                    }
                    break;
                case 3:
                    if (data != null) {
                        // Coordinates go into the MyApplication fields that the builders and
                        // drafts read, so the picked point is what gets uploaded.
                        String longitude = data.getStringExtra("longitude");
                        String latitude = data.getStringExtra("latitude");
                        String address = data.getStringExtra("address");
                        tvLocation.setText(address);
                        tvEventLocation.setText(address);
                        MyApplication.jingdu = longitude;
                        MyApplication.weidu = latitude;
                    }

                    break;
                case 5:
                    // The participant picker's choice is read from preferences rather than from
                    // data. An empty label with no stored name shows the "请选择" placeholder; a
                    // non-empty label is replaced only when a name is stored.
                    String eventName = PreferenceUtils.getString(EventReportActivity.this, UserSP.selectEventName);
                    String eventUid = PreferenceUtils.getString(this, UserSP.selectEventId);
                    if (TextUtils.isEmpty(tvUserName.getText().toString().trim())) {
                        if (TextUtils.isEmpty(eventName)) {
                            tvUserName.setText("请选择");
                            rlSelect.setClickable(true);
                        } else {
                            tvUserName.setText(eventName);
                            rlSelect.setClickable(true);
                        }
                    } else {
                        //接受参与人的id以及当前参与人的名字，再次回显参与人，
                        if (!TextUtils.isEmpty(eventName)) {
                            tvUserName.setText(eventName);
                        } else {
                            if (!TextUtils.isEmpty(eventName)) {
                                tvUserName.setText(eventName);
                            }
                        }
                    }
                    break;
                case 6:
                    // Same logic for the executor, using selectTaskName and selectTaskId; these
                    // fields also keep the choice for later.
                    taskName = PreferenceUtils.getString(EventReportActivity.this, UserSP.selectTaskName);
                    taskUid = PreferenceUtils.getString(this, UserSP.selectTaskId);
                    if (TextUtils.isEmpty(tvUserName.getText().toString().trim())) {
                        if (TextUtils.isEmpty(taskName)) {
                            tvUserName.setText("请选择");
                            rlSelect.setClickable(true);
                        } else {
                            tvUserName.setText(taskName);
                            rlSelect.setClickable(true);
                        }
                    } else {
                        //接受执行人的id以及当前执行人的名字，再次回显执行人，
                        if (!TextUtils.isEmpty(taskName)) {
                            tvUserName.setText(PreferenceUtils.getString(EventReportActivity.this, UserSP.selectTaskName));
                        } else {
                            if (!TextUtils.isEmpty(PreferenceUtils.getString(this, UserSP.selectTaskId))) {
                                tvUserName.setText(PreferenceUtils.getString(EventReportActivity.this, UserSP.selectTaskName));
                            }
                        }
                    }
                    break;
                case 7://使用事件模板
                    // The template sets grade, type and, when non-empty, the description.
                    // gradState is derived from the grade id ("1" false, "2" true) because the
                    // builders read it for the level.
                    EventModel eventModel = (EventModel) data.getSerializableExtra("EventModel");
                    if (eventModel != null) {
                        tvGrade.setText(eventModel.getGrade());
                        gradleInt = eventModel.getGrade_id();
                        tvType.setText(eventModel.getType());
                        typeId = eventModel.getType_id();
                        LogUtils.i(TAG, "typeId" + typeId);
                        LogUtils.i(TAG, "getGrade_id-" + eventModel.getGrade_id());
                        if (gradleInt.equals("1")) {
                            gradState = false;
                        } else if (gradleInt.equals("2")) {
                            gradState = true;
                        }
                        if (!TextUtils.isEmpty(eventModel.getCont())) {
                            editSms.setText(eventModel.getCont());
                        }
                        LogUtils.i(TAG, "gradleInt---" + gradleInt);
                    }
                    break;

            }
        }
        if (requestCode == REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR) {
            //成功扫码
            String ResultStr = data.getStringExtra(QRScannerActivity.PICTURE);
            if (TextUtils.isEmpty(ResultStr)) {
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                return;
            }
            etType.setText(ResultStr);
            //调接口查询
            requestType();
        }
    }

    /**
     * 请求事件类型的网络
     */
    private void requestType() {
        // Looks up the code typed or scanned into etType with a GET request and, on a match, turns
        // it into the event type.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // The team segment is a two-step lookup: the value stored under Max_organize is itself
        // used as the preference key whose value is sent. The token is MyApplication.getMD5
        // applied to a timestamp.
        String punishCode = "http://oa-server.example/index.php?s=/App/Event/punishCode/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) +
                "/code/" + etType.getText().toString().trim();
        // The scan button stays disabled until either callback runs, which prevents overlapping
        // lookups.
        ib_ScanQR.setClickable(false);
        OkHttpUtils.get().url(punishCode).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d(TAG, "onResponseonError " + e.toString());
                ib_ScanQR.setClickable(true);
                ShowToast.show(EventReportActivity.this, "网络连接失败,请检查网络!");
            }

            @Override
            public void onResponse(String response) {
                ib_ScanQR.setClickable(true);
                Gson gson = new Gson();
                SelectEventTypeBean eventTypeBean = gson.fromJson(response, SelectEventTypeBean.class);
                LogUtils.d(TAG, "response" + response);
                // Result 1 shows the description and sets typeId to id and score joined by a
                // comma; for id 12 and score 3 this is "12,3", which is later sent as "types".
                // Result 2 shows a not-found message, and any other code changes nothing.
                if (eventTypeBean.getResule() == 1) {

                    tvTypeContent.setVisibility(View.VISIBLE);
                    tvTypeContent.setText(eventTypeBean.getDesc());
                    typeId = eventTypeBean.getId() + "," + eventTypeBean.getScore();
                } else if (eventTypeBean.getResule() == 2) {
                    tvTypeContent.setVisibility(View.VISIBLE);
                    tvTypeContent.setText("查无此码,请重新输入");
                }
            }
        });
    }

    private void requestNet() {
        // Builds the multipart submission. The endpoint and the executor or participant are chosen
        // first, then one builder per mode validates and adds the remaining fields.
        PostFormBuilder post = OkHttpUtils.post();
        String addtask = "http://oa-server.example/index.php?s=/App/Task/addTask/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        String addEvent = "http://oa-server.example/index.php?s=/App/Event/addEvent/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.e(TAG, "addtask " + addtask);
        LogUtils.e(TAG, "addEvent----" + addEvent);
        // The submit view is disabled here; every return path below and both callbacks enable it
        // again.
        rlSelect.setClickable(false);
        // A new task needs a selectTaskId preference. end_time is the cutoff label text, which has
        // the "yyyy-MM-dd HH:mm" form once showdioalg has set it.
        if (task.equals("taskAdd")) {
            //执行指派发送
            post.url(addtask);
            if (TextUtils.isEmpty(PreferenceUtils.getString(this, UserSP.selectTaskId))) {
                ShowToast.show(EventReportActivity.this, "请选择执行人");
                senddialog.dismiss();
                rlSelect.setClickable(true);
                return;
            } else {
                post.addParams("executor", PreferenceUtils.getString(this, UserSP.selectTaskId));
            }
            post.addParams("end_time", tvCutoffTime.getText().toString());
        } else if (dataBean != null) {
            post.url(addtask);
        } else if (eventBean != null) {
            post.url(addtask);
        } else if (draftBean != null) {
            // Draft uploads send the participant stored in preferences, with no emptiness check as
            // there is for a plain new event.
            post.url(addEvent);
            post.addParams("join_user", PreferenceUtils.getString(this, UserSP.selectEventId));
        } else {
            post.url(addEvent);
            String eventUid = PreferenceUtils.getString(this, UserSP.selectEventId);
            if (TextUtils.isEmpty(eventUid)) {
                ShowToast.show(EventReportActivity.this, "请选择参与人");
                senddialog.dismiss();
                rlSelect.setClickable(true);
                return;
            } else {
                post.addParams("join_user", eventUid);
            }
        }

        // Each builder returns true after showing a message, dismissing the dialog and enabling
        // the submit view when a required field is missing; the request is then dropped without
        // being sent.
        if (task.equals("taskAdd")) {
            if (taskResNet(post)) return;
        } else if (draftBean != null) {
            if (draftResNey(post)) return;
        } else if (eventBean != null) {
            if (eventBeanResNet(post)) return;
        } else if (dataBean != null) {
            if (dataBeanResNet(post)) return;
        } else {
            if (eventResNet(post)) return;
        }
        post.build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d(TAG, "onError " + e.toString());
                senddialog.dismiss();
                rlSelect.setClickable(true);
                ShowToast.show(EventReportActivity.this, "网络连接失败,请检查网络!");
            }

            @Override
            public void onResponse(String response) {
                // Both callbacks run on the UI thread via OkHttpUtils, which is why they can
                // change views directly.
                rlSelect.setClickable(true);
                senddialog.dismiss();
                Gson gson = new Gson();
                EventTypeBean eventTypeBean = gson.fromJson(response, EventTypeBean.class);
                LogUtils.d(TAG, "response" + response);
                // Only status 1 is acted on. Within it, result 1 is success, 4 means too many
                // events of one type, 2 is a general failure and 3 an image upload failure; any
                // other status or result leaves the screen open with the submit view enabled.
                if (eventTypeBean.getStatus() == 1) {
                    if (eventTypeBean.getResult() == 1) {
                        // On success every mode closes, and a draft is also removed from the
                        // in-memory list at adapterPosition. Afterwards the compressed copies in
                        // the getSDPath directory are deleted.
                        if (draftBean != null) {
                            ShowToast.show(EventReportActivity.this, "上报草稿成功");
                            //删除缓存集合中的草稿
                            MyApplication.draftBeanList.remove(adapterPosition);
                            finish();
                        } else if (eventBean != null) {
                            ShowToast.show(EventReportActivity.this, "任务指派成功");
                            finish();
                        } else if (dataBean != null) {
                            ShowToast.show(EventReportActivity.this, "任务指派成功");
                            finish();
                        } else {
                            ShowToast.show(EventReportActivity.this, "上报成功");
                            // Only a plain new event clears the shared photo maps, so the next
                            // report starts with an empty selection.
                            MyApplication.selected.clear();
                            MyApplication.myPhototMap.clear();
                            MyApplication.selecPhototMap.clear();
                            finish();
                        }
                        //清除缓存的图片
                        delPicture(getSDPath());
                    } else if (eventTypeBean.getResult() == 4) {
                        rlSelect.setClickable(true);
                        showDialog();
                    } else if (eventTypeBean.getResult() == 2) {
                        rlSelect.setClickable(true);
                        if (draftBean != null) {
                            ShowToast.show(EventReportActivity.this, "上报草稿失败");
                        } else if (eventBean != null) {
                            ShowToast.show(EventReportActivity.this, "任务指派失败");
                        } else if (dataBean != null) {
                            ShowToast.show(EventReportActivity.this, "任务指派失败");
                        } else {
                            ShowToast.show(EventReportActivity.this, "上报失败");
                        }
                    } else if (eventTypeBean.getResult() == 3) {
                        rlSelect.setClickable(true);
                        if (draftBean != null) {
                            ShowToast.show(EventReportActivity.this, "上传图片失败");
                        } else if (eventBean != null) {
                            ShowToast.show(EventReportActivity.this, "上传图片失败");
                        } else if (dataBean != null) {
                            ShowToast.show(EventReportActivity.this, "上传图片失败");
                        } else {
                            ShowToast.show(EventReportActivity.this, "上传图片失败");
                        }
                    }
                }
            }
        });
    }

    /**
     * 事件上报
     */
    private boolean eventResNet(PostFormBuilder post) {
        //事件的类别
        if (typeId.equals("-1")) {
            // Builder for a plain new event: the "-1" default means no type was chosen, and
            // submission stops with a prompt.
            senddialog.dismiss();
            ShowToast.show(this, "请选择事件类别");
            rlSelect.setClickable(true);
            return true;
        } else {
            LogUtils.i(TAG, "事件类别---回复的" + typeId);
            post.addParams("types", typeId);
        }

        //事件上报等级 事件提交
        if (TextUtils.isEmpty(gradleInt)) {
            // An empty grade code falls back to ordinary, level "1", instead of blocking the
            // upload.
            gradleInt = "1";
            post.addParams("level", "1");
        } else {
            if (gradState) {
                //选中重要
                post.addParams("level", "2");
            } else {
                //普通
                post.addParams("level", "1");
            }
        }
        //图片的上传
        LogUtils.d(TAG, "上传图片11111" + filesList.toString());
        // Images are compressed and attached before the description is checked, so they are part
        // of the builder even when the request is then dropped.
        upPhotoNet(post);
        //描述
        if (TextUtils.isEmpty(editSms.getText().toString())) {
            rlSelect.setClickable(true);
            ShowToast.show(this, "请填写事件描述");
            senddialog.dismiss();
            return true;
        } else {
            post.addParams("desc", editSms.getText().toString());
        }
        //录音地址 录音时间
        if (!"".equals(path)) {

            LogUtils.d(TAG, "path--" + path);
            // The voice is always named voice.mp3; the length comes from time, or canceltTime when
            // time is 0, and is left out when both are 0.
            post.addFile("voice", "voice.mp3", new File(path));
            if (time != 0) {
                post.addParams("voice_times", String.valueOf(time));
            } else if (canceltTime != 0) {
                post.addParams("voice_times", String.valueOf(canceltTime));
            }
        }

        //地址
        if (!TextUtils.isEmpty(MyApplication.city)) {

            // Location fields are sent only when MyApplication.city is non-empty; otherwise the
            // event has no location at all.
            post.addParams("address", MyApplication.city);
            post.addParams("city", MyApplication.address);
            post.addParams("district", MyApplication.district);
            post.addParams("street", MyApplication.street);
            post.addParams("longitude", MyApplication.jingdu);
            post.addParams("latitude", MyApplication.weidu);
        }
        return false;
    }

    /**
     * 任务指派上报
     */
    private boolean taskResNet(PostFormBuilder post) {
        // Builder for a new task. types is sent as it stands, including the "-1" default when no
        // type was chosen.
        post.addParams("types", typeId);

        //事件等级
        if (TextUtils.isEmpty(gradleInt)) {
            // Unlike eventResNet, an empty grade code blocks a task instead of defaulting to
            // ordinary.
            ShowToast.show(this, "请选择事件等级");
            senddialog.dismiss();
            rlSelect.setClickable(true);
            return true;
        } else {
            if (gradState) {
                //选中重要
                post.addParams("level", "2");
            } else {
                //普通
                post.addParams("level", "1");
            }
        }
        //图片上传
        upPhotoNet(post);
        //描述
        if (TextUtils.isEmpty(editSms.getText().toString())) {
            ShowToast.show(this, "请填写事件描述");
            rlSelect.setClickable(true);
            senddialog.dismiss();
            return true;
        } else {
            post.addParams("desc", editSms.getText().toString());
        }
        //录音地址 录音时间
        if (!"".equals(path)) {
            post.addFile("voice", "voice.mp3", new File(path));
            if (time != 0) {
                post.addParams("voice_times", String.valueOf(time));
            } else if (canceltTime != 0) {
                post.addParams("voice_times", String.valueOf(canceltTime));
            }
        }
        //地址
        if (!TextUtils.isEmpty(MyApplication.city)) {
            // Tasks send only the address and coordinates; city, district and street are left out.
            post.addParams("address", MyApplication.city);
            post.addParams("longitude", MyApplication.jingdu);
            post.addParams("latitude", MyApplication.weidu);
        }
        return false;
    }

    /**
     * 当前图片上传
     */
    private boolean eventBeanResNet(PostFormBuilder post) {
        //事件类型
        post.addParams("types", eventBean.getTypes_id());
        //事件等级
        post.addParams("level", eventBean.getLevel_id());
        //任务的截止时间
        post.addParams("end_time", eventBean.getCtime());
        //地址
        post.addParams("address", eventBean.getAddress());
        //经纬度
        post.addParams("longitude", eventBean.getLongitude());
        // Record-to-task builder: the record's own type, level, end time, address and coordinates
        // are sent, and the form's edits to those views are not.
        post.addParams("latitude", eventBean.getLatitude());

        if (eventBean.getPics() != null) {
            if (eventBean.getPics().size() != 0) {
                // Existing photos are sent as one comma-joined string of urls rather than as
                // files; for example ["a", "b", "c"] becomes "a,b,c".
                String imgurl = eventBean.getPics().get(0);
                //图片地址
                for (int i = 1; i < eventBean.getPics().size(); i++) {
                    imgurl = imgurl + "," + eventBean.getPics().get(i);
                }
                post.addParams("pics", imgurl);
            }
        }
        //描述
        if (TextUtils.isEmpty(editSms.getText().toString())) {
            rlSelect.setClickable(true);
            ShowToast.show(this, "请填写事件描述");
            senddialog.dismiss();
            return true;
        } else {
            post.addParams("desc", editSms.getText().toString());
        }
        //执行人
        if (tvUserName.getText().equals("请选择")) {
            ShowToast.show(this, "请选择执行人");
            senddialog.dismiss();
            rlSelect.setClickable(true);
            return true;
        } else {
            post.addParams("executor", PreferenceUtils.getString(this, UserSP.selectTaskId));
        }
        //录音地址 录音时间
        if (eventBean.getVoice() != null && !"".equals(eventBean.getVoice().toString())) {
            // The record's existing voice url and its length are passed on as text fields; no file
            // is uploaded.
            post.addParams("voice", eventBean.getVoice().toString());
            post.addParams("voice_times", eventBean.getVoice_times());
            LogUtils.d(TAG, "录音地址" + eventBean.getVoice().toString());
            LogUtils.d(TAG, "录音事件" + eventBean.getVoice_times().toString());
        }
        return false;
    }

    /**
     * 新图片上传
     */
    private boolean dataBeanResNet(PostFormBuilder post) {
        //事件类型
        post.addParams("types", dataBean.getTypes_id());
        //事件等级
        post.addParams("level", dataBean.getLevel_id());
        //任务的截止时间
        post.addParams("end_time", dataBean.getCtime());
        //地址
        post.addParams("address", dataBean.getAddress());
        //经纬度
        post.addParams("longitude", dataBean.getLongitude());
        // Same as eventBeanResNet, but photos come from getAll_pics, and the description is
        // checked last, after the executor and the voice.
        post.addParams("latitude", dataBean.getLatitude());

        if (dataBean.getAll_pics() != null) {
            if (dataBean.getAll_pics().size() != 0) {
                String imgurl = dataBean.getAll_pics().get(0);
                //图片地址
                for (int i = 1; i < dataBean.getAll_pics().size(); i++) {
                    imgurl = imgurl + "," + dataBean.getAll_pics().get(i);
                }
                post.addParams("pics", imgurl);
            }
        }
        //执行人
        if (tvUserName.getText().equals("请选择")) {
            ShowToast.show(this, "请选择执行人");
            senddialog.dismiss();
            rlSelect.setClickable(true);
            return true;
        } else {
            post.addParams("executor", PreferenceUtils.getString(this, UserSP.selectTaskId));
        }
        //录音地址 录音时间
        if (dataBean.getVoice() != null && !"".equals(dataBean.getVoice().toString())) {
            post.addParams("voice_times", dataBean.getVoice_times());
            post.addParams("voice", dataBean.getVoice().toString());
            LogUtils.d(TAG, "录音地址" + dataBean.getVoice().toString());
            LogUtils.d(TAG, "录音事件" + dataBean.getVoice_times().toString());
        }
        //描述
        if (TextUtils.isEmpty(editSms.getText().toString())) {
            rlSelect.setClickable(true);
            ShowToast.show(this, "请填写事件描述");
            senddialog.dismiss();
            return true;
        } else {
            post.addParams("desc", editSms.getText().toString());
        }
        return false;
    }

    /**
     * 草稿上报
     */
    private boolean draftResNey(PostFormBuilder post) {
        //事件类别
        if (!draftBean.typeID.equals("-1")) {
            // A type stored in the draft takes precedence over typeId, even when another type was
            // picked after opening the draft.
            typeId = draftBean.typeID;
            LogUtils.d(TAG, "类型是多少" + typeId);

            if (typeId.equals("-1")) {
                ShowToast.show(this, "请选择事件类别");
                senddialog.dismiss();
                tvType.setText("");
                rlSelect.setClickable(true);
                return true;
            } else {
                LogUtils.d(TAG, "事件类别-11111-" + draftBean.typeID);
                post.addParams("types", draftBean.typeID);
            }
        } else {
            LogUtils.d(TAG, "类型是多====" + typeId);
            if (typeId.equals("-1")) {
                ShowToast.show(this, "请选择事件类别");
                tvType.setText("");
                senddialog.dismiss();
                rlSelect.setClickable(true);
                return true;
            } else {
                LogUtils.d(TAG, "事件类别-4444-" + draftBean.typeID);
                post.addParams("types", typeId);
            }
        }

        //事件等级
        if (TextUtils.isEmpty(draftBean.gradleInt)) {
            // With a stored grade code the level still follows gradState; a code other than "1" or
            // "2" adds no level at all.
            if (TextUtils.isEmpty(gradleInt)) {
                ShowToast.show(this, "请选择事件等级1");
                senddialog.dismiss();
                rlSelect.setClickable(true);
                return true;
            } else {
                if (gradState) {
                    //选中重要
                    post.addParams("level", "2");
                } else {
                    //普通
                    post.addParams("level", "1");
                }
            }
        } else {
            gradleInt = draftBean.gradleInt;
            if (TextUtils.isEmpty(gradleInt)) {
                ShowToast.show(this, "请选择事件等级2");
                senddialog.dismiss();
                rlSelect.setClickable(true);
                return true;
            } else {
                if (gradleInt.equals("1")) {
                    if (gradState) {
                        //重要
                        post.addParams("level", "2");
                    } else {
                        //普通
                        post.addParams("level", "1");
                    }
                } else if (gradleInt.equals("2")) {
                    if (gradState) {
                        //重要
                        post.addParams("level", "2");
                    } else {
                        //普通
                        post.addParams("level", "1");
                    }
                }
            }
        }

        //描述
        if (TextUtils.isEmpty(editSms.getText().toString())) {
            ShowToast.show(this, "请填写事件描述");
            senddialog.dismiss();
            rlSelect.setClickable(true);
            return true;
        } else {
            post.addParams("desc", editSms.getText().toString());
        }

        //图片上传
        for (ImageBean bean : draftBean.picktrueLIst) {
            if (!filesList.contains(bean.getImageShowPickerUrl())) {
                filesList.add(bean.getImageShowPickerUrl());
            }
        }
        upPhotoNet(post);

        //录音
        if (!"".equals(path)) {
            post.addFile("voice", "voice.mp3", new File(path));
            // A length stored in the draft is preferred; otherwise time, then canceltTime, as in
            // the other builders.
            if (TextUtils.isEmpty(draftBean.voice_times)) {
                if (time != 0) {
                    post.addParams("voice_times", String.valueOf(time));
                } else if (canceltTime != 0) {
                    post.addParams("voice_times", String.valueOf(canceltTime));
                }
            } else {
                post.addParams("voice_times", draftBean.voice_times);
            }
        }

        //地址
        if (!TextUtils.isEmpty(MyApplication.city)) {
            post.addParams("address", MyApplication.city);
            post.addParams("city", MyApplication.address);
            post.addParams("district", MyApplication.district);
            post.addParams("street", MyApplication.street);
            post.addParams("longitude", MyApplication.jingdu);
            post.addParams("latitude", MyApplication.weidu);
        }
        return false;
    }

    private String getSDPath() {
        // 判断sdcard是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            return Environment.getExternalStorageDirectory().toString() + "/uphrst";
        }
        return "/uphrst";
    }

    private void createDirFile() {
        // 压缩图片的保存目录
        String strPath = getSDPath();
        // 生成目录对象
        File destDir = new File(strPath);
        // Creates the directory tree only when nothing exists at the path; an existing file or
        // directory is left as it is.
        if (!destDir.exists() && !destDir.isDirectory()) {
            destDir.mkdirs();
            Log.i(TAG, "创建了水印相册目录");
        } else {
            Log.i(TAG, "水印相册目录已经存在了");
        }

    }


    /**
     * 上传图片的准备，压缩图片
     */
    private List<String> getupPhoto() {
        //创建压缩图片的目录
        createDirFile();
        // Each image is compressed with Constant.CompressPercent. The output name is the last 24
        // characters of the source path appended directly to the directory path, so a source path
        // shorter than 24 characters throws StringIndexOutOfBoundsException.
        List<String> upPhotoList = new ArrayList<>();
        for (String url : this.filesList) {
            LogUtils.i(TAG, "tupian" + url);
            String substring = url.substring(url.length() - 24, url.length());
            LogUtils.i(TAG, "tupian" + "----" + substring);
            String strPath = getSDPath();
            strPath = strPath + substring;
            LogUtils.i(TAG, "tupian" + "----" + strPath);

            String compressPath = CompressionPhotoUtils.compressImage(url, strPath, Constant.CompressPercent);
            LogUtils.i(TAG, "tupian" + "----" + compressPath);
            upPhotoList.add(compressPath);
        }
        return upPhotoList;
    }

    /**
     * 上传图片，最多9张
     */
    private void upPhotoNet(PostFormBuilder post) {
        int size;
        // At most nine images are attached, as image0.png to image8.png; with 12 selected, the
        // last three are not sent. getupPhoto is called on every iteration and compresses the
        // whole filesList each time.
        size = this.filesList.size();
        if (size > 9) {
            size = 9;
        }
        for (int i = 0; i < size; i++) {
            post.addFile("image" + i, "image" + i + ".png", new File(getupPhoto().get(i)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resume and pause analytics calls are paired so that the session time for this screen
        // is recorded.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the volume polling so the handler does not keep posting after the activity is
        // gone.
        mHandler.removeCallbacks(mPollTask);
        super.onDestroy();
    }

    /**
     * 删除缓存的压缩图片
     */
    private void delPicture(String src) {
        // Deletes only plain files directly inside the directory; subdirectories and the directory
        // itself are kept.
        if (!TextUtils.isEmpty(src)) {
            File file = new File(src);
            File[] allfiles = file.listFiles();
            if (allfiles != null) {
                for (int i = 0; i < allfiles.length; i++) {
                    File allfile = allfiles[i];
                    if (allfile.exists() && allfile.isFile()) {
                        allfile.delete();
                    }
                }
            }
        }
    }

    /**
     * 物理按键的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //捕获返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key opens the leave dialog; returning false without calling super keeps the
            // activity open until the dialog's confirm button.
            putAwayKetBord();
            showCustomizeDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 弹出时间选择器
     */
    private void showdioalg(final TextView v) {
        // The picker allows years within a range of 20 and shows year to minute. The chosen date
        // is written with the same "yyyy-MM-dd HH:mm" pattern that requestNet sends as end_time.
        DatePickDialog dialog = new DatePickDialog(this);

        //设置上下年分限制
        dialog.setYearLimt(20);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMDHM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String dateString = formatter.format(date);
                v.setText(dateString);
            }
        });
        dialog.show();
    }
}
