/*
 * Builds the work tab: buttons that open feature screens, red badge counters for leave, notice and
 * task pushes, a camera shortcut that stamps a watermark onto the photo, and permission flags that
 * show or hide groups of buttons. onCreateView starts the permission request, registers PR for
 * three XINFTAI actions and fills the badges from PreferenceUtils counts, and getMsg later updates
 * the same badges when the receiver calls back. The permission response writes power flags to
 * preferences, and setPawer reads them back to set visibility, or clears the login and opens
 * LoginActivity when a flag is empty. The photo flow depends on order: createDirFile sets strPath,
 * takePicture stores the target in file, and onActivityResult redraws that same file on a worker
 * thread.
 */
package welrelia.com.oa.ui.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.DuojiBean;
import welrelia.com.oa.bean.PawerBean;
import welrelia.com.oa.service.PuShReceiver;
import welrelia.com.oa.ui.Fragment.activity.CeShiActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.InspectionActivity;
import welrelia.com.oa.ui.Fragment.activity.LoginActivity;
import welrelia.com.oa.ui.Fragment.activity.SystemMessageActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.AttendanceGroupListActivity;
import welrelia.com.oa.ui.Fragment.activity.rollcall.NewShiftActivity;
import welrelia.com.oa.ui.Fragment.activity.rollcall.ShiftsListActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.CommunicationActivity;
import welrelia.com.oa.ui.Fragment.activity.calendar.CalendarActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.CurrentShiftActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.DailyNoteListActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.NoticeActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.QinwuNoticeActivity;
import welrelia.com.oa.ui.Fragment.activity.event.DraftActivity;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportActivity;
import welrelia.com.oa.ui.Fragment.activity.inspection.JobActivity;
import welrelia.com.oa.ui.Fragment.activity.inspection.StatisticsActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.InventoryCommitActivity;
import welrelia.com.oa.ui.Fragment.activity.leave.LeaveListActivity;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.NewCommunicationActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.PhotoActivity;
import welrelia.com.oa.ui.Fragment.activity.punchcard.SignActivity;
import welrelia.com.oa.ui.Fragment.activity.task.TaskCenterActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.WaterUtils;

/**
 * Implements PuShReceiver.Message so that the receiver registered in onCreateView can hand badge
 * updates to getMsg.
 */
public class NewWorkFragment extends Fragment implements PuShReceiver.Message {

    private static final String TAG = "NewWorkFragment";
    @BindView(R.id.punch_card)
    Button punchCard;
    @BindView(R.id.work_leave)
    Button workLeave;
    @BindView(R.id.work_qinwu)
    Button workQinwu;
    @BindView(R.id.work_notice)
    Button workNotice;
    @BindView(R.id.work_task)
    Button workTask;
    @BindView(R.id.work_reports)
    Button workReports;
    @BindView(R.id.work_mine)
    TextView mMine;
    @BindView(R.id.work_my_shift)
    Button workMyShift;
    @BindView(R.id.work_currentshift)
    TextView mCurrentShift;
    @BindView(R.id.img_btn_qingjia_num)
    TextView qinghuaNum;
    @BindView(R.id.img_btn_tonggao_num)
    TextView tonggaoNum;
    @BindView(R.id.work_inspention_details)
    Button workInspentionDetails;
    @BindView(R.id.work_attendance_group)
    Button workAttendanceGroup;
    @BindView(R.id.img_btn_task_num)
    TextView TaskNum;
    @BindView(R.id.work_tongxunlu)
    Button workTongxunlu;
    @BindView(R.id.work_inventory)
    Button workInventory;
    @BindView(R.id.work_event)
    Button workEvent;
    @BindView(R.id.work_dzdc)
    Button workDzdc;
    @BindView(R.id.work_photos)
    Button workPhotos;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.work_draft)
    Button workDraft;
    @BindView(R.id.work_dailynote)
    TextView mDailyNote;
    private RelativeLayout rlPhoto;
    /**
     * Target of the current camera shot, set in takePicture and read later by drawWatermark; a
     * second shot before the first result arrives replaces it.
     */
    private File file;
    private Date curDate;
    private Bitmap newbm;
    /**
     * Folder for photos, filled by createDirFile from getSDPath; takePicture builds paths from it,
     * so it must be set first.
     */
    private String strPath;
    private String year;
    private String hour;
    private String zhou;
    private String time;
    private String oid;
    private String datatime;
    private String city;
    /**
     * Holds the unit list from the last successful requestDuoji response; each success replaces
     * its contents.
     */
    List<DuojiBean.UnitdataBean> unitdataList = new ArrayList<>();
    @BindView(R.id.work_photograph)
    Button workPhotograph;
    @BindView(R.id.ll_Inspection)
    LinearLayout llInspection;
    /**
     * Released in onDestroyView so the bound views are not kept after the view is gone.
     */
    Unbinder unbinder;
    /**
     * Receiver registered in onCreateView and unregistered in onDestroyView; the same instance
     * must be used for both calls.
     */
    private PuShReceiver PR;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_table, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Starts the permission request before the badges are set up; its response arrives later
        // and setPawer checks the bound views for null before touching them.
        requestQuanXiandata();
        //注册广播
        PR=new PuShReceiver();
        IntentFilter intentFilter=new IntentFilter();
        // One action per badge: leave, notice and task, matching the actions sent from
        // onViewClicked.
        intentFilter.addAction("XINFTAI.qingjia");
        intentFilter.addAction("XINFTAI.tongzhi");
        intentFilter.addAction("XINFTAI.task");
        // Registered on the host activity rather than the fragment, so the receiver lives as long
        // as this view and is removed in onDestroyView.
        getActivity().registerReceiver(PR, intentFilter);
        // Set after registration so the receiver has this fragment as its callback target.
        PR.setMessage(this);
        getPression();
        // Must run before any photo click because takePicture relies on strPath.
        createDirFile();
        unbinder = ButterKnife.bind(this, view);
        // Shows the stored leave count, for example a saved value of 3 shows the badge with "3",
        // while 0 or an unset value hides it.
        if(PreferenceUtils.getInt(getContext(),"tuisong_num")>0){
            qinghuaNum.setVisibility(View.VISIBLE);
            qinghuaNum.setText(""+PreferenceUtils.getInt(getContext(),"tuisong_num"));
        }else{
            qinghuaNum.setVisibility(View.GONE);
        }

        if(PreferenceUtils.getInt(getContext(),"tongzhi_num")>0){
            tonggaoNum.setVisibility(View.VISIBLE);
            tonggaoNum.setText(""+PreferenceUtils.getInt(getContext(),"tongzhi_num"));
        }else{
            tonggaoNum.setVisibility(View.GONE);
        }
        // Same rule as the two badges above, using the "task" count.
        if(PreferenceUtils.getInt(getContext(),"task")>0){
            TaskNum.setVisibility(View.VISIBLE);
            TaskNum.setText(""+PreferenceUtils.getInt(getContext(),"task"));
        }else{
            TaskNum.setVisibility(View.GONE);
        }
        mMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id extra is turned into a string by concatenation, and type is the fixed
                // string "2".
                startActivity(new Intent(getContext(), StatisticsActivity.class).putExtra("type", "2").putExtra("id", MyApplication.getUserId_2()+""));
            }
        });
        mCurrentShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CurrentShiftActivity.class);
                startActivity(intent);
            }
        });
        mDailyNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DailyNoteListActivity.class);
                startActivity(intent);
            }
        });
        // These views have no bound fields, so their listeners are attached by looking them up in
        // the inflated view.
        view.findViewById(R.id.work_roll_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ShiftsListActivity.class));
            }
        });
        view.findViewById(R.id.work_roll_shift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), NewShiftActivity.class));
            }
        });
        view.findViewById(R.id.work_communication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CommunicationActivity.class));
            }
        });
        textView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SystemMessageActivity.class));
            }
        });
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onCreateView; without it a new onCreateView would register
        // another receiver while the old one stays attached.
        getActivity().unregisterReceiver(PR);
        unbinder.unbind();
    }
    public static Handler handler = new Handler();
    /**
     * 获取部门信息 id--》name--》team
     * */
    private void requestDuoji() {
        // Asks for unit data; the URL carries a time stamp and an access token, both from
        // MyApplication.getTimeMillis.
        String mapStr = "http://api.example/index.php?s=App/Index/getUnitInfo/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG,"请求"+mapStr);
        OkHttpUtils
                .get()
                .url(mapStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(getContext(), "网络连接错误,请检查网络");
                        LogUtils.i(TAG,"请求失败"+e.toString());

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG,"请求成功"+response);
                        Gson gson = new Gson();
                        DuojiBean duojiBean = gson.fromJson(response, DuojiBean.class);
                        // Only status 1 stores anything; any other status leaves unitdataList and
                        // the preferences as they were.
                        if (duojiBean.getStatus() == 1) {
                            List<DuojiBean.UnitdataBean> unitdata = duojiBean.getUnitdata();
                            if (unitdata!=null){
                                // Clear then addAll so the list mirrors the latest response
                                // instead of growing.
                                unitdataList.clear();
                                unitdataList.addAll(unitdata);
                                if (unitdata.size() != 0) {
                                    for (int i = 0; i < unitdata.size(); i++) {
                                        DuojiBean.UnitdataBean unitdataBean = unitdata.get(i);
                                        // Stores organize name as key and team as value, for
                                        // example a unit named A with team T saves T under key A;
                                        // requestQuanXiandata reads a team back this way through
                                        // the name kept under UserSP.Max_organize.
                                        PreferenceUtils.setString(getContext(), unitdataBean.getOrganize_name(), unitdataBean.getTeam());
                                    }
                                }
                            }

                        }
                    }
                });
    }

    /**
     * ButterKnife routes each listed id here; views outside this list get their listeners in
     * onCreateView.
     */
    @OnClick({R.id.work_inspention_details, R.id.punch_card, R.id.work_attendance_group, R.id.work_my_shift, R.id.work_dzdc, R.id.work_tongxunlu, R.id.work_photograph, R.id.work_leave, R.id.work_qinwu, R.id.work_notice, R.id.work_task, R.id.work_reports, R.id.work_inventory, R.id.work_event, R.id.work_photos, R.id.work_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.punch_card:
                Intent intent = new Intent(getContext(), SignActivity.class);
                startActivity(intent);
                break;
            case R.id.work_photograph:
                takePicture();
                break;
            case R.id.work_tongxunlu:
                //开启联系人界面
                Intent intent23 = new Intent(getContext(), NewCommunicationActivity.class);
                intent23.putExtra("type", "showMessage");
                startActivity(intent23);

                break;
            case R.id.work_attendance_group:
                startActivity(new Intent(getContext(), AttendanceGroupListActivity.class));
                break;
            case R.id.work_leave:
                // Count is reset before the broadcast so anything reading the preference after it
                // sees 0; PR is registered for this action, so this fragment's own receiver can
                // get it too.
                PreferenceUtils.setInt(getActivity(),"tuisong_num",0);
                Intent intent8 = new Intent();
                intent8.setAction("XINFTAI.qingjia");
                intent8.putExtra("WORK", "1");
                intent8.putExtra("type", "请假");
                // Lets the broadcast also reach receivers in packages in the stopped state.
                intent8.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                MyApplication.getInstance().sendBroadcast(intent8);
                startActivity(new Intent(getContext(), LeaveListActivity.class));
                break;
            case R.id.work_qinwu:
                // The qinwu and notice buttons reset the same "tongzhi_num" count and send the
                // same type, so either one clears the single notice badge.
                PreferenceUtils.setInt(getActivity(),"tongzhi_num",0);
                Intent intent11 = new Intent();
                intent11.setAction("XINFTAI.tongzhi");
                intent11.putExtra("WORK", "1");
                intent11.putExtra("type", "通知公告");
                intent11.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                MyApplication.getInstance().sendBroadcast(intent11);
                startActivity(new Intent(getContext(), QinwuNoticeActivity.class));
                break;
            case R.id.work_notice:
                PreferenceUtils.setInt(getActivity(),"tongzhi_num",0);
                Intent intent9 = new Intent();
                intent9.setAction("XINFTAI.tongzhi");
                intent9.putExtra("WORK", "1");
                intent9.putExtra("type", "通知公告");
                intent9.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                MyApplication.getInstance().sendBroadcast(intent9);
                startActivity(new Intent(getContext(), NoticeActivity.class));
                break;
            case R.id.work_task:
                // Task badge is cleared the same way, through the "task" count and the
                // XINFTAI.task action.
                PreferenceUtils.setInt(getActivity(),"task",0);
                Intent intent10 = new Intent();
                intent10.setAction("XINFTAI.task");
                intent10.putExtra("WORK", "1");
                intent10.putExtra("type", "任务");
                intent10.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                MyApplication.getInstance().sendBroadcast(intent10);
                startActivity(new Intent(getContext(), TaskCenterActivity.class));
                break;
            case R.id.work_reports:
                //日常上报
                Intent jobintent = new Intent(getContext(), JobActivity.class);
                startActivity(jobintent);
                break;
            case R.id.work_inventory:
                //隐患上报
                startActivity(new Intent(getContext(), InventoryCommitActivity.class));
                break;
            case R.id.work_event:
                //事件上报
                Intent intent1 = new Intent(getContext(), EventReportActivity.class);
                intent1.putExtra("task", "");
                // The cast picks the Serializable overload of putExtra, which a bare null would
                // leave ambiguous, so the screen gets an explicit null draft.
                intent1.putExtra("draftBean", (Serializable) null);
                startActivity(intent1);
                break;
            case R.id.work_dzdc:
                startActivity(new Intent(getActivity(), InspectionActivity.class));
                break;
            case R.id.work_inspention_details:
                Intent intent1ww = new Intent(getContext(), NewCommunicationActivity.class);
                // Opens the contacts screen in "personal" mode without selection, unlike the
                // contacts button above, which sends type "showMessage".
                intent1ww.putExtra("showSelect", false);
                intent1ww.putExtra("type", "personal");
                startActivity(intent1ww);
                break;
            case R.id.work_photos:
                startActivity(new Intent(getContext(), PhotoActivity.class));
                break;
            case R.id.work_my_shift:
                // Defaults to 1 when the value was never saved, and passes it on unchanged.
                int nPrivilige = PreferenceUtils.getInt(getActivity(), "privilige", 1);
                Intent myShift = new Intent(getContext(), CalendarActivity.class);
                myShift.putExtra("privilige", nPrivilige);
                startActivity(myShift);
                break;
            case R.id.work_draft:
                startActivity(new Intent(getContext(), DraftActivity.class));
                break;
            default:
                break;
        }
    }

    public void getPression() {
        // Only write storage is checked; if it is granted nothing is requested, even when other
        // listed permissions are not.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Request code 100 is the value matched in onRequestPermissionsResult.
            ActivityCompat
                    .requestPermissions(
                            getActivity(),
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_SETTINGS,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.CALL_PHONE},
                            100);


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Looks only at the first result, which is write storage given the array order; a
            // grant shows a toast and a denial shows nothing.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                android.widget.Toast.makeText(getContext(),
                        "已经授权成功了", android.widget.Toast.LENGTH_SHORT).show();

            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume forces the draft button visible, whatever state it was left in.
        workDraft.setVisibility(View.VISIBLE);
    }

    private void createDirFile() {
        strPath = getSDPath();
        File destDir = new File(strPath);
        // Creates the folder and any missing parents only when nothing exists at the path.
        if (!destDir.exists() && !destDir.isDirectory()) {
            destDir.mkdirs();
            Log.i("wllpath", "saveImages: 创建了");
        } else {
            Log.i("wllpath", "saveImages: 已经存在了");
        }
    }

    public void takePicture() {
        Intent intent = new Intent();
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.addCategory("android.intent.category.DEFAULT");
        // The file name is the formatted time plus ".jpg", so two shots taken within the same
        // second share one name and the second overwrites the first.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        curDate = new Date(System.currentTimeMillis());
        String dateString = formatter.format(curDate);
        String pic_pathFileName = dateString + ".jpg";
        String pic_path = strPath + "/" + pic_pathFileName;
        file = new File(pic_path);
        // The camera app writes through EXTRA_OUTPUT, so it gets a FileProvider content URI under
        // Constant.FileProviderAuthority instead of a raw file path, which newer Android versions
        // reject when shared.
        Uri photoURI = FileProvider.getUriForFile(getContext(), Constant.FileProviderAuthority, file);
        LogUtils.d(TAG, "imgurl" + pic_path);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        // Request code 0 is the value onActivityResult waits for.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed shot is watermarked; a cancelled shot never reaches drawWatermark.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Decoding and re-encoding a full photo is slow, so it runs on a new thread; any
            // failure is only printed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        drawWatermark();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


    private void drawWatermark() throws Exception {
        // Reads the photo the camera just wrote to file; String.valueOf turns the File into its
        // path.
        Bitmap bm = BitmapFactory.decodeFile(String.valueOf(file));
        LogUtils.d(TAG, "添加水印 " + Thread.currentThread().getName());
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Three text parts for the stamp: the date, the hour and minute, and the full weekday name
        // in the default locale.
        year = sdf.format(date);
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        hour = sdf1.format(date);
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
        zhou = sdf2.format(date);
        try {
            Bitmap wbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_icon_2x);
            Bitmap locationbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.position_icon_2x);
            // Without a known city the stamp carries fixed placeholder text instead of a location.
            if (TextUtils.isEmpty(MyApplication.city)) {
                newbm = WaterUtils.createMoreBitmap(bm, year, hour, zhou, PreferenceUtils.getString(getActivity(), UserSP.REALNAME, ""), "暂无定位地址", wbitmap, locationbitmap);

            } else {
                newbm = WaterUtils.createMoreBitmap(bm, year, hour, zhou, PreferenceUtils.getString(getActivity(), UserSP.REALNAME, ""), MyApplication.city, wbitmap, locationbitmap);
            }
            // Writes back to the same file, so the watermarked image replaces the original shot in
            // place.
            FileOutputStream fos = new FileOutputStream(file);
            newbm.compress(Bitmap.CompressFormat.JPEG, Constant.CompressPercent, fos);

            fos.flush();
            fos.close();
            // All four bitmaps are recycled only after the JPEG is written, because newbm is built
            // from them.
            bm.recycle();
            newbm.recycle();
            wbitmap.recycle();
            locationbitmap.recycle();

        } catch (Exception e) {
            // Rethrown so the caller in onActivityResult prints it.
            throw e;
        }


    }

    private String getSDPath() {
        // A mounted external storage gives Constant.LOCAL_PHOTO_URL; otherwise the fixed path
        // "/hrst" is used.
        boolean hasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (hasSDCard) {  //有SD卡
            return Constant.LOCAL_PHOTO_URL;  //获得SD卡的位置
        } else {
            return "/hrst";
        }

    }

    //删除文件
    public void myDeleteFile(String filePath) {
        // Deletes only when the path exists; the result of delete is not checked.
        File f = new File(filePath);//定义文件路径
        if (f.exists()) {//文件存在时
            f.delete();
        }
    }

    @Override
    public void getMsg(String work, String type,int num) {
        // Called by PR with the badge type and the new count.
        LogUtils.i(TAG,"推送小红点的回调getMsg work:"+work+" type :"+type+" num:"+String.valueOf(num));
        // Any exception while updating the badges is caught and dropped, leaving the badge as it
        // was.
        try {
            // The type strings must match the labels put into the broadcasts in onViewClicked
            // exactly, or no badge changes.
            if(type.equals("请假")){
                if(num >0 && qinghuaNum!=null){
                    qinghuaNum.setVisibility(View.VISIBLE);
                    qinghuaNum.setText(""+num);
                }else{
                    qinghuaNum.setVisibility(View.GONE);
                }
            }else if(type.equals("通知公告")){
                // Notice badge checks for null first, so after the view is unbound this branch
                // does nothing.
                if(tonggaoNum!=null){
                    if(num >0){
                        tonggaoNum.setVisibility(View.VISIBLE);
                        tonggaoNum.setText(""+num);
                    }else{
                        tonggaoNum.setVisibility(View.GONE);
                    }
                }
            }else if(type.equals("任务")){
                if(num >0 && TaskNum!=null){
                    TaskNum.setVisibility(View.VISIBLE);
                    TaskNum.setText(""+num);
                }else{
                    TaskNum.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){

        }
    }
    /**
     * 获取用户权限
     * */
    private void requestQuanXiandata() {
        // The team part is a two-step lookup: the value kept under UserSP.Max_organize is used as
        // a key, and the team saved under that key by requestDuoji goes into the URL.
        String mapStr = "http://api.example/index.php?s=App/Index/getUserPower/uid/" + PreferenceUtils.getString(getContext(), UserSP.USERID) + "/team/" + PreferenceUtils.getString(getContext(), PreferenceUtils.getString(getContext(), UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, "获取权限" + mapStr);
        OkHttpUtils
                .get()
                .url(mapStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(getContext(), "网络请求错误,请检查网络");
                        LogUtils.i(TAG,"获取权限"+e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG,"获取权限"+response);
                        Gson gson = new Gson();
                        PawerBean pawerBean = gson.fromJson(response, PawerBean.class);
                        // isture 2 means the user is no longer valid: login data, selections and
                        // badge counts are cleared, the chat session is logged out and the login
                        // screen opens; the return skips the power handling below.
                        if (pawerBean.getIsture() == 2) {
                            PreferenceUtils.setString(getContext(), UserSP.USERID, "");
                            PreferenceUtils.setString(getContext(), UserSP.TOKEN, "");
                            MyApplication.SelectInventoryMap.clear();
                            MyApplication.SelectMap.clear();
                            // The cleared maps are saved so the empty selections persist past this
                            // session.
                            PreferenceUtils.putHashMapData(getContext(), "selectEventUserMap", MyApplication.SelectMap);
                            PreferenceUtils.putHashMapData(getContext(), "selectUserMap", MyApplication.SelectInventoryMap);
                            MyApplication.finish();
                            PreferenceUtils.setInt(getContext(),"tuisong_num",0);
                            PreferenceUtils.setInt(getContext(),"tongzhi_num",0);
                            PreferenceUtils.setInt(getContext(),"task",0);
                            //融云注销
                            RongIM.getInstance().logout();
                            ShowToast.show(getContext(), "此用户无效请重新登录");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            getActivity().finish();
                            return;
                        }
                        // Status 1 saves the chat user id first, then handles the power flags
                        // according to type.
                        if (pawerBean.getStatus() == 1) {
                            PreferenceUtils.setString(getContext(), UserSP.Imuid, pawerBean.getImuid());
                            // Type "1" stores fresh power flags before setPawer reads them, while
                            // type "2" calls setPawer with whatever flags were stored before; any
                            // other type changes no views.
                            if (pawerBean.getType().equals("1")) {
                                PawerBean.PowerBean power = pawerBean.getPower();
                                if (power != null) {
                                    PreferenceUtils.setString(getContext(), UserSP.Inspection, power.getInspection());
                                    PreferenceUtils.setString(getContext(), UserSP.Location, power.getLocation());
                                    PreferenceUtils.setString(getContext(), UserSP.Workcheck, power.getWorkcheck());
                                    PreferenceUtils.setString(getContext(), UserSP.Work_report, power.getWork_report());
                                    PreferenceUtils.setString(getContext(), UserSP.Event_report, power.getEvent_report());
                                    PreferenceUtils.setString(getContext(), UserSP.Inventory_report, power.getInventory_report());
                                    PreferenceUtils.setString(getContext(), UserSP.Mileage_report, power.getMileage_report());
                                    PreferenceUtils.setString(getContext(), UserSP.Notice, power.getNotice());
                                    PreferenceUtils.setString(getContext(), UserSP.Workgroup, power.getWorkgroup());
                                    PreferenceUtils.setString(getContext(), UserSP.Watchshift, power.getWatchshift());
                                    // Runs only when power is present, so a type "1" reply without
                                    // power leaves the views untouched.
                                    setPawer();
                                }
                            } else if (pawerBean.getType().equals("2")) {
                                setPawer();
                            }
                        }
                    }
                });
    }

    private void setPawer() {
        // Inspection is the first gate: empty means no rights, so the login is cleared and the
        // user is sent back to LoginActivity.
        String inspection = PreferenceUtils.getString(getContext(), UserSP.Inspection);
        if (TextUtils.isEmpty(inspection)) {
            ShowToast.show(getContext(), "没有对应权限!,请重新登录");
            PreferenceUtils.setString(getContext(), UserSP.USERID, "");
            MyApplication.SelectInventoryMap.clear();
            MyApplication.SelectMap.clear();
            PreferenceUtils.putHashMapData(getContext(), "selectEventUserMap", MyApplication.SelectMap);
            PreferenceUtils.putHashMapData(getContext(), "selectUserMap", MyApplication.SelectInventoryMap);
            // Asks for unit data again before leaving, so the organize name to team pairs get
            // refreshed in preferences.
            requestDuoji();
            MyApplication.finish();
            //融云注销
            RongIM.getInstance().logout();
            startActivity(new Intent(getContext(), LoginActivity.class));
            getActivity().finish();
            return;
        } else {
            if (llInspection != null) {
                // Only "0" and "1" change visibility; any other value leaves the group as it is.
                if (inspection.equals("0")) {
                    llInspection.setVisibility(View.GONE);
                } else if (inspection.equals("1")) {
                    llInspection.setVisibility(View.VISIBLE);
                    if(workReports!=null){
                        // Workcheck shows or hides the reports and inspection details buttons
                        // together.
                        if (PreferenceUtils.getString(getContext(), UserSP.Workcheck).equals("0")) {
                            workReports.setVisibility(View.GONE);
                            workInspentionDetails.setVisibility(View.GONE);
                        } else if (PreferenceUtils.getString(getContext(), UserSP.Workcheck).equals("1")) {
                            workReports.setVisibility(View.VISIBLE);
                            workInspentionDetails.setVisibility(View.VISIBLE);
                        }
                    }
                    if(workDzdc!=null){
                        // Location alone controls the electronic inspection button.
                        if (PreferenceUtils.getString(getContext(), UserSP.Location).equals("0")) {
                            workDzdc.setVisibility(View.GONE);
                        } else if (PreferenceUtils.getString(getContext(), UserSP.Location).equals("1")) {
                            workDzdc.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        }
        // Checked only after the inspection gate passed; an empty value triggers the same logout,
        // but only while the attendance group button is bound.
        String workgroup = PreferenceUtils.getString(getContext(), UserSP.Workgroup);
        if(workAttendanceGroup!=null){
            if (TextUtils.isEmpty(workgroup)) {
                ShowToast.show(getContext(), "没有对应权限!,请重新登录");
                PreferenceUtils.setString(getContext(), UserSP.USERID, "");
                MyApplication.SelectInventoryMap.clear();
                MyApplication.SelectMap.clear();
                PreferenceUtils.putHashMapData(getContext(), "selectEventUserMap", MyApplication.SelectMap);
                PreferenceUtils.putHashMapData(getContext(), "selectUserMap", MyApplication.SelectInventoryMap);
                requestDuoji();
                MyApplication.finish();
                //融云注销
                RongIM.getInstance().logout();
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
                return;
            } else {
                if (workgroup.equals("1")) {
                    workAttendanceGroup.setVisibility(View.VISIBLE);
                } else if(workgroup.equals("0")){
                    workAttendanceGroup.setVisibility(View.GONE);
                }
            }
        }
        // Last check; on an empty value it logs out like the others, and since the method ends
        // here no return is needed.
        String watchshift = PreferenceUtils.getString(getContext(), UserSP.Watchshift);
        if(workMyShift!=null){
            if (TextUtils.isEmpty(watchshift)) {
                ShowToast.show(getContext(), "没有对应权限!,请重新登录");
                PreferenceUtils.setString(getContext(), UserSP.USERID, "");
                MyApplication.SelectInventoryMap.clear();
                MyApplication.SelectMap.clear();
                PreferenceUtils.putHashMapData(getContext(), "selectEventUserMap", MyApplication.SelectMap);
                PreferenceUtils.putHashMapData(getContext(), "selectUserMap", MyApplication.SelectInventoryMap);
                requestDuoji();
                MyApplication.finish();
                //融云注销
                RongIM.getInstance().logout();
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
            } else {
                if (watchshift.equals("1")) {
                    workMyShift.setVisibility(View.VISIBLE);
                } else if(watchshift.equals("0")){
                    workMyShift.setVisibility(View.GONE);
                }
            }
        }

    }
}
