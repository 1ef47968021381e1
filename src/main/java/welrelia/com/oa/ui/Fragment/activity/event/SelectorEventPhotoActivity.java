/*
 * Lets the user pick up to nine recent photos from the watermark album folder, or take a new one
 * with the system camera, and returns the chosen paths to the caller as a "filesMap" extra with
 * result code RESULT_SELECTED. onCreate reads any earlier selection from the launching intent into
 * myList, lists files changed in the last ten minutes and builds a four-column grid; its adapter
 * reports checks, unchecks and camera taps back through listeners. Checked paths gather in
 * positionMap, while MyApplication.selected and MyApplication.selecPhototMap hold shared
 * path-to-checked state that is reset and refilled on entry and on cancel. A camera shot is
 * written to a file in strPath, then on a worker thread passed to CompressionPhotoUtils, stamped
 * with date, weekday, user name and city, downscaled, and returned alone.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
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
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.SelectBean;
import welrelia.com.oa.ui.Fragment.adapter.event.SelectorEventPhotoAdapter;
import welrelia.com.oa.utils.CompressionPhotoUtils;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.WaterUtils;

/**
 * 自定义相册、相机调用
 */
public class SelectorEventPhotoActivity extends AppCompatActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    @BindView(R.id.select_ll)
    LinearLayout selectLl;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_take_pictures)
    ImageView ivTakePictures;
    @BindView(R.id.showtext)
    TextView showtext;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.delete)
    LinearLayout delete;

    /**
     * Paths returned by getPictures for the album folder; null when the folder cannot be listed,
     * which leaves the empty-state views untouched in useRVAdapter.
     */
    private List<String> pictures;
    /**
     * Paths checked in this session, keyed by path; the checkbox listener stops adding at 9
     * entries, and only its keys are added when "完成" builds the result.
     */
    Map<String, SelectBean> positionMap = new HashMap<>();//选择的图片集合
    private static String TAG = "SelectorEventPhotoActivity";
    private SelectorEventPhotoAdapter selectorPhotoAdapter;
    /**
     * Request code matched in onActivityResult to recognise the camera result.
     */
    private static int REQUEST_TAKEPHOTO = 10;
    /**
     * Folder for new camera photos, set by createDirFile from getSDPath; takePicture builds its
     * target path from it, so it must be set before the camera can be opened.
     */
    private String strPath;
    private List<SelectBean> photoList = new ArrayList<>();
    /**
     * Target of the current camera shot, set by takePicture, replaced on the worker thread by
     * drawWatermark, then read on the UI thread to build the result.
     */
    private File file;
    /**
     * Result code used by every exit path (cancel, back key, done and camera), so the caller tells
     * them apart only by the "filesMap" extra.
     */
    public static final int RESULT_SELECTED = 2;
    private String time;
    private Bitmap newbm;
    /**
     * Result built when "完成" is tapped; each key and its value are the same photo path.
     */
    private Map<String, String> filesMap;
    /**
     * Selection passed in by the caller under "filesMap"; null when launched without one, which
     * picks the other adapter branch and the other branch of the done handler.
     */
    private Map<String, String> myList;
    /**
     * Request code for the camera permission dialog, matched in onRequestPermissionsResult.
     */
    private static final int OPEN_CANMER = 23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // Binding needs the layout set above; every @BindView field is null until this runs.
        ButterKnife.bind(this);
        // The shared selection is emptied first so that it ends up holding only the incoming keys,
        // not paths left from an earlier visit.
        MyApplication.selected.clear();
        // The cast is unchecked for the type parameters; an extra that is not a Map would throw
        // ClassCastException here.
        myList = (Map<String, String>) getIntent().getSerializableExtra("filesMap");
        if (myList != null) {
            MyApplication.myPhototMap.put("filesMap", myList);
            Iterator<String> iterator = myList.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                MyApplication.selected.add(next);
            }
        }
        LogUtils.e(TAG, "拍照之后的嗲回来的照片" + MyApplication.myPhototMap.toString());

        //本地相册
        pictures = getPictures(Constant.LOCAL_PHOTO_URL);
        // Every listed path starts unchecked in the shared map; useRVAdapter repeats this and then
        // marks the selected paths true.
        if (pictures != null && pictures.size() != 0) {
            for (String picture : pictures) {
                MyApplication.selecPhototMap.put(picture, false);
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        time = sdf.format(new Date(System.currentTimeMillis()));
        // Order matters: createDirFile sets strPath before any camera tap can reach takePicture,
        // and initData relies on the views bound above.
        createDirFile();
        initData();
        useRVAdapter();
        selectorPhotoAdapter.notifyDataSetChanged();
        MyApplication.add(this);
    }

    public void useRVAdapter() {
        LogUtils.i(TAG, "useRVAdapter  " + pictures);

        // With no recent photos the camera button replaces the grid; a null list changes no
        // visibility at all.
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
        // The folder is listed again, so the grid shows the files present now, which may differ
        // from the list used for the visibility choice above.
        pictures = getPictures(Constant.LOCAL_PHOTO_URL);
        if (pictures != null && pictures.size() != 0) {
            for (String picture : pictures) {
                MyApplication.selecPhototMap.put(picture, false);
            }
        }
        if (MyApplication.selected != null) {
            for (String imgurl : MyApplication.selected) {
                MyApplication.selecPhototMap.put(imgurl, true);
            }
        }

        recyclerView.setLayoutManager(new GridLayoutManager(SelectorEventPhotoActivity.this, 4));
        // pictures2PhotoList appends to photoList without clearing it, so this relies on
        // useRVAdapter running once per activity instance.
        pictures2PhotoList();
        // Without an incoming selection the adapter gets a map built from MyApplication.selected;
        // otherwise it gets myList directly. Both branches mark the same paths checked in
        // selecPhototMap.
        if(myList == null){
            if(MyApplication.selected != null){
                Map<String,String> selectMap = new HashMap<>();
                for (String imgurl : MyApplication.selected) {
                    MyApplication.selecPhototMap.put(imgurl, true);
                    selectMap.put(imgurl,imgurl);
                }
                selectorPhotoAdapter = new SelectorEventPhotoAdapter(SelectorEventPhotoActivity.this, photoList, pictures,selectMap);
            }
        }else if(MyApplication.selected != null){
            for (String imgurl : MyApplication.selected) {
                MyApplication.selecPhototMap.put(imgurl, true);
            }
            selectorPhotoAdapter = new SelectorEventPhotoAdapter(SelectorEventPhotoActivity.this, photoList, pictures,myList);
        }
        recyclerView.setAdapter(selectorPhotoAdapter);

        selectorPhotoAdapter.setOnCheckedBoxListener(new SelectorEventPhotoAdapter.OnCheckedBoxListener() {
            @Override
            public void onCheckedBox(String url, SelectBean bean) {
                // The limit is checked before adding: with 9 paths already in positionMap a
                // further tap, even on a path already present, only shows a toast and changes
                // nothing.
                if (positionMap.size() >= 9) {
                    ShowToast.show(SelectorEventPhotoActivity.this, "最多只能选择9张");
                    return;
                }
                // Keys are paths, so checking the same path twice does not raise the count.
                positionMap.put(url, bean);

                MyApplication.selecPhototMap.put(url, true);
                LogUtils.d(TAG, "positionMap.size--" + positionMap.size());
                selectorPhotoAdapter.notifyDataSetChanged();
            }
        });

        selectorPhotoAdapter.setOnDeleteBoxListener(new SelectorEventPhotoAdapter.OnDeleteListener() {
            @Override
            public void OnDelete(int position, String url) {
                // Removing a path that is not in positionMap, such as one that came in through
                // myList, only clears its flag in selecPhototMap.
                positionMap.remove(url);
                MyApplication.selecPhototMap.put(url, false);
                LogUtils.d(TAG, "positionMap.size()--" + positionMap.size());
                LogUtils.d(TAG, "positionMap.toString()->" + positionMap.toString());
                selectorPhotoAdapter.notifyDataSetChanged();
            }
        });
        selectorPhotoAdapter.setSelectListener(new SelectorEventPhotoAdapter.OnSelectListener() {
            @Override
            public void OnSelect(boolean b) {
                if (b) {
                    // The runtime check applies only from Android 6.0 (M); below that the camera
                    // starts directly. When permission is missing the dialog is shown and the
                    // camera opens later from onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(SelectorEventPhotoActivity.this, Manifest.permission.CAMERA);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SelectorEventPhotoActivity.this, new String[]{Manifest.permission.CAMERA}, OPEN_CANMER);
                            return;
                        } else {
                            takePicture();
                        }
                    } else {
                        takePicture();
                    }
                }
            }
        });
        selectorPhotoAdapter.notifyDataSetChanged();
    }

    private void pictures2PhotoList() {
        if (pictures != null) {
            // Each path becomes an unchecked SelectBean, in the same order as pictures.
            for (int i = 0; i < pictures.size(); i++) {
                String url = pictures.get(i);
                SelectBean bean = new SelectBean();
                bean.imgUrl = url;
                bean.isChecked = false;
                photoList.add(bean);
            }
        }
    }


    public void initData() {
        tvBack.setVisibility(View.VISIBLE);
        tvSelect.setVisibility(View.VISIBLE);
        tvBack.setText("取消");
        tvSelect.setText("完成");
        tvTitle.setText("水印相册");
        selectLl.setVisibility(View.GONE);

    }


    /**
     * Returns paths of regular files in the folder whose last-modified time is under ten whole
     * minutes before now, or null when listFiles returns null (missing folder or not a directory).
     * Minutes are integer-divided: a file changed 599000 ms ago gives 9 and is kept, one changed
     * 600000 ms ago gives 10 and is dropped, and a future timestamp gives a negative value and is
     * kept. Entries are walked from the end of the listFiles array, whose order the platform does
     * not define.
     */
    public List<String> getPictures(final String strPath) {
        List<String> list = new ArrayList<>();
        File file = new File(strPath);
        File[] allfiles = file.listFiles();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date beginTime = new Date(System.currentTimeMillis());
        Date endTime = new Date();

        if (allfiles == null) {
            return null;
        }
        for (int k = allfiles.length - 1; k >= 0; k--) {
            File fi = allfiles[k];
            endTime = new Date(fi.lastModified());
            long time = (beginTime.getTime() - endTime.getTime()) / (60 * 1000);
            if (fi.isFile()) {
                if (time < 10) {
                    list.add(fi.getPath());
                }
            }
        }
        return list;
    }

    /**
     * 调用系统相机页面
     */
    public void takePicture() {
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 根据文件地址创建文件
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        // The name has one-second resolution, so two shots in the same second share a path and the
        // later one overwrites the earlier.
        String pic_pathFileName = str + ".jpg";
        String pic_path = strPath + "/" + pic_pathFileName;//存放目录
        file = new File(pic_path);
        // The FileProvider URI lets the camera app write the full-size image straight into file;
        // getUriForFile throws IllegalArgumentException if the path is outside the roots
        // configured for Constant.FileProviderAuthority.
        Uri photoURI = FileProvider.getUriForFile(this, Constant.FileProviderAuthority, file);
        LogUtils.i(TAG, "imgurl:" + file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, REQUEST_TAKEPHOTO);
    }

    private void setPictureDegreeZero(String path) {
        try {
            // saveAttributes writes the tag back into the file at path; an IOException is only
            // printed, so callers cannot tell the write failed.
            ExifInterface exifInterface = new ExifInterface(path);
            // 修正图片的旋转角度，设置其不旋转。这里也可以设置其旋转的角度，可以传值过去，
            // 例如旋转90度，传值ExifInterface.ORIENTATION_ROTATE_90，需要将这个值转换为String类型的
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "no");
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKEPHOTO) {

            LogUtils.d(TAG, "resultCode=" + resultCode);

            // Only a successful shot is handled; after a cancelled shot the activity stays open
            // with its current selection.
            if (resultCode == RESULT_OK) {
                // Image work runs off the UI thread, so setting the result and finishing must go
                // back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (file != null) {
                                //把拍照之后的图片旋转了
                                CompressionPhotoUtils.rotaingDegreeImageEx(file.getPath());
                            }
                            // drawWatermark replaces the field file with the final output, so the
                            // path read below is taken after it returns.
                            drawWatermark();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    // Only the new photo is returned, as its path in both key and
                                    // value; myList and positionMap are left out.
                                    Map<String, String> tMap = new HashMap<>();
                                    String fPath = file.getPath();
                                    tMap.put(fPath, fPath);
                                    intent.putExtra("filesMap", (Serializable) tMap);
                                    setResult(RESULT_SELECTED, intent);
                                    finish();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.d(TAG, e.toString());
                        }
                    }
                }).start();

            }
        }
    }

    /**
     * 给照片盖章
     *
     * @throws Exception
     */
    private void drawWatermark() throws Exception {
        // The file is decoded before the FileOutputStream below is opened, because opening that
        // stream truncates the same file.
        Bitmap bm = BitmapFactory.decodeFile(String.valueOf(file));
        LogUtils.i(TAG, "当前线程-" + Thread.currentThread().getName());
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String year = sdf.format(date);
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        String hour = sdf1.format(date);
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
        // "EEEE" gives the full weekday name in the default locale.
        String zhou = sdf2.format(date);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            Bitmap wbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_icon_2x);

            Bitmap locationbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.position_icon_2x);
            // When no city is known, the fixed text "暂无定位地址" is stamped in place of an address.
            if (TextUtils.isEmpty(MyApplication.city)) {
                newbm = WaterUtils.createMoreBitmap(bm, year, hour, zhou, MyApplication.getUserName(), "暂无定位地址", wbitmap,locationbitmap);
            }
            else {
                newbm = WaterUtils.createMoreBitmap(bm, year, hour, zhou, MyApplication.getUserName(), MyApplication.city, wbitmap, locationbitmap);
            }
            // The stamped image is written back over the original path at top JPEG quality; the
            // recycled bitmaps below cannot be drawn again.
            newbm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            bm.recycle();
            newbm.recycle();
            wbitmap.recycle();
            locationbitmap.recycle();
            // Compressor scales the image to fit within 640 wide and 480 high and writes it to a
            // separate file, which is then decoded.
            File compressedFile = new Compressor(this).setMaxWidth(640).setMaxHeight(480).setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG).compressToFile(file);
            Bitmap bm1 = BitmapFactory.decodeFile(String.valueOf(compressedFile));
            String FileFullName = file.getPath();
            // The original is deleted and rewritten at the same path from the compressed bitmap,
            // so the caller still gets the name chosen in takePicture.
            file.delete();
            fos = new FileOutputStream(FileFullName);
            bm1.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            bm1.recycle();
            // The field is reset to a File for that path, which the result built in
            // onActivityResult reads.
            file = new File(FileFullName);
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
            // Rethrown so the worker thread in onActivityResult skips setting the result and logs
            // the error.
            throw e;
        }
    }

    /**
     * 创建目录文件夹
     */
    private void createDirFile() {
        strPath = getSDPath();
        File destDir = new File(strPath);
        // A path that does not exist is never a directory, so this test reduces to "does not
        // exist"; the result of mkdirs is not checked.
        if (!destDir.exists() && !destDir.isDirectory()) {
            destDir.mkdirs();
            Log.i(TAG, "水印相册创建了");
        } else {
            Log.i(TAG, "水印相册已经存在了");
        }
    }

    /**
     * 获取当前文件存储路径
     *
     * @return
     */
    private String getSDPath() {
        // 判断sd卡是否存在
        boolean hasSDCard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        // The fallback "/hrst" affects strPath only; getPictures always reads
        // Constant.LOCAL_PHOTO_URL.
        if (hasSDCard) {
            return Constant.LOCAL_PHOTO_URL;// sdcard可用
        } else {
            return "/hrst";// 获取内存文件存放路径
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_select, R.id.iv_take_pictures})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Cancel restores the incoming selection: the shared set and flags are rebuilt
                // from myList alone, so checks made on this screen are dropped.
                MyApplication.selected.clear();

                // setResult only hands this intent's extras to the caller; the named class is not
                // started. "filesMap" carries myList unchanged, or null if none came in.
                Intent intent1 = new Intent(SelectorEventPhotoActivity.this, EventReportActivity.class);
                intent1.putExtra("filesMap", (Serializable) myList);
                if (myList != null) {
                    Iterator<String> iterator = myList.keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        MyApplication.selected.add(next);
                    }


                    if (pictures != null && pictures.size() != 0) {
                        for (String picture : pictures) {
                            MyApplication.selecPhototMap.put(picture, false);
                        }
                    }

                    for (String selectedUir : MyApplication.selected) {
                        MyApplication.selecPhototMap.put(selectedUir, true);
                    }

                    LogUtils.i(TAG, "已选择的照片：" + MyApplication.selected.toString());
                }
                setResult(RESULT_SELECTED, intent1);
                finish();
                break;
            case R.id.rl_select:
                LogUtils.d(TAG, "选择的图片" + MyApplication.selecPhototMap.toString());
                filesMap = new HashMap<>();
                // Both branches test the size before each put, so up to ten entries can be added;
                // the test after the loop is what enforces nine.
                if(myList == null){
                    Iterator<String> iterator = positionMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (filesMap.size() > 9) {
                            ShowToast.show(SelectorEventPhotoActivity.this, "最多只能选择9张");
                            break;
                        }
                        filesMap.put(next, next);

                    }
                } else {
                    // Incoming paths go in first, and a positionMap path that is already in myList
                    // collapses into the same key.
                    filesMap.putAll(myList);// 先把MyList集合加入filesMap中
                    Iterator<String> iterator = positionMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (filesMap.size() > 9) {
                            ShowToast.show(SelectorEventPhotoActivity.this, "最多只能选择9张");
                            break;
                        }
                        filesMap.put(next, next);

                    }
                }

                // Example: 5 incoming paths plus 5 new distinct checks give 10 entries, so the
                // toast shows and the activity stays open with nothing returned.
                if (filesMap.size() > 9) {
                    ShowToast.show(SelectorEventPhotoActivity.this, "最多只能选择9张");
                } else {
                    Intent intent = new Intent(SelectorEventPhotoActivity.this, EventReportExActivity.class);
                    intent.putExtra("filesMap", (Serializable) filesMap);
                    LogUtils.d(TAG, "select查看filesMap" + filesMap.size());
                    setResult(RESULT_SELECTED, intent);
                    finish();
                }

                break;
            case R.id.iv_take_pictures:
                // Same permission flow as the adapter's camera tile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(SelectorEventPhotoActivity.this, Manifest.permission.CAMERA);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SelectorEventPhotoActivity.this, new String[]{Manifest.permission.CAMERA}, OPEN_CANMER);
                        return;
                    } else {
                        takePicture();
                    }
                } else {
                    takePicture();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode){
            case OPEN_CANMER:
                // An empty grantResults array, as from an interrupted dialog, counts as denied.
                if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    takePicture();
                }else {
                    ShowToast.show(SelectorEventPhotoActivity.this,"相机权限禁用了。请务必开启相机权");
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.selected.clear();

            Intent intent1 = new Intent(SelectorEventPhotoActivity.this, EventReportActivity.class);
            intent1.putExtra("filesMap", (Serializable) myList);
            if (myList != null) {
                // Unlike "取消", this loop stops after the first key, so only one path from myList,
                // in its iteration order, goes back into MyApplication.selected.
                Iterator<String> iterator = myList.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    MyApplication.selected.add(next);
                    break;
                }
                LogUtils.i(TAG, "选择的照片--" + MyApplication.selected.toString());

                if (pictures != null && pictures.size() != 0) {
                    for (String picture : pictures) {
                        MyApplication.selecPhototMap.put(picture, false);
                    }
                }

                for (String selectedUir : MyApplication.selected) {
                    MyApplication.selecPhototMap.put(selectedUir, true);
                }

            }
            setResult(RESULT_SELECTED, intent1);
            finish();
        }

        // Returns true for every key code, so no key event reaches the default handling.
        return true;
    }

    /*** 删除单个文件
     *
     * @param filePath    被删除文件的文件名
     */
    public void myDeleteFile(String filePath) {

        File f = new File(filePath);
        if (f.exists()) {
            // The result of delete is ignored, so a failed delete goes unnoticed.
            f.delete();

        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired with the lifecycle so that each session
        // is timed.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
