/*
 * Collects an event report and posts it as a multipart form. Type comes back from
 * EventTypeActivity (request 1) and photos from SelectorEventPhotoActivity (request 2), both
 * through onActivityResult. The grade comes from a popup, and a voice clip is recorded while the
 * record button is held down. The chosen state lives in shared fields (typeId, gradleInt, path,
 * filesList, filesMap), which requestNet reads when the form is submitted. While recording,
 * mHandler reposts mPollTask every 100 ms to redraw the volume icon, and the finger-up or cancel
 * branch removes it.
 */
package welrelia.com.oa.ui.Fragment.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.bean.ImageBean;
import welrelia.com.oa.bean.Loader;
import welrelia.com.oa.ui.Fragment.activity.event.EventTypeActivity;
import welrelia.com.oa.ui.Fragment.activity.event.SelectorEventPhotoActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PoppupUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.RecordUtil;
import welrelia.com.oa.utils.ShowToast;

/**
 * Implements View.OnClickListener only for the four grade popup views wired in popEvent; the
 * activity's own bound views are handled by onViewClicked.
 */
public class AddTaskActivity extends AppCompatActivity implements View.OnClickListener {
    private static String TAG = "AddTaskActivity";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_seletor_photo)
    ImageButton btnSeletorPhoto;
    @BindView(R.id.ll_event_grade)
    LinearLayout llEventGrade;
    @BindView(R.id.ll_event_participate)
    LinearLayout llEventParticipate;
    @BindView(R.id.ll_event_type)
    LinearLayout llEventType;
    @BindView(R.id.rl_event_location)
    RelativeLayout rlEventLocation;
    @BindView(R.id.tv_event_draft)
    TextView tvEventDraft;
    @BindView(R.id.editSms)
    EditText editSms;
    @BindView(R.id.btn_event_recording)
    LinearLayout btnEventRecording;
    @BindView(R.id.ib_select_location)
    ImageButton ibSelectLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_start_recording)
    RelativeLayout rlStartRecording;
    @BindView(R.id.tv_start_recording)
    TextView tvStartRecording;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.see_group)
    LinearLayout seeGroup;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_event_location)
    TextView tvEventLocation;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_voice_animal)
    ImageView ivVoiceAnimal;
    @BindView(R.id.imageshowpicker)
    ImageShowPickerView imageshowpicker;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.lly_location)
    LinearLayout llyLocation;
    @BindView(R.id.tv_tack)
    TextView tvTack;
    /**
     * typeId stays "-1" until a type is returned, and requestNet refuses to submit while it does;
     * gradleInt stays empty until the grade popup is confirmed, then holds "1" (important) or "2"
     * (ordinary).
     */
    private String typeId, gradleInt;
    /**
     * Millisecond timestamp of the last ACTION_DOWN on the record button; playback also reads it
     * to tell whether any press happened.
     */
    private long currentTime;
    /**
     * Whole seconds of the last press ended by ACTION_CANCEL, while time holds the same for
     * ACTION_UP; playback uses one of them as the animation length.
     */
    private int canceltTime;
    private int time;
    /**
     * path is the absolute path of the voice clip to upload, empty when there is none; typeName is
     * only shown in tvType.
     */
    private String path,typeName;
    private RecordUtil mRecordUtil;
    private LinearLayout ll_record;
    private ImageView iv_volume;
    private AnimationDrawable animationDrawable;

    private View popupWindowView;

    /**
     * Photo paths that requestNet uploads; onActivityResult appends filesMap values here, and
     * delOnClickListener removes by the same index as list so both stay aligned with the picker.
     */
    private ArrayList<String> filesList = new ArrayList<>();
    /**
     * Map returned by the photo selector; it is passed back to the selector and to SwipeActivity
     * so they see the current selection.
     */
    private Map<String, String> filesMap;
    private List<ImageShowPickerBean> dataList;
    /**
     * ImageBean items handed to the picker view, built from filesMap values in showSelectPhoto.
     */
    private List<ImageBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_report);
        // Binding must happen before initData, which writes to bound views such as tvBack and
        // tvTitle.
        ButterKnife.bind(this);
        MyApplication.add(this);
        initData();
        // Form defaults are set after initData, so every new instance starts with no type, no
        // grade, no clip and no type name.
        typeId = "-1";
        gradleInt = "";
        path = "";
        typeName = "";
        list = new ArrayList<>();
        mRecordUtil = new RecordUtil();
        // These two views are looked up directly rather than bound; the touch listener shows
        // ll_record and updateVolume draws into iv_volume.
        ll_record = (LinearLayout) findViewById(R.id.ll_record);
        iv_volume = (ImageView) findViewById(R.id.iv_volume);
        // initEvent runs last because its touch listener uses mRecordUtil and ll_record, both
        // assigned just above.
        initEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so the analytics SDK can track time spent on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Sets up the header for this screen: a cancel label, the title, the select label hidden, and
     * the location bar and commit view shown; ivCancel only hides the location bar.
     */
    private void initData() {
        tvBack.setText("取消");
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
    }

    /**
     * Turns btnEventRecording into a press-and-hold recorder: pressing starts recording, and
     * releasing measures the hold and either discards the clip or keeps it.
     */
    private void initEvent() {
        btnEventRecording.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Start of the hold, used on release to measure its length.
                        currentTime = System.currentTimeMillis();
                        tvTack.setText("请开始说话");
                        mRecordUtil.startRecord();
                        // Volume polling and the overlay start only if the recorder reports that
                        // it is recording.
                        if (mRecordUtil.isRecording()) {
                            ll_record.setVisibility(View.VISIBLE);
                            //开始一个线程获取音量大小
                            mHandler.post(mPollTask);
                        }
                        break;
                    //当手指离开的时候停止录音，停止录音必须在开始之后而且在结束之前
                    case MotionEvent.ACTION_UP:
                        long upTime = System.currentTimeMillis();

                        // Example: a 2500 ms hold gives l = 2500 and time = 2, so the label reads
                        // 2''. Any hold under 1000 ms stops the recorder but leaves path
                        // unchanged.
                        long l = (upTime - currentTime);
                        time = (int) (l / 1000);
                        ll_record.setVisibility(View.GONE);
                        if (l < 1000) {
                            //说话的时间太短
                            tvTack.setText("说话时间太短");
                            ShowToast.show(AddTaskActivity.this, "录音时间太短");
                            mRecordUtil.stopRecord();
                            mHandler.removeCallbacks(mPollTask);
                        } else {
                            tvStartRecording.setText(time + "''");
                            mRecordUtil.stopRecord();
                            btnEventRecording.setVisibility(View.GONE);
                            rlStartRecording.setVisibility(View.VISIBLE);
                            mHandler.removeCallbacks(mPollTask);
                            // The kept clip is the last file in sorted path order in the audio
                            // folder; an empty folder leaves path as it was.
                            File folder = new File(RecordUtil.AUDIO_DIR);
                            File[] files = folder.listFiles();
                            Arrays.sort(files);
                            if (!(files.length == 0)) {
                                path = files[files.length - 1].getAbsolutePath();
                            }
                        }
                        break;
                    // Does the same as ACTION_UP, but stores the seconds in canceltTime, which
                    // playback falls back to when time is 0.
                    case MotionEvent.ACTION_CANCEL:
                        long cancelTime = System.currentTimeMillis();
                        long cancel = (cancelTime - currentTime);
                        canceltTime = (int) (cancel / 1000);
                        ll_record.setVisibility(View.GONE);
                        if (cancel < 1000) {
                            //说话的时间太短
                            tvTack.setText("说话时间太短");
                            ShowToast.show(AddTaskActivity.this, "录音时间太短");
                            mRecordUtil.stopRecord();
                            mHandler.removeCallbacks(mPollTask);
                        } else {
                            tvStartRecording.setText(canceltTime + "''");
                            mRecordUtil.stopRecord();
                            btnEventRecording.setVisibility(View.GONE);
                            rlStartRecording.setVisibility(View.VISIBLE);
                            mHandler.removeCallbacks(mPollTask);
                            File folder = new File(RecordUtil.AUDIO_DIR);
                            File[] files = folder.listFiles();
                            Arrays.sort(files);
                            if (!(files.length == 0)) {
                                path = files[files.length - 1].getAbsolutePath();
                            }
                        }
                        break;
                }
                // Returning true consumes every event, so this view keeps getting the UP or CANCEL
                // that follows a DOWN.
                return true;
            }
        });
    }

    /**
     * Created during field initialization, so it posts to the main thread's looper and mPollTask
     * can touch views.
     */
    Handler mHandler = new Handler();
    private Runnable mPollTask = new Runnable() {
        @Override
        public void run() {

            int mVolume = mRecordUtil.getVolume();
            Log.d(TAG, "" + mVolume);
            updateVolume(mVolume);
            // The task reposts itself every 100 ms; only the removeCallbacks calls in the touch
            // listener stop the loop.
            mHandler.postDelayed(mPollTask, 100);

        }
    };

    /**
     * Maps volume levels 1 to 7 to the matching icon; any other value leaves the current icon in
     * place.
     */
    private void updateVolume(int msg) {
        switch (msg) {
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
     * 展示照片
     */
    private void showSelectPhoto() {
        // Appends one ImageBean per filesMap value to list, then gives list to the picker view
        // along with the add, view and delete callbacks.
        if (filesMap != null) {
            Iterator<String> iterator = filesMap.keySet().iterator();
            while (iterator.hasNext()) {
                ImageBean imageBean = new ImageBean(filesMap.get(iterator.next()));
                list.add(imageBean);
            }
        }
        ImageShowPickerView pickerView = (ImageShowPickerView) findViewById(R.id.imageshowpicker);
        pickerView.setImageLoaderInterface(new Loader());
        pickerView.setNewData(list);
        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int remainNum) {
                // Reopens the selector with the current map under request 2, then clears list and
                // filesList because onActivityResult will refill them from the returned map, which
                // prevents duplicates.
                Toast.makeText(AddTaskActivity.this, "remainNum" + remainNum, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(AddTaskActivity.this, SelectorEventPhotoActivity.class);
                intent.putExtra("filesMap", (Serializable) filesMap);
                startActivityForResult(intent, 2);
                list.clear();
                filesList.clear();
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> dataList, int position, int remainNum) {
                // Opens the viewer with the whole map and the tapped index, sent as a string
                // extra.
                Intent intent = new Intent(AddTaskActivity.this, SwipeActivity.class);
                intent.putExtra("filesMap", (Serializable) filesMap);
                intent.putExtra("position", position + "");
                startActivity(intent);
            }

            @Override
            public void delOnClickListener(int position, int remainNum) {
                // Removes the same index from both lists, so the upload matches what the picker
                // shows.
                list.remove(position);
                filesList.remove(position);
                Toast.makeText(AddTaskActivity.this, "delOnClickListenerremainNum" + remainNum, Toast.LENGTH_SHORT).show();
            }
        });
        pickerView.show();
        dataList = pickerView.getDataList();
    }


    /**
     * Dispatches clicks on the bound views by view id; each case below handles one control.
     */
    @OnClick({2131297848, 2131298096, 2131298520, 2131297885, 2131296472, 2131296848, 2131296481, 2131297153,
            2131297155, 2131297154})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                // Hides the soft keyboard before finishing so it does not stay open over the
                // previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                AddTaskActivity.this.finish();
                break;
            case R.id.btn_seletor_photo://选择照片
                Intent intent = new Intent(this, SelectorEventPhotoActivity.class);
                // Request code 2 is handled in onActivityResult, which stores the selected photos
                // and shows the picker.
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_select:
                // Submission goes through requestNet, which checks the required fields before
                // building anything to send.
                requestNet();
                break;
            case R.id.ll_event_grade://等级
                // popupWindowView must be assigned before popEvent, because popEvent looks up the
                // grade buttons inside it.
                popupWindowView = PoppupUtils.showPopupWindow(this, R.layout.gradle_pop, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true, getWindowManager(), getWindow(), llEventGrade);
                popEvent();
                break;
            case R.id.ll_event_type://事件类型
                Intent intent1 = new Intent(this, EventTypeActivity.class);
                // Request code 1 returns the chosen type name and id to onActivityResult.
                startActivityForResult(intent1, 1);


                break;
            // Plays the clip at path and swaps the static icon for an animation, then schedules
            // putting the icon back after the clip length. Example: a 3 s UP-ended hold gives time
            // = 3, so the icons swap back after 3000 ms. If time and currentTime are both 0,
            // nothing is scheduled.
            case R.id.start_recording:
                ivVoice.setVisibility(View.GONE);
                ivVoiceAnimal.setVisibility(View.VISIBLE);
                mRecordUtil.startPlay(path, false);


                ivVoiceAnimal.setImageResource(R.drawable.animation_yunyin);
                animationDrawable = (AnimationDrawable) ivVoiceAnimal.getDrawable();
                animationDrawable.start();
                if (!(time == 0)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //execute the task
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    ivVoiceAnimal.setVisibility(View.GONE);
                                    ivVoice.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }, time * 1000);
                } else if (!(currentTime == 0)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //execute the task
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    ivVoiceAnimal.setVisibility(View.GONE);
                                    ivVoice.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }, canceltTime * 1000);

                }
                break;
            // Deletes every file in the audio folder, not only the current clip, then clears path
            // so requestNet sends no voice, and shows the record button again.
            case R.id.tv_delete:
                File folder = new File(RecordUtil.AUDIO_DIR);
                File[] files = folder.listFiles();
                for (int i = 0; i < files.length; i++) {
                    myDeleteFile(files[i].getAbsolutePath());
                }
                path = "";
                rlStartRecording.setVisibility(View.GONE);
                btnEventRecording.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Deletes the file only if it exists; the result of delete is not checked.
     */
    public void myDeleteFile(String filePath) {

        File f = new File(filePath);
        if (f.exists())
            f.delete();

    }

    /**
     * Views inside the grade popup, reassigned each time popEvent runs for a newly shown popup.
     */
    private TextView tvDismiass, tvSure, btnImportant, btnordinary;

    /**
     * 弹出窗口中的内容
     */

    private void popEvent() {
        tvDismiass = (TextView) popupWindowView.findViewById(R.id.tv_dismiss);
        tvSure = (TextView) popupWindowView.findViewById(R.id.tv_sure);
        btnImportant = (TextView) popupWindowView.findViewById(R.id.tv_important);
        btnordinary = (TextView) popupWindowView.findViewById(R.id.tv_ordinary);

        tvDismiass.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        btnImportant.setOnClickListener(this);
        btnordinary.setOnClickListener(this);
    }

    /**
     * The grade picked in the popup but not yet committed, true meaning important. If the user
     * confirms without choosing, tv_sure sets "重要" and "1".
     */
    private boolean gradState = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismiss:
                PoppupUtils.popDismiss();
                break;
            case R.id.tv_important:
                setGradle(true);
                boolean gradleState = getGradleState();
                if (gradleState) {
                    btnordinary.setTextColor(Color.parseColor("#888888"));
                    btnImportant.setTextColor(Color.parseColor("#000000"));
                } else {
                    btnordinary.setTextColor(Color.parseColor("#000000"));
                    btnImportant.setTextColor(Color.parseColor("#888888"));
                }
                break;
            case R.id.tv_ordinary:
                setGradle(false);
                boolean gradleStateo = getGradleState();
                if (gradleStateo) {
                    btnordinary.setTextColor(Color.parseColor("#888888"));
                    btnImportant.setTextColor(Color.parseColor("#000000"));
                } else {
                    btnordinary.setTextColor(Color.parseColor("#000000"));
                    btnImportant.setTextColor(Color.parseColor("#888888"));
                }
                break;
            case R.id.tv_sure:
                // Commits the pending choice to tvGrade and gradleInt, which requestNet sends as
                // "level".
                boolean gradleStates = getGradleState();
                if (gradleStates) {
                    tvGrade.setText("重要");
                    gradleInt = "1";
                } else {
                    tvGrade.setText("普通");
                    gradleInt = "2";
                }
                PoppupUtils.popDismiss();
                break;
        }
    }

    public void setGradle(boolean important) {
        this.gradState = important;
    }

    public boolean getGradleState() {
        return this.gradState;
    }

    /**
     * 接受返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 1:
                if (data == null) {
                    break;
                }
                typeName = data.getStringExtra("typeName");
                // The type id arrives under the "wllid" extra and replaces the "-1" default.
                typeId = data.getStringExtra("wllid");
                tvType.setText(typeName);
                break;
            case 2:

                if (data == null) {
                    break;
                }
                // Replaces the map, then appends its values to filesList; the picker's add
                // callback clears filesList first so this does not duplicate entries.
                filesMap = (Map<String, String>) data.getSerializableExtra("filesMap");
                if (filesMap != null) {
                    Iterator<String> iterator = filesMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        filesList.add(filesMap.get(iterator.next()));
                    }
                    btnSeletorPhoto.setVisibility(View.GONE);
                    imageshowpicker.setVisibility(View.VISIBLE);
                    showSelectPhoto();
                } else {
                    // With no map returned, the plain photo button comes back and the picker is
                    // hidden.
                    btnSeletorPhoto.setVisibility(View.VISIBLE);
                    imageshowpicker.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * 选择完照片上报
     */
    private void requestNet() {
        // Adds up to nine photos, named image0 through image8. Example: with 12 paths, only the
        // first 9 are attached.
        PostFormBuilder post = OkHttpUtils.post();
        int size = filesList.size();
        if (size > 9) {
            size = 9;
        }

        for (int i = 0; i < size; i++) {

            post.addFile("image" + i, "image" + i + ".png", new File(filesList.get(i)));
        }
        // Adds the stored user id to the endpoint; it is empty if no id is stored.
        post.url("http://oa.example/index.php?s=/App/Event/addEvent/uid/" + PreferenceUtils.getString(MyApplication.getInstance(), UserSP.USERID, ""));
        // Checks type, then grade, then description. The first missing one shows a toast and
        // returns before anything is sent. The voice file is attached only when path is non-empty.
        if (typeId.equals("-1")) {
            ShowToast.show(this, "请选择事件类型");
            return;
        } else {
            post.addParams("types", typeId);
        }
        if (gradleInt == "") {
            ShowToast.show(this, "请选择事件等级");
            return;
        } else {
            post.addParams("level", gradleInt);
        }
        if (!"".equals(path)) {
            post.addFile("voice", "voice.amr", new File(path));
        }
        if (TextUtils.isEmpty(editSms.getText().toString())) {
            ShowToast.show(this, "请填写事件描述");
            return;
        } else {
            post.addParams("description", editSms.getText().toString());
        }
        // Address, coordinates and join_user are sent as fixed values on every report.
        post.addParams("address", "北京");
        post.addParams("longitude", "1");
        post.addParams("latitude", "1");
        post.addParams("join_user", "1,2");
        post
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only logs the error; the user gets no message on a network failure.
                        LogUtils.d(TAG, "onResponseonError" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        // The response is parsed as EventTypeBean. The screen closes only when
                        // both status and result are 1; a status other than 1 shows no toast.
                        Gson gson = new Gson();
                        EventTypeBean eventTypeBean = gson.fromJson(response, EventTypeBean.class);
                        LogUtils.d(TAG, "onResponseon:" + response);
                        if (eventTypeBean.getStatus() == 1) {
                            if (eventTypeBean.getResult() == 1) {
                                ShowToast.show(AddTaskActivity.this, "上报成功");
                                AddTaskActivity.this.finish();
                            } else {
                                ShowToast.show(AddTaskActivity.this, "上报失败");
                            }
                        }
                    }
                });
    }


}
