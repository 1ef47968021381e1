package welrelia.com.oa.ui.Fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.model.TabDb;
import welrelia.com.oa.ui.Fragment.NewMoreFragemnt;
import welrelia.com.oa.ui.Fragment.NewWorkFragment;
import welrelia.com.oa.ui.Fragment.StatisticsFragment;
import welrelia.com.oa.ui.Fragment.TongXunLuFragment;
import welrelia.com.oa.ui.Fragment.WorkBoardFragment;
import welrelia.com.oa.ui.Fragment.activity.setting.SelectDefaultTabActivity;
import welrelia.com.oa.utils.PreferenceUtils;

// Home screen: the tabs of TabDb, all created at the start, opening on the default tab chosen in
// SelectDefaultTabActivity (2 = 工作台).
// Being kicked off the IM server by a login elsewhere opens the forced log-out dialog.
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.add(this);
        final Fragment[] tabFragments = {new NewWorkFragment(), new TongXunLuFragment(), new WorkBoardFragment(),
                new StatisticsFragment(), new NewMoreFragemnt()};
        final String[] tabs = TabDb.getTabsTxt();
        ViewPager pager = (ViewPager) findViewById(R.id.main_pager);
        pager.setOffscreenPageLimit(tabs.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabFragments[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(pager);
        pager.setCurrentItem(PreferenceUtils.getInt(this, SelectDefaultTabActivity.DEFAULTTABID, 2));
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    startActivity(new Intent(MainActivity.this, TransparentActivity.class));
                }
            }
        });
    }
}
