package welrelia.com.oa.ui.Fragment.activity.pictures;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;

/**
 * 查看大图：左右滑动浏览图片（imagelist 或 filesMap），从 position 张开始，可缩放
 */
public class SwipeActivity extends AppCompatActivity {
    private TextView tvTitle;
    private final List<String> mImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe);
        MyApplication.add(this);
        Serializable imagelist = getIntent().getSerializableExtra("imagelist");
        Serializable filesMap = getIntent().getSerializableExtra("filesMap");
        if (imagelist instanceof List) {
            mImages.addAll((List<String>) imagelist);
        } else if (filesMap instanceof Map) {
            mImages.addAll(((Map<String, String>) filesMap).values());
        }
        int position = 0;
        try {
            position = Integer.parseInt(getIntent().getStringExtra("position"));
        } catch (Exception e) {
            position = 0;
        }
        if (position < 0 || position >= mImages.size()) {
            position = 0;
        }

        tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                Glide.with(SwipeActivity.this).load(mImages.get(position)).into(photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        viewPager.setCurrentItem(position);
        showTitle(position);
    }

    private void showTitle(int position) {
        tvTitle.setText(mImages.isEmpty() ? "0/0" : (position + 1) + "/" + mImages.size());
    }
}
