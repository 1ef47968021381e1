/*
 * Hosts the event-category picker: onCreate puts NewBigTypeFragment into the fl_contans container,
 * where that fragment later replaces itself with the sub-category one. The confirm button reads
 * the selection state the fragments leave in static MyApplication collections, converts it to
 * display names and comma-separated big and small id strings stored back on MyApplication, and
 * closes the activity. The back arrow closes without writing those result fields.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.utils.LogUtils;

public class NewEventTypeActivity extends FragmentActivity {
    private static String TAG = "NewEventTypeActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_sure)
    RelativeLayout rlSure;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.fl_contans)
    FrameLayout flContans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_type);
        ButterKnife.bind(this);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        NewBigTypeFragment newBigTypeFragment = new NewBigTypeFragment();
        transaction.add(R.id.fl_contans, newBigTypeFragment, "big");
        transaction.commit();

        initData();
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are rebuilt from scratch on each confirm.
                MyApplication.Namelist.clear();

                StringBuffer smalid = new StringBuffer();
                StringBuffer bigid = new StringBuffer();
                // Each category id in the selection map is handled on its own: a null or empty
                // selection is skipped; a full selection (as many as the category's children) adds
                // just the category name and id; a partial one adds "Category: a,b" plus the
                // category id and each selected child id. Example: category 1 with children 5, 6,
                // 7 and 5, 7 selected gives a name like "N1: N5,N7", big ids ",1" and small ids
                // ",5,7" in the map's order.
                for (String next : MyApplication.newSmallIdSeclectAndBigMap.keySet()) {
                    Map<String, EventTypeBean.TypelistBean> typelistBeanMap = MyApplication.newSmallIdSeclectAndBigMap.get(next);
                    List<EventTypeBean.TypelistBean> typelistBeanList = MyApplication.newBigIdSmallListtypelist.get(next);
                    // An exception here, such as a category id missing from
                    // newBigIdSeclectBeanMap, ends work on that category only; the loop moves on
                    // to the next one.
                    try {
                        if (typelistBeanMap != null && typelistBeanMap.size() != 0) {
                            if (typelistBeanList != null && typelistBeanList.size() != 0) {
                                if (typelistBeanMap.size() == typelistBeanList.size()) {
                                    EventTypeBean.TypelistBean bigTypelistBean = MyApplication.newBigIdSeclectBeanMap.get(next);
                                    MyApplication.Namelist.add(bigTypelistBean.getName());
                                    bigid.append("," + bigTypelistBean.getId());
                                } else {
                                    StringBuffer bigName = new StringBuffer();
                                    EventTypeBean.TypelistBean typelistBigBean = MyApplication.newBigIdSeclectBeanMap.get(next);
                                    bigName.append(typelistBigBean.getName() + ": ");
                                    bigid.append("," + typelistBigBean.getId());

                                    for (String smallNext : typelistBeanMap.keySet()) {
                                        EventTypeBean.TypelistBean typelistSmallBean = typelistBeanMap.get(smallNext);
                                        bigName.append(typelistSmallBean.getName() + ",");
                                        smalid.append("," + typelistSmallBean.getId());
                                    }
                                    // Drops the comma after the last child name.
                                    MyApplication.Namelist.add(bigName.toString().substring(0, bigName.toString().length() - 1));
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                LogUtils.d(TAG, "选择中的名字---" + MyApplication.Namelist);

                // Every id is appended with a leading comma, so substring(1) removes the first
                // one: ",1,4" becomes "1,4"; an empty buffer is stored as an empty string.
                if (TextUtils.isEmpty(bigid)) {
                    MyApplication.slectecBigId = bigid.toString();
                    LogUtils.d(TAG, "选择中的大类id--" + MyApplication.slectecBigId);
                } else {
                    MyApplication.slectecBigId = bigid.toString().substring(1);
                    LogUtils.d(TAG, "选择中的大类id--" + MyApplication.slectecBigId);
                }

                if (TextUtils.isEmpty(smalid)) {
                    MyApplication.slectecSmallId = smalid.toString();
                    LogUtils.d(TAG, "选择中的小类id---" + MyApplication.slectecSmallId);
                } else {
                    MyApplication.slectecSmallId = smalid.toString().substring(1);
                    LogUtils.d(TAG, "选择中的小类id--" + MyApplication.slectecSmallId);
                }
                // The results are left only in the MyApplication fields set above.
                finish();

            }
        });
    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        rlSure.setVisibility(View.VISIBLE);
    }

    /**
     * 动态改变标题
     *
     * @param title
     */
    public void setMyTitle(String title) {
        // Called by the fragments to relabel the header when they are shown.
        tvTitle.setText(title);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Forwards pause and resume to the analytics SDK so page sessions are timed.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }
}
