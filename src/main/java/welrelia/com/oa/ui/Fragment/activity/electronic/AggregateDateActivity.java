/*
 * Shows the detail list for one user on one day, opened from AggregateActivity's list. It sets a
 * fixed title and a back arrow that finishes the screen. It then passes the "day" and "suid"
 * extras straight to AggregateDateAdapter; nothing else in this class loads or changes data.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.AggregateDateAdapter;

public class AggregateDateActivity extends BaseActivity {


    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_tv_left2)
    TextView titleTvLeft2;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.title_tv_right2)
    TextView titleTvRight2;
    @BindView(R.id.title_iv_right2)
    ImageView titleIvRight2;
    @BindView(R.id.title_iv_right)
    ImageView titleIvRight;
    @BindView(R.id.btntg)
    RadioButton btntg;
    @BindView(R.id.btnyc)
    RadioButton btnyc;
    @BindView(R.id.tvnnum)
    TextView tvnnum;
    @BindView(R.id.list)
    ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with MyApplication, as AggregateActivity also does.
        MyApplication.add(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_aggregate_date;
    }

    @Override
    protected void initData() throws ParseException {
        setTitleText("脱岗详情");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both extras are read as strings. day is in year-month-day form without zero padding;
        // suid is the uid of the row tapped in AggregateActivity. Missing extras reach the adapter
        // as null.
        AggregateDateAdapter aggregateDateAdapter = new AggregateDateAdapter(this, getIntent().getStringExtra("day"), getIntent().getStringExtra("suid"));
        listView.setAdapter(aggregateDateAdapter);
    }

    /**
     * Analytics pause and resume reporting mirrors AggregateActivity.
     */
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
