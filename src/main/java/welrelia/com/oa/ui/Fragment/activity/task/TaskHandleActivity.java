/*
 * Runs the task-handling screen: the user enters a description and can attach photos chosen in a
 * picker activity, a voice clip recorded by holding a button, and a one-shot Baidu location.
 * Pressing submit posts all of it as a multipart form. The task id comes from the intent extra
 * "id". The chosen photos live in several places at once: filesMap (path to same path), filesList
 * (upload order), list (the ImageBean rows shown in the picker view) and the application-wide
 * selected, selecPhototMap and selectMap. Leaving by back, and any reply to the submission, clears
 * those shared collections. Touch events drive RecordUtil and a 100 ms polling Runnable that
 * updates the volume icon.
 */
package welrelia.com.oa.ui.Fragment.activity.task;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.bean.ImageBean;
import welrelia.com.oa.bean.Loader;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.event.SelectorEventPhotoActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.RecordUtil;
import welrelia.com.oa.utils.ShowToast;

/**
 * 任务处理界面
 */

public class TaskHandleActivity extends BaseActivity {

    private static String TAG = "TaskHandleActivity";

    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.editSms)
    EditText editSms;
    @BindView(R.id.ib_select_location)
    ImageButton ibSelectLocation;
    @BindView(R.id.tv_event_location)
    TextView tvEventLocation;
    @BindView(R.id.rl_event_location)
    RelativeLayout rlEventLocation;
    @BindView(R.id.imageshowpicker)
    ImageShowPickerView imageshowpicker;
    @BindView(R.id.btn_seletor_photo)
    ImageButton btnSeletorPhoto;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.btn_event_recording)
    LinearLayout btnEventRecording;
    @BindView(R.id.tv_tack)
    TextView tvTack;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_voice_animal)
    ImageView ivVoiceAnimal;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.rl_start_recording)
    RelativeLayout rlStartRecding;
    @BindView(R.id.tv_start_recording)
    TextView tvStartRecording;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.title_tv_left2)
    TextView titleTvLeft2;
    @BindView(R.id.title_iv_right2)
    ImageView titleIvRight2;
    @BindView(R.id.title_tv_right2)
    TextView titleTvRight2;
    @BindView(R.id.title_iv_right)
    ImageView titleIvRight;
    @BindView(R.id.start_recording)
    RelativeLayout startRecording;
    /**
     * Selected photos, each path mapped to itself. It is handed as a Serializable to
     * SelectorEventPhotoActivity and SwipeActivity so they can show the current selection, and it
     * is replaced by the map returned in onActivityResult.
     */
    private Map<String, String> filesMap = new HashMap<>();
    /**
     * ImageBean rows backing the picker view, built from filesMap in showSelectPhoto. The delete
     * handler removes by index, so its order must match filesList.
     */
    private List<ImageBean> list = new ArrayList<>();
    /**
     * Photo paths in upload order, sent as image0 to image8. It is filled from filesMap in
     * onActivityResult in the same key order that showSelectPhoto uses for list.
     */
    private ArrayList<String> filesList = new ArrayList<>();
    /**
     * Set on ACTION_DOWN; ACTION_UP and ACTION_CANCEL subtract it from the current time.
     */
    private long currentTime; // 计算录音时长
    /**
     * Voice clip sent as the "voice" part. Null means no clip. It is set after a recording of at
     * least one second and cleared by the delete button.
     */
    private String path;
    /**
     * Whole seconds of the last released recording, truncated: 2999 ms gives 2.
     */
    private int time;
    /**
     * Same truncated seconds as time, but for a gesture ended by ACTION_CANCEL.
     */
    private int canceltTime;
    private RecordUtil mRecordUtil = new RecordUtil();
    /**
     * Created with the activity, so mPollTask runs on the thread that built the screen.
     */
    Handler mHandler = new Handler();
    /**
     * 百度定位
     */
    private LocationClient mLocationClient;
    /**
     * Task being handled. It is sent as task_id and passed back to TaskDateActivity when leaving.
     */
    private String id;

    /**
     * 地址
     */
    private String city;
    /**
     * Both coordinates stay 0.0 until the first location fix arrives, and are sent as decimal
     * strings.
     */
    private double longitude;
    private double latitude;

    @Override
    protected int initContentView() {
        return R.layout.activity_task_handle;
    }

    @Override
    protected void initData() {

        MyApplication.add(this);
        id = getIntent().getStringExtra("id");
        LogUtils.d(TAG, "处理id" + id);

        /**
         * 获取地址
         */
        setBaiduLBS();

        setTitleText("任务处理");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the shared selection before leaving so the next picker starts blank.
                // onKeyDown does the same for the hardware back key.
                MyApplication.selected.clear();//清空选中的图片
                MyApplication.selecPhototMap.clear();
                MyApplication.selectMap.clear();
                // Returns to the task detail screen with type "1" rather than just popping back.
                startActivity(new Intent(TaskHandleActivity.this, TaskDateActivity.class).
                        putExtra("id", id).putExtra("type", "1"));
                finish();

            }
        });
        setTitleRight("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //经纬度和时间戳
                request();
            }
        });

        /**
         * 栓选照片
         */
        btnSeletorPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2. onActivityResult checks only the result code, so this launch and
                // the picker's add button are handled alike.
                Intent intent = new Intent(TaskHandleActivity.this,
                        SelectorEventPhotoActivity.class);
                //一级界面跳转
                startActivityForResult(intent, 2);
            }
        });

        /**
         * 长按录音
         */
        initEvent();

        // Binds the picker to the list field itself. Later changes to list are shown once the
        // picker is refreshed.
        imageshowpicker.setImageLoaderInterface(new Loader());
        imageshowpicker.setNewData(list);
        imageshowpicker.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int remainNum) {
                // Passes the current filesMap so the picker can preselect it, then empties list
                // and filesList. onActivityResult rebuilds them only when the result code is
                // RESULT_SELECTED.
                Intent intent = new Intent(TaskHandleActivity.this, SelectorEventPhotoActivity.class);
                intent.putExtra("filesMap", (Serializable) filesMap);
                LogUtils.d(TAG, "filesmap--" + filesMap.toString());
                LogUtils.d(TAG, "处理文件个数" + filesMap.size());
                startActivityForResult(intent, 2);
                list.clear();
                filesList.clear();
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> dataList, int position, int remainNum) {
                // SwipeActivity receives the tapped position as a string and an empty "select"
                // extra.
                Intent intent = new Intent(TaskHandleActivity.this, SwipeActivity.class);
                intent.putExtra("filesMap", (Serializable) filesMap);
                intent.putExtra("position", position + "");
                intent.putExtra("select", "");
                startActivity(intent);


            }

            @Override
            public void delOnClickListener(int position, int remainNum) {
                // Rebuilds the selection after one photo is removed. Every file directly under
                // LOCAL_PHOTO_URL is marked unselected, and each current path is dropped from
                // selected and filesMap. The entry at position is then removed from list and
                // filesList, and the remaining paths are re-added. Example: paths a, b, c and
                // position 1 leave filesMap and selected with a and c, both marked true, and b
                // marked false.
                List<String> strPath = getPictures(Constant.LOCAL_PHOTO_URL);

                //第一步先将所有的图片都设置为false
                for (String s : strPath) {
                    MyApplication.selecPhototMap.put(s, false);
                }
                //删除选中的文件,并将原来的集合重新更新
                for (String s : filesList) {

                    // Putting then removing leaves the key absent whether or not it was present
                    // before.
                    filesMap.put(s, s);//集合里面进行添加，在进行移除
                    MyApplication.selected.remove(s);
                    filesMap.remove(s);
                }

                list.remove(position);
                filesList.remove(position);
                //修改所有图片的状态，上面已经将所有的图片设置为false，现在只需要将满足条件的图片设置为true
                for (String filesList1 : filesList) {
                    MyApplication.selecPhototMap.put(filesList1, true);
                    MyApplication.selected.add(filesList1);// 将所有的图片进行重组
                    filesMap.put(filesList1, filesList1);
                }
                LogUtils.d(TAG, "dataList--" + filesMap.size());
                LogUtils.d(TAG, "dataList--" + MyApplication.selected.toString());
            }
        });
        imageshowpicker.show();
        dataList = imageshowpicker.getDataList();

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every file in the audio directory, not only path, then shows the record
                // button again.
                File file = new File(RecordUtil.AUDIO_DIR);
                File[] files = file.listFiles();
                LogUtils.d(TAG,"wlllfiles"+files.length);
                for (int i = 0; i < files.length; i++) {
                    myDeleteFile(files[i].getAbsolutePath());
                }
                path = null;
                LogUtils.d(TAG,"wlllfiles---"+files.length);
                rlStartRecding.setVisibility(View.GONE);
                btnEventRecording.setVisibility(View.VISIBLE);
            }
        });

        // Restarts the location client. The listener stops it after one fix, so each tap fetches a
        // fresh address.
        ibSelectLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocationClient.start();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume for session tracking.
        MobclickAgent.onPause(this);
    }

    /**
     * 提交
     */
    private void request() {
        // Every value travels as a path segment. For team, the string stored under
        // UserSP.Max_organize is itself used as the preference key that is looked up. The
        // access_token is an MD5 of MyApplication.getTimeMillis().
        String url = "http://oa.example/index.php?s=/App" + "/Task/addDealTask/" + "uid/" + PreferenceUtils.getString(this,UserSP.USERID, "") + "/" +
                "team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/" + "time_stamp/"
                + MyApplication.getTimeMillis() + "/" + "access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        LogUtils.i(url);
        PostFormBuilder post = OkHttpUtils.post();
        post.url(url);
        // At most nine photos are attached: with twelve paths, only indexes 0 to 8 are sent.
        int size = filesList.size();
        if (size > 9) {
            size = 9;
        }
        for (int i = 0; i < size; i++) {
            // Parts are named image0, image1, … and every file name ends in .png whatever the real
            // format.
            post.addFile("image" + i, "image" + i + ".png", new File(filesList.get(i)));
        }
        if (path != null) post.addFile("voice", "voice.amr", new File(path));
        // These parameters are added before the description check. If the check fails, the builder
        // is dropped and nothing is sent.
        post.addParams("task_id", id);
        post.addParams("address", city == null ? "" : city);
        post.addParams("longitude", "" + longitude);
        post.addParams("latitude", "" + latitude);
        // The check reads the untrimmed text, while the trimmed text is what gets sent.
        if (TextUtils.isEmpty(editSms.getText().toString())){
            ShowToast.show(this,"请填写事件描述");
            return ;
        }else {
            post.addParams("desc", editSms.getText().toString().trim());

        }
        post.build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(TaskHandleActivity.this, "上报失败");
            }

            @Override
            public void onResponse(String response) {
                // The shared selection is cleared on any reply, before the body is parsed.
                MyApplication.selected.clear();//清空选中的图片
                MyApplication.selecPhototMap.clear();
                MyApplication.selectMap.clear();

                LogUtils.d(TAG, response);
                Gson gson = new Gson();
                EventTypeBean eventTypeBean = gson.fromJson(response, EventTypeBean.class);
                // Success needs both status 1 and result 1. Status 1 with any other result shows a
                // failure toast, and any other status shows nothing.
                if (eventTypeBean.getStatus() == 1) {
                    if ( eventTypeBean.getResult() == 1) {
                        ShowToast.show(TaskHandleActivity.this, "上报成功");
                        startActivity(new Intent(TaskHandleActivity.this, AllTasksListActivity.class));
                        finish();
                    } else {
                        ShowToast.show(TaskHandleActivity.this, "上报失败");
                    }

                }
            }
        });

    }

    /**
     * 删除文件
     *
     * @param path
     */
    private void myDeleteFile(final String path) {
        // Deletes only an existing file; the result of delete is not checked.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Press-and-hold recording. Down starts the recorder, and up or cancel stops it and decides
     * whether the clip is kept.
     */
    private void initEvent() {
        btnEventRecording.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtils.i(TAG, "ACTION_DOWN");
                        currentTime = System.currentTimeMillis();
                        tvTack.setText("请开始说话");
                        // The recording panel and volume polling start only if RecordUtil reports
                        // it is recording after startRecord.
                        mRecordUtil.startRecord();
                        if (mRecordUtil.isRecording()) {
                            llRecord.setVisibility(View.VISIBLE);
                            mHandler.post(mPollTask);
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtils.i(TAG, "ACTION_UP");
                        long upTime = System.currentTimeMillis();
                        long l = upTime - currentTime;
                        time = (int) (l / 1000);
                        llRecord.setVisibility(View.GONE);
                        // Under one second counts as too short. For example, 800 ms stops the
                        // recorder and polling but leaves path and the clip display unchanged.
                        if (l < 1000) {
                            tvTack.setText("说话时间太短");
                            ShowToast.show(TaskHandleActivity.this, "录音时间太短");
                            mRecordUtil.stopRecord();
                            mHandler.removeCallbacks(mPollTask);
                        } else {
                            // Shown as seconds followed by two quote marks, e.g. 3''.
                            tvStartRecording.setText(time + "''");
                            mRecordUtil.stopRecord();
                            btnEventRecording.setVisibility(View.GONE);
                            rlStartRecding.setVisibility(View.VISIBLE);
                            mHandler.removeCallbacks(mPollTask);
                            // The file whose name sorts last in the audio directory becomes the
                            // clip. An empty directory leaves path as it was.
                            File file = new File(RecordUtil.AUDIO_DIR);
                            File[] files = file.listFiles();
                            Arrays.sort(files);
                            if (files.length != 0) {
                                path = files[files.length - 1].getAbsolutePath();
                            }
                            LogUtils.d(TAG, "时长：" + l);
                            LogUtils.d(TAG, "time--" + time);
                            LogUtils.d(TAG, "path--" + path);
                        }

                        break;
                    // Same handling as ACTION_UP, for a gesture the system cancels, such as a
                    // finger sliding off into a parent that takes the touch.
                    case MotionEvent.ACTION_CANCEL:

                        LogUtils.i(TAG, "ACTION_CANCEL");
                        long canceltime = System.currentTimeMillis();
                        long cancel = canceltime - currentTime;
                        canceltTime = (int) (cancel / 1000);
                        llRecord.setVisibility(View.GONE);

                        if (cancel < 1000) {
                            tvTack.setText("说话时间太短");
                            ShowToast.show(TaskHandleActivity.this, "录音时间太短");
                            mRecordUtil.stopRecord();
                            mHandler.removeCallbacks(mPollTask);
                        } else {
                            tvStartRecording.setText(canceltTime + "''");
                            mRecordUtil.stopRecord();
                            btnEventRecording.setVisibility(View.GONE);
                            rlStartRecding.setVisibility(View.VISIBLE);
                            mHandler.removeCallbacks(mPollTask);
                            File file = new File(RecordUtil.AUDIO_DIR);
                            File[] files = file.listFiles();
                            Arrays.sort(files);
                            if (files.length != 0) {
                                path = files[files.length - 1].getAbsolutePath();
                            }
                            LogUtils.d(TAG, "cancel--" + cancel);
                            LogUtils.d(TAG, "canceltTime--" + canceltTime);
                            LogUtils.d(TAG, "path--" + path);
                        }

                        break;
                }
                // Consuming every event keeps the down, up and cancel of one gesture delivered to
                // this listener.
                return true;
            }
        });
    }

    /*****
     * 获取非子目录下的图片路径
     * @param strPath
     */
    public List<String> getPictures(String strPath) {
        // Collects only plain files directly inside strPath, not subfolders. Returns null when
        // listFiles returns null, e.g. when the path is not a directory.
        List<String> list = new ArrayList<>();
        File f = new File(strPath);
        File[] files = f.listFiles();// 列出所有文件
        if (files == null) {
            return null;
        }
        // 将所有文件存入list中
        int count = files.length;// 文件个数
        for (int i = 0; i < count; i++) {
            File file = files[i];

            if (file.isFile()) {
                list.add(file.getPath());
            }
        }

        return list;

    }

    /**
     * 轮询录音音量并刷新音量图标
     */
    private Runnable mPollTask = new Runnable() {
        // Reschedules itself every 100 ms until ACTION_UP or ACTION_CANCEL removes it from
        // mHandler.
        public void run() {
            int mVolume = mRecordUtil.getVolume();
            Log.d("volume", "" + mVolume);
            updateVolume(mVolume);
            mHandler.postDelayed(mPollTask, 100);
        }
    };

    /**
     * Volume levels 1 to 7 pick the matching icon; any other value leaves the current icon.
     */
    private void updateVolume(int mVolume) {
        switch (mVolume) {
            case 1:
                ivVolume.setImageResource(R.drawable.volume_icon1);
                break;
            case 2:
                ivVolume.setImageResource(R.drawable.volume_icon2);
                break;
            case 3:
                ivVolume.setImageResource(R.drawable.volume_icon3);
                break;
            case 4:
                ivVolume.setImageResource(R.drawable.volume_icon4);
                break;
            case 5:
                ivVolume.setImageResource(R.drawable.volume_icon5);
                break;
            case 6:
                ivVolume.setImageResource(R.drawable.volume_icon6);
                break;
            case 7:
                ivVolume.setImageResource(R.drawable.volume_icon7);
                break;
            default:
                break;
        }
    }

    /**
     * 回调方法：获取选图界面返回的图片集合
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so both launches with request code 2 land here.
        if (resultCode == SelectorEventPhotoActivity.RESULT_SELECTED) {
            // Replaces filesMap with the returned map. A null map hides the picker view and shows
            // the select button instead.
            filesMap = (Map<String, String>) data.getSerializableExtra("filesMap");
            if (filesMap == null) {
                btnSeletorPhoto.setVisibility(View.VISIBLE);
                imageshowpicker.setVisibility(View.GONE);
                return;
            } else {
                // Appends values in key-iteration order. showSelectPhoto walks the same map in the
                // same order, so filesList and list share indexes.
                Iterator<String> iterator = filesMap.keySet().iterator();
                while (iterator.hasNext()) {
                    filesList.add(filesMap.get(iterator.next()));
                }
                btnSeletorPhoto.setVisibility(View.GONE);
                imageshowpicker.setVisibility(View.VISIBLE);
                showSelectPhoto();
            }
        }
    }

    private List<ImageShowPickerBean> dataList;

    /**
     * Appends an ImageBean for each path in filesMap to list, then rebinds the picker with
     * listeners that work like the ones set in initData.
     */
    private void showSelectPhoto() {
        LogUtils.d(TAG, "显示图片的集合大小99999" + filesList.size());
        LogUtils.d(TAG, "显示图片的集合内容99999" + filesList.toString());
        if (filesMap != null) {
            Iterator<String> iterator = filesMap.keySet().iterator();
            ImageBean imageBean;
            while (iterator.hasNext()) {
                imageBean = new ImageBean(filesMap.get(iterator.next()));
                list.add(imageBean);
            }
        }

        LogUtils.d(TAG, "显示图片的集合大小---" + list.size());
        LogUtils.d(TAG, "显示图片的集合内容---" + list.toString());

        // Looks the picker up again into a local variable that shadows the bound field; both name
        // the same view id.
        ImageShowPickerView imageshowpicker = (ImageShowPickerView) findViewById(R.id.imageshowpicker);
        imageshowpicker.setImageLoaderInterface(new Loader());
        imageshowpicker.setNewData(list);
        imageshowpicker.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int remainNum) {
                Intent intent = new Intent(TaskHandleActivity.this, SelectorEventPhotoActivity.class);
                intent.putExtra("filesMap", (Serializable) filesMap);
                LogUtils.d(TAG, "filesMap--" + filesMap.toString());
                LogUtils.d(TAG, "filesMap.size--" + filesMap.size());
                startActivityForResult(intent, 2);
                list.clear();
                filesList.clear();
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> dataList, int position, int remainNum) {
                Intent intent = new Intent(TaskHandleActivity.this, SwipeActivity.class);
                intent.putExtra("filesMap", (Serializable) filesMap);
                intent.putExtra("position", position + "");
                intent.putExtra("select", "");
                startActivity(intent);
            }

            @Override
            public void delOnClickListener(int position, int remainNum) {

                List<String> strPath = getPictures(Constant.LOCAL_PHOTO_URL);

                //第一步先将所有的图片都设置为false
                for (String s : strPath) {
                    MyApplication.selecPhototMap.put(s, false);
                }
                //删除选中的文件,并将原来的集合重新更新
                for (String s : filesList) {

                    filesMap.put(s, s);//集合里面进行添加，在进行移除
                    MyApplication.selected.remove(s);
                    filesMap.remove(s);
                }

                list.remove(position);
                filesList.remove(position);
                //修改所有图片的状态，上面已经将所有的图片设置为false，现在只需要将满足条件的图片设置为true
                for (String filesList1 : filesList) {
                    MyApplication.selecPhototMap.put(filesList1, true);
                    MyApplication.selected.add(filesList1);// 将所有的图片进行重组
                    filesMap.put(filesList1, filesList1);
                }
                LogUtils.d(TAG, "dataList--" + filesMap.size());
                LogUtils.d(TAG, "dataList--" + MyApplication.selected.toString());
            }
        });
        imageshowpicker.show();
        dataList = imageshowpicker.getDataList();
        LogUtils.d(TAG, "dataList" + filesMap.size());
        LogUtils.d(TAG, "dataList" + filesMap.toString());
    }

    /**
     * 百度定位
     */
    private void setBaiduLBS() {
        // Uses the application context so the client does not hold this activity.
        mLocationClient = new LocationClient(getApplicationContext());
        //设置定位条件
        setLocationOption();
        //注册定位事件
        mLocationClient.registerLocationListener(new MyCityLocationListener());
        //开启定位
        mLocationClient.start();
    }

    /**
     * 定位条件
     */
    private void setLocationOption() {
        // One-shot fix (scan span 0) in high-accuracy mode without GPS, in bd09ll coordinates,
        // with an address string requested.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        //高精度定位模式
        option.setCoorType("bd09ll");
        //设置返回的定位结果坐标系
        option.setScanSpan(0);
        //设置发起定位请求的间隔，0即仅定位一次
        option.setIsNeedAddress(true);
        //需要地址信息
        option.setOpenGps(false);
        //不使用gps
        option.setLocationNotify(true);
        //设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);
        //需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        //设置是否在stop的时候杀死定位SDK的进程
        option.SetIgnoreCacheException(false);
        //设置是否收集CRASH信息
        option.setEnableSimulateGps(false);
        //设置是否需要过滤GPS仿真结果
        mLocationClient.setLocOption(option);
    }

    /**
     * Receives location fixes and stores the address and coordinates used by request.
     */
    class MyCityLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A missing address becomes the text "null", which is both shown and sent as the
            // address.
            city = location.getAddrStr();//获得地址信息
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            LogUtils.d(TAG, "经度" + longitude + "维度" + latitude);
            if (city==null){
                city = "null";
            }
            // Stopping after the first fix keeps location one-shot until onResume or the location
            // button starts it again.
            mLocationClient.stop();
            tvEventLocation.setText(city);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting on every resume refreshes the location after returning from the photo picker or
        // viewer.
        mLocationClient.start();
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the shared selection and opens the task detail screen with type "1", like
        // the title bar's left button. It returns false after finishing.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//是否触发按键为back键
            MyApplication.selected.clear();//清空选中的图片
            MyApplication.selecPhototMap.clear();
            MyApplication.selectMap.clear();
            startActivity(new Intent(TaskHandleActivity.this, TaskDateActivity.class).
                    putExtra("id", id).putExtra("type", "1"));
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
