package welrelia.com.oa.ui.Fragment.activity.pictures;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.SelectBean;
import welrelia.com.oa.ui.Fragment.adapter.pictures.SelectorPhotoAdapter;
import welrelia.com.oa.utils.PictrueUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 水印相册：本机拍的水印照片，点开看大图，勾选后分享给群组、好友或删除
 */
public class PhotoActivity extends AppCompatActivity {
    private TextView showtext;
    private final List<String> pictures = new ArrayList<>();
    private final List<SelectBean> photoList = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private SelectorPhotoAdapter selectorPhotoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        MyApplication.add(this);
        ((TextView) findViewById(R.id.tv_back)).setText("返回");
        ((TextView) findViewById(R.id.tv_title)).setText("水印相册");
        ((TextView) findViewById(R.id.tv_select)).setText("分享");
        findViewById(R.id.iv_take_pictures).setVisibility(View.GONE);
        showtext = (TextView) findViewById(R.id.showtext);
        showtext.setText("暂无照片");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        selectorPhotoAdapter = new SelectorPhotoAdapter(pictures, photoList, this);
        selectorPhotoAdapter.setOnCheckedBoxListener(new SelectorPhotoAdapter.OnCheckedBoxListener() {
            @Override
            public void onCheckedBox(String url, SelectBean selectBean) {
                if (!selected.contains(url)) {
                    selected.add(url);
                }
            }
        });
        selectorPhotoAdapter.setOnDeleteBoxListener(new SelectorPhotoAdapter.OnDeleteListener() {
            @Override
            public void OnDelete(int position, String url) {
                selected.remove(url);
            }
        });
        recyclerView.setAdapter(selectorPhotoAdapter);

        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        loadPictures();
    }

    private void loadPictures() {
        pictures.clear();
        photoList.clear();
        selected.clear();
        List<String> list = PictrueUtils.getPictures(Constant.LOCAL_PHOTO_URL);
        if (list != null) {
            pictures.addAll(list);
            //文件名是拍照时间，新的在前
            Collections.sort(pictures, Collections.<String>reverseOrder());
        }
        for (String picture : pictures) {
            SelectBean bean = new SelectBean();
            bean.imgUrl = picture;
            bean.isChecked = false;
            photoList.add(bean);
        }
        showtext.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
        selectorPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * 分享给群组、好友
     */
    private void share() {
        if (selected.isEmpty()) {
            ShowToast.show(this, "请选择要分享的照片");
            return;
        }
        Intent intent = new Intent(this, ShareGroupActivity.class);
        intent.putExtra("shareList", new ArrayList<>(selected));
        //不是建群、加人
        intent.putExtra("isGroupJoin", "");
        intent.putExtra("isGroupCreate", "");
        startActivity(intent);
    }

    private void delete() {
        if (selected.isEmpty()) {
            ShowToast.show(this, "请选择要删除的照片");
            return;
        }
        for (String path : selected) {
            PictrueUtils.myDeleteFile(path);
        }
        loadPictures();
        ShowToast.show(this, "删除成功");
    }
}
