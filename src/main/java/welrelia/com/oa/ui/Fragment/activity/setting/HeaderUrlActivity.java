/*
 * Shows an avatar full screen in a zoomable PhotoView. onCreate reads the "headUrl" extra. If it
 * is present, the view is stretched to full height and Glide loads the image, with the default
 * avatar shown while loading and on failure. If no URL is given, the default avatar is set
 * directly. Tapping the head container closes the screen.
 */
package welrelia.com.oa.ui.Fragment.activity.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;

import uk.co.senab.photoview.PhotoView;

public class HeaderUrlActivity extends AppCompatActivity{
    private static String TAG="HeaderUrlActivity";

    @BindView(R.id.photo_iv)
    PhotoView photoIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_header_url);
        // Binding must follow setContentView, because it looks up photoIv in the inflated layout.
        ButterKnife.bind(this);
        MyApplication.add(this);
        String headUrl = getIntent().getStringExtra("headUrl");
        // TextUtils.isEmpty treats both a missing extra (null) and "" as no URL.
        if (!TextUtils.isEmpty(headUrl)){
            // The height is switched to MATCH_PARENT only when a remote image is loaded; the
            // fallback keeps the layout's own height.
            ViewGroup.LayoutParams lp = photoIv.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            photoIv.setLayoutParams(lp);
            Glide.with(this).load(headUrl)
                    .apply(new RequestOptions()
                    .placeholder(R.drawable.touxiangbig_icon)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.touxiangbig_icon)) //添加加载失败的显示图片
                    .into(photoIv);
        } else {
            photoIv.setImageResource(R.drawable.touxiangbig_icon);
        }

    }

    /**
     * A tap anywhere on the head container closes the viewer.
     */
    @OnClick({R.id.llt_head})
    public void onViewClicked() {
        finish();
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
}
