/*
 * Lets the user pick up to three recent photos from the watermark album folder, or take a new one,
 * and returns the chosen paths to InventoryCommitActivity as a "filesMap" extra with result code
 * RESULT_TAKED. onCreate seeds the shared MyApplication.selected list from the incoming map.
 * getPictures lists files changed in the last ten minutes, and useRVAdapter marks each path true
 * or false in MyApplication.selecPhototMap before binding the grid adapter. A camera shot goes
 * through takePicture. onActivityResult then stamps and shrinks it on a worker thread and rebuilds
 * the grid on the UI thread, while checkbox callbacks fill positionMap, which the done button
 * merges with the incoming map.
 */
package welrelia.com.oa.ui.Fragment.activity.inventory;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.SelectBean;
import welrelia.com.oa.ui.Fragment.adapter.event.SelectorEventPhotoAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.WaterUtils;

public class SelectorInventoryPhotoActivity extends AppCompatActivity {
    /**
     * Newly checked paths mapped to their beans: the checkbox callback adds, the delete callback
     * removes, and the done button reads the keys as the extra photos to return.
     */
    Map<String, SelectBean> positionMap = new HashMap<>();
    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int OPEN_CANMER = 23;
    private static String TAG = SelectorInventoryPhotoActivity.class.getSimpleName();
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.showtext)
    TextView showtext;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    @BindView(R.id.iv_take_pictures)
    ImageView ivTakePictures;
    /**
     * Path of the shot in progress: set in takePicture before the camera opens, then read and
     * rewritten by drawWatermark when the result arrives.
     */
    private File file;
    private SelectorEventPhotoAdapter selectorPhotoAdapter;
    private List<SelectBean> photoList = new ArrayList<>();
    /**
     * Recent paths from getPictures; null when the folder cannot be listed.
     */
    private List<String> pictures;
    private String time;
    /**
     * Whether a new shot gets stamped; read from the "bwatermark" extra, defaulting to true.
     */
    private boolean mWaterMark = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        mWaterMark = getIntent().getBooleanExtra("bwatermark", true);
        // Paths already chosen by the caller; null when no "filesMap" extra was sent.
        myList = (Map<String, String>) getIntent().getSerializableExtra("filesMap");
        LogUtils.i(TAG, "送过来的照片个数：" + (myList == null ? 0 : myList.size()));
        // Reset the shared selection so it holds only the incoming paths, not ones left over from
        // an earlier visit.
        MyApplication.selected.clear();
        if (myList != null && myList.size() != 0) {
            MyApplication.myPhototMap.put("filesMap", myList);
            for (String key : myList.keySet()) {
                MyApplication.selected.add(key);
            }
        }
        //水印相片中的照片
        pictures = getPictures(Constant.LOCAL_PHOTO_URL);
        if(pictures!=null&&pictures.size()!=0){
            for (String picture : pictures) {
                MyApplication.selecPhototMap.put(picture,false);
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        time = sdf.format(new Date(System.currentTimeMillis()));
        // The folder must exist before takePicture points the camera at a file inside it.
        createDirFile();
        initData();
        //     RecyclerView 设置 adapter
        useRVAdapter();
        selectorPhotoAdapter.notifyDataSetChanged();
        MyApplication.add(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Shows the camera button when the folder is empty, or the grid otherwise, then rebuilds the
     * selection flags and the adapter. Because it runs again after each shot and
     * pictures2PhotoList only appends, callers must clear photoList first.
     */
    public void useRVAdapter() {
        // With pictures null neither branch runs, so visibility stays as the layout set it.
        if (pictures != null) {
            if (pictures.size() == 0) {
                showtext.setVisibility(View.GONE);
                ivTakePictures.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                showtext.setVisibility(View.GONE);
                ivTakePictures.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        LogUtils.e(TAG, "选择的照片个数" + MyApplication.selected.size());
        // Re-read so a shot saved just before this call is included.
        pictures = getPictures(Constant.LOCAL_PHOTO_URL);
        LogUtils.i(TAG, "从水印相册中取出照片个数: " + (pictures == null ? 0 : pictures.size()));
        if (pictures != null && pictures.size() > 0) {
            for (String picture : pictures) {
                MyApplication.selecPhototMap.put(picture, false);
            }
        }
        //选择的图片
        if (MyApplication.selected != null) {
            for (int i = 0; i < MyApplication.selected.size(); i++) {
                String imgurl = MyApplication.selected.get(i);
                MyApplication.selecPhototMap.put(imgurl, true);
            }
        }
        // Four thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        pictures2PhotoList();
        // With no incoming map, the adapter's selection map is built from MyApplication.selected,
        // with each path as both key and value; otherwise the incoming map is passed as it is.
        if (myList == null) {
            if (MyApplication.selected != null) {
                Map<String, String> selectMap = new HashMap<>();
                for (String imgurl : MyApplication.selected) {
                    MyApplication.selecPhototMap.put(imgurl, true);
                    selectMap.put(imgurl, imgurl);
                }
                selectorPhotoAdapter = new SelectorEventPhotoAdapter(this, photoList, pictures, selectMap);
            }

        } else {
            selectorPhotoAdapter = new SelectorEventPhotoAdapter(this, photoList, pictures, myList);
        }
        if (myList == null || myList.size() == 0) {
            if (MyApplication.selected != null) {
                Map<String, String> selectMap = new HashMap<>();
                for (String imgurl : MyApplication.selected) {
                    MyApplication.selecPhototMap.put(imgurl, true);
                    selectMap.put(imgurl, imgurl);
                }
                selectorPhotoAdapter = new SelectorEventPhotoAdapter(this, photoList, pictures, selectMap);
            }

        } else {
            selectorPhotoAdapter = new SelectorEventPhotoAdapter(this, photoList, pictures, myList);
        }
        recyclerView.setAdapter(selectorPhotoAdapter);

        // Checking a photo records it in positionMap and sets its shared flag. At four or more
        // recorded paths a toast warns, but the entry is kept; the limit is enforced only when
        // done is pressed.
        selectorPhotoAdapter.setOnCheckedBoxListener(new SelectorEventPhotoAdapter.OnCheckedBoxListener() {
            @Override
            public void onCheckedBox(String url, SelectBean bean) {
                positionMap.put(url, bean);
                MyApplication.selecPhototMap.put(url, true);
                if(positionMap.size()>=4){
                    ShowToast.show(SelectorInventoryPhotoActivity.this,"最多只能选择3张");
                }
                selectorPhotoAdapter.notifyDataSetChanged();
            }
        });
        // Unchecking drops the path from positionMap and clears its flag, so done no longer
        // returns it.
        selectorPhotoAdapter.setOnDeleteBoxListener(new SelectorEventPhotoAdapter.OnDeleteListener() {
            @Override
            public void OnDelete(int position, String url) {
                //删除选中的图片 删除集合
                positionMap.remove(url);
                MyApplication.selecPhototMap.put(url, false);
                selectorPhotoAdapter.notifyDataSetChanged();
            }
        });
        // A true value opens the camera. On Android 6.0 and later the CAMERA permission is checked
        // first, and the early return leaves takePicture to onRequestPermissionsResult once the
        // permission is granted.
        selectorPhotoAdapter.setSelectListener(new SelectorEventPhotoAdapter.OnSelectListener() {
            @Override
            public void OnSelect(boolean b) {
                if (b) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(SelectorInventoryPhotoActivity.this, Manifest.permission.CAMERA);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SelectorInventoryPhotoActivity.this, new String[]{Manifest.permission.CAMERA}, OPEN_CANMER);
                            return;
                        }
                        takePicture();
                    } else {
                        takePicture();
                    }

                }
            }
        });

        selectorPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one unchecked bean per path, in the order of pictures.
     */
    private void pictures2PhotoList() {
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                String url = pictures.get(i);
                SelectBean bean = new SelectBean();
                bean.imgUrl = url;
                bean.isChecked = false;
                photoList.add(bean);
            }
        }
    }

    /**
     * Sets the header to cancel, done and the album title, and hides the selection bar.
     */
    public void initData() {
        tvBack.setVisibility(View.VISIBLE);
        tvSelect.setVisibility(View.VISIBLE);
        tvBack.setText("取消");
        tvSelect.setText("完成");
        tvTitle.setText("水印相册");
        selectLl.setVisibility(View.GONE);
    }

    /**
     * 读取相机拍照的相片，并加入到列表中
     *
     * @param strPath 存放文件夹
     * @return 相片的路径列表
     */

    public List<String> getPictures(final String strPath) {
        // Walks listFiles from last to first and keeps only plain files. Returns null, not an
        // empty list, when the folder is missing or not a directory.
        List<String> list = new ArrayList<String>();
        File file = new File(strPath);
        File[] allfiles = file.listFiles();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date beginTime = new Date(System.currentTimeMillis());
        Date endTime = new Date();
        long time;
        if (allfiles == null) {
            return null;
        }
        for (int k = allfiles.length - 1; k >= 0; k--) {
            File fi = allfiles[k];
            endTime = new Date(fi.lastModified());
            // Whole minutes since the last change, truncated. A file changed 9 min 59 s ago gives
            // 9 and is kept; one changed 12 minutes ago gives 12 and is dropped; a timestamp in
            // the future gives a negative value and is kept.
            time = (beginTime.getTime() - endTime.getTime()) / (60 * 1000);
            if (fi.isFile() && time < 10) {
                list.add(fi.getPath());
            }
        }
        return list;
    }


    /**
     * Request code matched in onActivityResult.
     */
    private static final int REQUEST_TAKEPICTURE = 20;
    /**
     * Folder chosen by getSDPath, where the camera writes new shots.
     */
    private String strPath;
    /**
     * Stamped bitmap from drawWatermark, recycled once it has been written.
     */
    private Bitmap newbm;
    /**
     * 跳转到相机进行拍照
     */
    public void takePicture() {
        // Names the file after the current time down to the second, so two shots taken within the
        // same second share one file.
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
          /* 以日期对文件命名 */
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        String pic_pathFileName = str + ".jpg";
        String pic_path = strPath + "/" + pic_pathFileName;
        file = new File(pic_path);
        // A FileProvider content URI lets the camera app write into this file; the authority must
        // match a provider declared for the app, or getUriForFile throws.
        Uri photoURI = FileProvider.getUriForFile(this,
                Constant.FileProviderAuthority,
                file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, REQUEST_TAKEPICTURE);
    }

    /**
     * 按下拍照按钮后，返回相机信息，并加入到列表中
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TAKEPICTURE:
                // A cancelled shot does nothing. Decoding and encoding a full photo is slow, so it
                // runs on a new thread, and the grid refresh is posted back because views may be
                // touched only on the main thread.
                if (resultCode == RESULT_OK) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (mWaterMark) {
                                    drawWatermark();//添加水印
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Cleared because useRVAdapter appends the list again
                                        // through pictures2PhotoList.
                                        photoList.clear();
                                        pictures = getPictures(Constant.LOCAL_PHOTO_URL);
                                        //     RecyclerView 设置 adapter
                                        useRVAdapter();
                                    }
                                });

                            } catch (Exception e) {
                                // Any failure while stamping is logged, and the grid is not
                                // refreshed.
                                LogUtils.e(TAG,e);
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                break;
        }
    }
    /**
     * 功能描述：添加水印
     */
    private void drawWatermark() throws Exception {
        Bitmap bm = BitmapFactory.decodeFile(String.valueOf(file)) ;//读取图片
        LogUtils.d(TAG,"当前线路的名称："+Thread.currentThread().getName());
        // Date, time and weekday strings for the stamp; the weekday name follows the device's
        // default locale.
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String year = sdf.format(date);
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        String hour = sdf1.format(date);
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
        String zhou = sdf2.format(date);
        // Opening this stream truncates the photo, so it has to come after the decode above.
        FileOutputStream fos = new FileOutputStream(file);
        Bitmap wbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_icon_2x);
        Bitmap locationbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.position_icon_2x);
        String UserName = MyApplication.getUserName();
        // Falls back to the placeholder text meaning unknown when there is no user name, and to
        // the one meaning no location when the city is empty.
        if(TextUtils.isEmpty(UserName)){
            UserName = "未知";
        }
        if(TextUtils.isEmpty(MyApplication.city)){
            newbm = WaterUtils.createMoreBitmap(bm, year, hour,zhou,UserName,"暂无定位地址", wbitmap , locationbitmap);
        }else{
            newbm = WaterUtils.createMoreBitmap(bm, year, hour,zhou,UserName,MyApplication.city,wbitmap ,locationbitmap);
        }
        // Writes the stamped image over the original at the quality from Constant.CompressPercent.
        newbm.compress(Bitmap.CompressFormat.JPEG, Constant.CompressPercent, fos);
        fos.flush();
        fos.close();
        // Recycling frees the pixel memory of all four bitmaps before the next decode.
        bm.recycle();
        newbm.recycle();
        wbitmap.recycle();
        locationbitmap.recycle();
        // Scales the stamped file to fit within 1280 wide and 960 high and writes the result to a
        // separate file. That file is then decoded and written back under the original path, so
        // the path shown in the grid does not change.
        File compressedFile = new Compressor(this)
                .setMaxWidth(1280)
                .setMaxHeight(960)
                .setQuality(100)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .compressToFile(file);
        Bitmap bm1 = BitmapFactory.decodeFile(String.valueOf(compressedFile)) ;//读取图片
        String FileFullName = file.getPath();// 获取全路径
        file.delete();
        FileOutputStream fos1 = new FileOutputStream(FileFullName);
        bm1.compress(Bitmap.CompressFormat.JPEG, 100, fos1);
        fos1.flush();
        fos1.close();
        bm1.recycle();
        // Points file at the rewritten photo, which sits at the same path.
        file = new File(FileFullName);
    }

    /**
     * Creates the folder, with any missing parents, only when it does not exist yet.
     */
    private void createDirFile() {
        strPath = getSDPath();
        File destDir = new File(strPath);
        if (!destDir.exists() && !destDir.isDirectory()) {
            destDir.mkdirs();
            Log.i(TAG, "水印相册目录不存在，创建成功！");
        }
    }

    /**
     * Uses Constant.LOCAL_PHOTO_URL when external storage is mounted, and "/hrst" otherwise.
     */
    private String getSDPath() {
        boolean hasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (hasSDCard) {
            return Constant.LOCAL_PHOTO_URL;
        } else {
            return "/hrst";
        }
    }
    /**
     * Incoming selection from the "filesMap" extra, set once in onCreate.
     */
    private Map<String, String> myList;
    private Map<String,String> filesMap;
    /**
     * Result code for both cancel and done; the two differ only in the map returned.
     */
    public static final int RESULT_TAKED = 2;
    @OnClick({R.id.rl_back, R.id.rl_select,R.id.iv_take_pictures})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel returns the incoming map unchanged and restores the shared selection and
            // flags to it, discarding the checks made on this screen.
            case R.id.rl_back:
                {
                MyApplication.selected.clear();
                Intent intent = new Intent(SelectorInventoryPhotoActivity.this, InventoryCommitActivity.class);
                intent.putExtra("filesMap", (Serializable) myList);
                if (myList!=null) {
                    for(String key:myList.keySet()) {
                        MyApplication.selected.add(key);
                    }
                    if(pictures!=null&&pictures.size()!=0){
                        for (String picture : pictures) {
                            MyApplication.selecPhototMap.put(picture,false);
                        }
                    }
                    for (String selectedUir : MyApplication.selected) {
                        MyApplication.selecPhototMap.put(selectedUir, true);
                    }
                }
                setResult(RESULT_TAKED, intent);
                finish();
                }
                break;
            // Done starts from the incoming map, when there is one, and adds each newly checked
            // path, keyed and valued by itself.
            case R.id.rl_select://点击完成后照片传值 多次传值
            {//点击 “完成” 多次添加数据
                LogUtils.d(TAG,"选择的图片 "+MyApplication.selecPhototMap.toString());
                filesMap = new HashMap<>();
                if(myList==null){
                    for (String key : positionMap.keySet()) {
                        // The loop stops adding once the map holds more than three entries.
                        if (filesMap.size() > 3) {
                            ShowToast.show(SelectorInventoryPhotoActivity.this,"最多只能选择3张");
                            break;
                        }
                        filesMap.put(key, key);
                    }
                }else{
                    filesMap.putAll(myList);
                    for (String key : positionMap.keySet()) {
                        if (filesMap.size() > 3) {
                            ShowToast.show(SelectorInventoryPhotoActivity.this,"最多只能选择3张");
                            break;
                        }
                        filesMap.put(key,key);
                    }
                }
                //点击完成后 最多只能3张图
                if(filesMap.size()>3){
                    ShowToast.show(SelectorInventoryPhotoActivity.this,"最多只能选择3张");
                }else{
                    Intent intent = new Intent(SelectorInventoryPhotoActivity.this, InventoryCommitActivity.class);
                    intent.putExtra("filesMap", (Serializable) filesMap);
                    setResult(RESULT_TAKED, intent);
                    finish();
                }
                break;
            }
            case R.id.iv_take_pictures:
            {
                // Same permission flow as the adapter's camera callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, OPEN_CANMER);
                        return;
                    }
                    takePicture();
                }else {
                    takePicture();
                }

                break;
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case OPEN_CANMER:
                // When granted, opens the camera the user asked for; when denied, a toast asks the
                // user to enable the camera permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    ShowToast.show(this, "相机权限禁用了。请务必开启相机权");
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like cancel. The method returns true for every key code, so no key pressed
        // here reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.selected.clear();
            Intent intent = new Intent(SelectorInventoryPhotoActivity.this, InventoryCommitActivity.class);
            intent.putExtra("filesMap", (Serializable) myList);
            if (myList!=null) {
                for(String key:myList.keySet()) {
                    MyApplication.selected.add(key);
                }
                if(pictures!=null&&pictures.size()!=0){
                    for (String picture : pictures) {
                        MyApplication.selecPhototMap.put(picture,false);
                    }
                }
                for (String selectedUir : MyApplication.selected) {
                    MyApplication.selecPhototMap.put(selectedUir, true);
                }
            }
            setResult(RESULT_TAKED, intent);
            finish();
        }
        return true;
    }

    /**
     * 删除单个文件
     *
     * @param filePath$Name 要删除的文件的文件名
     */
    public void myDeleteFile(String filePath$Name) {
        // Deletes the file only when it exists; the result of delete is ignored.
        File file = new File(filePath$Name);
        // 如果文件路径所对应的文件存在，则直接删除
        if (file.exists()) {
            file.delete();
        }
    }


}
