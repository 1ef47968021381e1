/*
 * Shows the tab names from TabDb as a list and lets the user choose one as the default tab. Each
 * row's id is the string form of the name's position, so tapping a row saves that index under the
 * "defaultTabId" preference, returns it with result code 23 and closes the screen. Leaving by the
 * back row or the back key returns 2 under the same key and code and writes no preference.
 * onCreate binds the views, then initData fills typesBeanList, and only then does InitLeaveType
 * build the adapter from that list.
 */
package welrelia.com.oa.ui.Fragment.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaveTypeBean;
import welrelia.com.oa.model.TabDb;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.ui.Fragment.adapter.leave.LeaveTypeListAdapter;

public class SelectDefaultTabActivity extends AppCompatActivity {
    private static String TAG = "SelectDefaultTabActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.leave_listview)
    ListView leaveListview;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.ll_type_wuxinxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Backing list shared by the adapter and the click handler, so a clicked position indexes
     * straight into it.
     */
    private List<LeaveTypeBean.TypesBean> typesBeanList = new ArrayList<>();

    /**
     * Result code sent back on every exit path: a row pick, the back row and the back key.
     */
    public static final int RESULT_DEFAULT_TYPE = 23;
    /**
     * Used both as the Intent extra key and as the preference key, so the caller and the stored
     * setting read the same name.
     */
    public static  String DEFAULTTABID = "defaultTabId";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_default_tab);
        // Must run before initData, which writes to ivBack and tvTitle, and before the listeners
        // below are attached.
        ButterKnife.bind(this);
        MyApplication.add(this);
        initData();
        InitLeaveType();

        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        // Only pull-down refresh is active; the loading footer is set but load-more is switched
        // off.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Waits 2000 ms, then rebuilds the adapter from the unchanged list and closes the
                // refresh header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InitLeaveType();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);

            }
        });
        leaveListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Wraps the tapped row view so its checkbox can be reached and hidden before the
                // screen closes.
                LeaveTypeListAdapter.ViewHolder viewHolder = new LeaveTypeListAdapter.ViewHolder(view);
                LeaveTypeBean.TypesBean typesBean = typesBeanList.get(position);


                viewHolder.checkbox.setVisibility(View.GONE);
                Intent intent = new Intent();
                // The id is the row index as text, so tapping the third row gives "2", and 2 is
                // both returned and saved.
                intent.putExtra(DEFAULTTABID, Integer.parseInt(typesBean.getId()));
                PreferenceUtils.setInt(SelectDefaultTabActivity.this, DEFAULTTABID, Integer.parseInt(typesBean.getId()));
                setResult(RESULT_DEFAULT_TYPE, intent);
                finish();

            }
        });


    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("默认主页");
        LoadDefaultType();

    }

    /**
     * Builds one bean per TabDb name with id = index; for four names the ids are "0" to "3",
     * matching list positions.
     */
    private void LoadDefaultType() {
        List<LeaveTypeBean.TypesBean> defaultTyeps =new ArrayList<>();
        for(int i=0;i<TabDb.getTabsTxt().length;i++){
            defaultTyeps.add(new LeaveTypeBean.TypesBean(String.valueOf(i),TabDb.getTabsTxt()[i]));
        }
        // Appends instead of replacing, so any second call would duplicate the rows; only initData
        // calls it, once per onCreate.
        typesBeanList.addAll(defaultTyeps);

    }

    /**
     * Shows the empty-state layout only when the list is empty, then sets a fresh adapter on every
     * call, including each refresh.
     */
    private void InitLeaveType() {
        if (typesBeanList.size() != 0) {
            llWuxiaoxi.setVisibility(View.GONE);
        } else {
            llWuxiaoxi.setVisibility(View.VISIBLE);
        }
        final LeaveTypeListAdapter leaveTypeListAdapter = new LeaveTypeListAdapter(this, typesBeanList);
        leaveListview.setAdapter(leaveTypeListAdapter);
        leaveTypeListAdapter.notifyDataSetChanged();

    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // The back row returns the fixed value 2 and leaves the stored preference as it was.
        Intent intent = new Intent();
        intent.putExtra(DEFAULTTABID, 2);
        setResult(RESULT_DEFAULT_TYPE, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent();
            intent.putExtra(DEFAULTTABID, 2);
            setResult(RESULT_DEFAULT_TYPE, intent);
            finish();

            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the analytics library can track this screen's visible time.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
