/*
 * Hosts the event type picker: an activity with a fl_contans container that starts on
 * EventBigTypeFragment and exposes its title and confirm button to the fragments. Leaving through
 * rl_back or the back key finishes it. When isShow is false it first sets an empty name with id
 * "-1" as the result, so the caller can tell nothing was chosen. The fragments instead set a real
 * result and finish the activity themselves.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;

/**
 * 选择类型
 */
public class EventTypeActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.btn_sure)
    public Button btnSure;
    @BindView(R.id.rl_sure)
    public RelativeLayout rlSure;
    private boolean isShow;
    private static String TAG = "EventTypeActivity";
    /**
     * Same value as the fragments' RESULT_SMALLTYPE, so the caller gets one result code for both a
     * choice and a cancel.
     */
    public static int RESULT_EVENTTYPE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_type);
        ButterKnife.bind(this);
        initData();
        MyApplication.add(this);
        //初始化Fragment
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            EventBigTypeFragment fragment = new EventBigTypeFragment();
            fragmentTransaction.add(R.id.fl_contans, fragment);
            fragmentTransaction.commit();
        }
        // isShow comes from the launching intent and defaults to false, which turns on the empty
        // "-1" result on exit.
        isShow = getIntent().getBooleanExtra("isShow", false);
        setIsShow(isShow);

    }

    public void setMyTitle(String mTitle) {
        // Fragments call this to set the title, for example "选择小类" on the child-type screen.
        tvTitle.setText(mTitle);
    }


    private void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public Boolean getIsShow() {

        return isShow;
    }

    private void initData() {
        tvSelect.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        if (!isShow) {
            Intent intent = new Intent();
            intent.putExtra("typeName", "");
            intent.putExtra("wllid", "-1");
            setResult(RESULT_EVENTTYPE, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isShow) {
                Intent intent = new Intent();
                intent.putExtra("typeName", "");
                intent.putExtra("wllid", "-1");
                setResult(RESULT_EVENTTYPE, intent);
            }
            finish();
        }
        // Returns true for every key code, so all key events are treated as handled here, not only
        // back.
        return true;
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
