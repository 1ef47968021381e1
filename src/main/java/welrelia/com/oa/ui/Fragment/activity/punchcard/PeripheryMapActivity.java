/*
 * Shows the user's current position and the attendance fence circles on a Baidu map, reports
 * whether that position lies inside any circle, and submits a clock-in record. Fence centres and
 * one shared radius come from the launching Intent. Coordinates, city, user and company ids are
 * read from MyApplication. A clock-in either posts the record directly or first uploads a camera
 * photo and then posts the record with the upload's response; on success RESULT_MAP goes back to
 * the caller and the screen closes. A background thread ticks once a second through a main-thread
 * Handler to keep the current time on the clock-in button until onDestroy, and the map view and
 * analytics calls follow the activity lifecycle.
 */
package welrelia.com.oa.ui.Fragment.activity.punchcard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.ApprovalUserBean;
import welrelia.com.oa.bean.uocardinfo;
import welrelia.com.oa.model.Fanceinfo;
import welrelia.com.oa.model.PuchCardInfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity for a single clock-in with map, photo and remark input. Most state lives in fields
 * shared by the view listeners, network callbacks and the timer Handler.
 */
public class PeripheryMapActivity extends BaseActivity {


    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int OPEN_CANMER = 23;
    /**
     * Request code for the capture intent, matched in onActivityResult.
     */
    private static final int REQUEST_TAKEPICTURE = 24;
    /**
     * Result code passed to setResult after a successful clock-in. It has the same value as
     * OPEN_CANMER, but one is a request code and the other a result code, so they are never
     * compared.
     */
    public static final int RESULT_MAP = 23;
    private static String TAG = "PeripheryMapActivity";
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.btn_puchcard)
    Button btnPuchcard;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_addrss)
    TextView tvAddrss;
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_iv_right)
    ImageView titleIvRight;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.title_tv_right2)
    TextView titleTvRight2;
    @BindView(R.id.title_iv_right2)
    ImageView titleIvRight2;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_tv_left2)
    TextView titleTvLeft2;
    @BindView(R.id.peri_mapview)
    MapView periMapview;
    /**
     * 百度地图
     */
    private BaiduMap map;
    /**
     * Photo target set by takePicture and cleared when a capture is cancelled. When the clock-in
     * button is tapped, a non-null value means the photo is uploaded first.
     */
    private File file;
    /**
     * Created lazily by uploadPicture or postUpCard, whichever runs first.
     */
    private RetrofitService restService;
    private String encode = "";
    String remark = "";
    /**
     * The what value of the tick messages sent by the timer thread and checked in mHandler.
     */
    private static final int msgKey1 = 1;
    /**
     * Written on the main thread in onDestroy and read by the timer thread; volatile makes the
     * write visible so the loop ends.
     */
    private volatile boolean destroyed = false;
    /**
     * Vertices of the fence polygon being drawn. requst1 refills it for each fence before calling
     * addfence.
     */
    ArrayList<LatLng> pt = new ArrayList<LatLng>();
    /**
     * 地理围栏经纬
     */
    ArrayList<PuchCardInfo.ListBean.ListLoc> place_lists;
    /**
     * Centre of the fence most recently drawn by initData's loop.
     */
    private LatLng llCircle;
    String longitude;
    String latitude;
    /**
     * Fence radius as a string from the Intent. It is trimmed, parsed as whole metres and applied
     * to every fence.
     */
    String radius;
    String longitude1;
    String latitude1;

    @Override
    protected int initContentView() {
        return R.layout.activity_periphery_map;
    }

    /**
     * Draws the user's position and every fence, sets the in/out label, starts the clock ticker
     * and wires the clock-in, relocate and photo listeners. It needs the "place_list" and "radius"
     * extras, later the "id" extra, and numeric coordinates in MyApplication.
     */
    @Override
    protected void initData() throws ParseException {
        setTitleText("重新定位");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        map = periMapview.getMap();
        tvAddrss.setText(MyApplication.city);


        // Each entry carries a centre latitude and longitude as strings.
        place_lists = (ArrayList<PuchCardInfo.ListBean.ListLoc>) getIntent().getSerializableExtra("place_list");
        radius = getIntent().getStringExtra("radius");

        //单独开一个线程，每隔1秒发一次消息
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop re-checks destroyed after every sleep, so the thread stops within about
                // one second of onDestroy. An interrupt only skips one tick.
                while (!destroyed) {
                    try {
                        Thread.sleep(1000);
                        Message msg = new Message();
                        msg.what = msgKey1;
                        // mHandler is a field initializer, so it already exists when initData
                        // runs, even though it is declared further down.
                        mHandler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }


        }).start();

        // weidu is used as latitude and jingdu as longitude throughout. Both must parse as
        // doubles, or parseDouble throws.
        latitude = MyApplication.weidu;
        longitude = MyApplication.jingdu;
        LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        //设定地图中心点
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build()));

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.my_position_icon);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        map.addOverlay(option);
        bitmap.recycle();
        // Becomes true once any fence contains the position. Later fences are still drawn but no
        // longer tested.
        boolean result = false;
        for (int i = 0; i < place_lists.size(); i++) {
            // Each fence gets its own marker plus a circle of the shared radius around its centre.
            llCircle = new LatLng(Double.parseDouble(place_lists.get(i).getLatitude()), Double.parseDouble(place_lists.get(i).getLongitude()));
            BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.drawable.punch_card2x);
            OverlayOptions option1 = new MarkerOptions()
                    .position(llCircle)
                    .icon(bitmap1);
            //在地图上添加Marker，并显示
            map.addOverlay(option1);
            bitmap1.recycle();
            OverlayOptions ooCircle = new CircleOptions().fillColor(0x3081C712)
                    .center(llCircle).stroke(new Stroke(5, 0x3081C712))
                    .radius(Integer.parseInt(radius.trim()));
            //在地图上添加圆
            map.addOverlay(ooCircle);
            //判断是否在考勤范围内
            if(!result) {
                // Tests whether the fence centre lies within radius metres of the user's point.
                result = SpatialRelationUtil.isCircleContainsPoint(point, Integer.parseInt(radius.trim()), llCircle);
            }

        }

        // The label reflects the test made against every fence drawn above.
        if (result) {
            tvMy.setText("我的位置:(在考勤外围内)");
        } else {
            tvMy.setText("我的位置:(不在考勤外围内)");
        }

        // Clock-in: checks the location first. If a photo was taken it is uploaded before the
        // record; otherwise the record is posted with an empty picture value and the trimmed
        // remark.
        btnPuchcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int CompanyId = MyApplication.getCompanyId();
                // getUserId_2 must return a numeric string, and the "id" extra must be present and
                // numeric, or parseInt throws here.
                int UserId = Integer.parseInt(MyApplication.getUserId_2());
                String signTime = DateWeekUtil.getNowTime24();
                int sdId = Integer.parseInt(getIntent().getStringExtra("id"));
                String location = MyApplication.weidu + ";" + MyApplication.jingdu;
                String Address = MyApplication.city;
                // Guards against missing coordinates: with both values empty the joined string is
                // just ";" (length 1), so it is rejected.
                if (location.length() < 3) {
                    ToastUtils.showLong(PeripheryMapActivity.this, "未获取地理位置，不能打卡");
                    return;
                }
                // uploadPicture reads the remark and rebuilds the other fields itself once the
                // upload answers.
                if(file != null) {
                    uploadPicture();
                }else{
                    remark = etBz.getText().toString().trim();
                    postUpCard(CompanyId, UserId, sdId, MyApplication.abnormal, signTime, location, Address,"",remark);
                }
            }
        });

        // Relocate: re-reads the latest coordinates, recentres the map, adds a marker at the new
        // point and recomputes the in/out label. Fence overlays already on the map are kept, not
        // redrawn.
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                latitude = MyApplication.weidu;
                longitude = MyApplication.jingdu;
                LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                //设定地图中心点
                map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build()));

                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.my_position_icon);
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                map.addOverlay(option);
                bitmap.recycle();
                boolean result = false;
                // Stops at the first fence whose circle holds the point.
                for (int i = 0; i < place_lists.size() && !result; i++) {
                    LatLng center = new LatLng(Double.parseDouble(place_lists.get(i).getLatitude()), Double.parseDouble(place_lists.get(i).getLongitude()));
                    result = SpatialRelationUtil.isCircleContainsPoint(center, Integer.parseInt(radius.trim()), point);
                }
                //判断是否在考勤范围内
                if (result) {
                    tvMy.setText("我的位置:(在考勤外围内)");
                } else {
                    tvMy.setText("我的位置:(不在考勤外围内)");
                }

            }
        });

        // Photo: on API 23 and later the camera permission is requested first, and takePicture
        // then runs from onRequestPermissionsResult once it is granted. Older versions capture
        // directly.
        ivPz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(PeripheryMapActivity.this, Manifest.permission.CAMERA);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PeripheryMapActivity.this,
                                new String[]{Manifest.permission.CAMERA}, OPEN_CANMER);//自定义的code
                        return;
                    } else {
                        takePicture();
                    }
                } else {
                    takePicture();
                }
            }
        });
    }

    /**
     * 当点击保存时上传照片时间结束时打卡操作
     */
    public void uploadPicture() {
        // Uploads the photo as a multipart part on an IO thread. Back on the main thread it posts
        // the clock-in with the upload response as the picture value; an empty response stops the
        // flow with a toast.
        HashMap<String, RequestBody> params = new HashMap<>();
        RequestBody photo = RequestBody.create(MediaType.parse("image/*"), file);
        // The key closes the part name and appends a filename attribute, so a header written as
        // name="<key>" comes out as name="file"; filename="aaaa.png".
        params.put("file\"; filename=\""+file.getName(), photo);//添加图片参数
        // Always replaces restService, so postUpCard then reuses this instance.
        restService = new RetrofitService(Constant.getServerUrl());
        restService.getService().uploadImage("upcard", params)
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
                    public void onError(Throwable error) {
                        // A failed upload only logs and shows a toast; no clock-in is posted.
                        LogUtils.e(TAG, error.getMessage());
                        Toast.makeText(PeripheryMapActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        if(TextUtils.isEmpty(response))
                        {
                            ToastUtils.showLong(PeripheryMapActivity.this, "上传照片失败");
                            return;
                        }
                        // The fields are read again here, so signTime is the moment the upload
                        // answered, not the moment of the tap.
                        int CompanyId = MyApplication.getCompanyId();
                        int UserId = Integer.parseInt(MyApplication.getUserId_2());
                        String signTime = DateWeekUtil.getNowTime24();
                        int sdId = Integer.parseInt(getIntent().getStringExtra("id"));
                        String location = MyApplication.weidu + ";" + MyApplication.jingdu;
                        String Address = MyApplication.city;
                        remark = etBz.getText().toString().trim();
                        postUpCard(CompanyId, UserId, sdId, MyApplication.abnormal, signTime, location, Address,response,remark);
                    }
                });
    }

    /**
     * 拍照
     */
    public void takePicture() {
        // Sends the capture intent so the camera app writes the image to file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The image goes to a fixed path under external storage, so each new photo overwrites the
        // previous one.
        String pic_path = Environment.getExternalStorageDirectory().toString() + "/aaaa.png";
        // file is set before the result arrives; onActivityResult clears it if the capture is
        // cancelled.
        file = new File(pic_path);
        // The FileProvider URI lets the camera app write to that file.
        Uri photoURI = FileProvider.getUriForFile(this, Constant.FileProviderAuthority, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, REQUEST_TAKEPICTURE);
    }

    /**
     * Only OPEN_CANMER is handled here. An empty grant array, as from a dismissed prompt, counts
     * as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case OPEN_CANMER:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    ShowToast.show(PeripheryMapActivity.this, "相机权限禁用了。请务必开启相机权");
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }

    }


    /**
     * A confirmed capture is decoded from file and shown in the photo view. Any other result drops
     * file, so the clock-in goes ahead without a photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKEPICTURE) {
            if (resultCode == RESULT_OK) {
                // String.valueOf(file) yields the file's path.
                Bitmap bm = BitmapFactory.decodeFile(String.valueOf(file));
                ivPz.setImageBitmap(bm);
            } else {
                file = null;
            }
        }
    }

    /**
     * @param CompanyId  公司ID
     * @param UserId     用户ID
     * @param abnormal   是否正常
     * @param signTime   签名时间
     * @param signLoc    经纬度
     * @param signAddr   地理位置
     * @param PictureUrl 照片
     */
    private void postUpCard(int CompanyId, int UserId, int sdId, int abnormal, String signTime, String signLoc, String signAddr, String PictureUrl, String Remark) {

        // Shared by both clock-in paths; it reuses restService when uploadPicture has already
        // built it.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().postUserSign(CompanyId, UserId, sdId, abnormal, signTime, signLoc, signAddr, PictureUrl, Remark)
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
                    public void onError(Throwable error) {
                        LogUtils.e(TAG, error.getMessage());
                        Toast.makeText(PeripheryMapActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onNext(String response) {

                        ApprovalUserBean bean = null;
                        try {
                            // A body that fails to parse ends with a data-error toast.
                            bean = MyApplication.getGson().fromJson(response, ApprovalUserBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(PeripheryMapActivity.this, "数据错误");
                            return;
                        }
                        // Any code other than 200 shows the server's message and keeps the screen
                        // open.
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(PeripheryMapActivity.this, bean.getMessage());
                            return;
                        }
                        ToastUtils.showLong(PeripheryMapActivity.this, "打卡成功");
                        // The caller receives RESULT_MAP with TransfParams.TYPE set to "1".
                        Intent intent = new Intent();
                        intent.putExtra(TransfParams.TYPE, "1");
                        setResult(RESULT_MAP, intent);
                        finish();
                    }
                });
    }

//完成图片上传提交发布
    private void request() {
        // Posts a clock-in with the photo file attached. User, team, timestamp, token, the "id"
        // and "type" extras, clock time, address, location and remark all go into the URL as path
        // segments.
        remark = etBz.getText().toString().trim();
        // The button shows "HH:mm:ss  打卡 ". Trimming gives, for example, "08:30:05  打卡" (12
        // characters), and dropping the last two leaves "08:30:05  " with its two spaces.
        String time = btnPuchcard.getText().toString().trim().substring(0, btnPuchcard.getText().toString().trim().length() - 2);
        // The team value is looked up under a key that is itself read from preferences under
        // UserSP.Max_organize. Location here is longitude then latitude, comma-separated, whereas
        // postUpCard sends latitude;longitude.
        String url = "http://oa.example/index.php?" + Constant.ADDCLOCK + "/uid/" + PreferenceUtils.getString(PeripheryMapActivity.this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(PeripheryMapActivity.this, PreferenceUtils.getString(PeripheryMapActivity.this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) +"/id/"+getIntent().getStringExtra("id")+"/type/"+getIntent().getStringExtra("type")+  "/clock_time/" + time + "/address/" + MyApplication.city+"/location/"+MyApplication.jingdu+","+MyApplication.weidu+"/mark/"+remark;
        LogUtils.d("打卡:" + url);
        OkHttpUtils
                .post()
                .url(url)
                .addFile("image", "image.png", file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.e(TAG, "打卡失败：" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        uocardinfo uocardinfo = MyApplication.getGson().fromJson(response, uocardinfo.class);
                        LogUtils.d(TAG, "打卡回复：" + response);
                        // Only status 1 is acted on: result 1 finishes the screen, 3 reports a
                        // too-early clock-in, 2 reports a server error, and any other result shows
                        // nothing.
                        if (uocardinfo.getStatus() == 1) {
                            if (uocardinfo.getResult()==1) {
                                ShowToast.show(PeripheryMapActivity.this, "打卡成功");
                                finish();
                            } else if (uocardinfo.getResult() == 3) {
                                ShowToast.show(PeripheryMapActivity.this, "时间过早,请稍后打卡");
                            } else if (uocardinfo.getResult() == 2) {
                                ShowToast.show(PeripheryMapActivity.this, "服务器错误");
                            }
                        }

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        //mapView生命周期与activity同步，当activity挂起时需调用MapVIew.onPause()
        periMapview.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread's loop. Messages already queued can still reach mHandler.
        destroyed = true;
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        periMapview.onDestroy();

    }

    /**
     * Resumes analytics and the map view together with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        periMapview.onResume();
    }


    /**
     * 获取围栏信息
     */

    private void requst1() {
        // Fetches the fence polygons for the user and draws each one. Only a response with result
        // 1 is used.
        String url = "http://oa.example/index.php?s=/App/Orbit/getFence" + "/uid/" + PreferenceUtils.getString(PeripheryMapActivity.this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(PeripheryMapActivity.this, PreferenceUtils.getString(PeripheryMapActivity.this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d(TAG, "历史轨迹:" + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.e(TAG, "取历史轨迹失败：" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {

                        Fanceinfo fanceinfo = MyApplication.getGson().fromJson(response, Fanceinfo.class);
                        if (fanceinfo.getResult() == 1) {

                            List<Fanceinfo.FenceBean> fence = fanceinfo.getFence();
                            for (int i = 0; i < fence.size(); i++) {
                                List<String> points = fence.get(i).getPoints();
                                // pt is cleared for each fence, so each polygon is built only from
                                // its own points.
                                pt.clear();
                                for (int j = 0; j < points.size(); j++) {
                                    // Each point string is "latitude,longitude", so "31.2,121.5"
                                    // becomes LatLng(31.2, 121.5). A string without a comma throws
                                    // on split[1].
                                    String[] split = points.get(j).split(",");
                                    double jingdu = Double.valueOf(split[1]);
                                    double weidu = Double.valueOf(split[0]);
                                    pt.add(new LatLng(weidu, jingdu));
                                }
                                addfence();
                            }

                        }
                    }
                });

    }

    /**
     * 添加围栏
     */
    private void addfence() {


        // Draws pt as one filled polygon with an outline; an empty list draws nothing.
        LogUtils.d(TAG, "围栏点数：" + pt.size());
        if (pt.size() > 0) {


            OverlayOptions polygonOption = new PolygonOptions()
                    .points(pt)
                    .stroke(new Stroke(6, Color.parseColor("#88790316")))
                    .fillColor(Color.parseColor("#5521F9E7"));
            //在地图上添加多边形Option，用于显示
            map.addOverlay(polygonOption);

        }
    }
    /**
     * Created on the main thread together with the activity, so its messages run there and may
     * update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //收到消息后更新时间
            if (msg.what == msgKey1) {

                //定义时间格式
                long time = System.currentTimeMillis();
                Date date = new Date(time);
                // For example, 08:30:05 is shown as "08:30:05  打卡 ". request() later strips the
                // trailing label from this text.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss  打卡 ");
                //更新时间
                btnPuchcard.setText(sdf.format(date));
            }
        }
    };


}
