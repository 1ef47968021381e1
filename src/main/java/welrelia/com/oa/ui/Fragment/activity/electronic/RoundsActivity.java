package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.inspection.RealTimeSuperviseBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import welrelia.com.oa.ui.Fragment.adapter.MyAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 扎岗: 本单位(含下级)在岗人员的最后位置与时间; 点人员看其当天轨迹
 */
public class RoundsActivity extends BaseActivity {
    private static String TAG = RoundsActivity.class.getSimpleName();
    private ListView lvRounds;
    private TextView tvRoundsNull;
    private ArrayList<RealTimeSuperviseBean.DataBean.UsersBean> list = new ArrayList<>();
    private MyAdapter<RealTimeSuperviseBean.DataBean.UsersBean> adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_rounds;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("扎岗");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToInspection();
            }
        });
        lvRounds = (ListView) findViewById(R.id.lv_rounds);
        tvRoundsNull = (TextView) findViewById(R.id.tv_rounds_null);
        adapter = new MyAdapter<RealTimeSuperviseBean.DataBean.UsersBean>(list, R.layout.rounds_item) {
            @Override
            public void bindView(ViewHolder holder, RealTimeSuperviseBean.DataBean.UsersBean obj) {
                holder.setText(R.id.tv_rounds_name, obj.getName())
                        .setText(R.id.tv_rounds_address, obj.getAddress())
                        .setText(R.id.tv_rounds_time, obj.getLocTime());
            }
        };
        lvRounds.setAdapter(adapter);
        lvRounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Calendar calendar = Calendar.getInstance();
                startActivity(new Intent(RoundsActivity.this, TrajectoryActivity.class)
                        .putExtra("uid", list.get(position).getId() + "")
                        .putExtra("type", "")
                        .putExtra("nian", calendar.get(Calendar.YEAR) + "")
                        .putExtra("yue", (calendar.get(Calendar.MONTH) + 1) + "")
                        .putExtra("day", calendar.get(Calendar.DAY_OF_MONTH) + "")
                        .putExtra("online", "1"));
            }
        });
        request();
    }

    private void request() {
        new RetrofitService(Constant.getServerUrl()).getService()
                .getOnlineUsers(MyApplication.getCompanyId(), MyApplication.getCurrentUserId(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        ToastUtils.showLong(RoundsActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(String s) {
                        RealTimeSuperviseBean bean = MyApplication.getGson().fromJson(s, RealTimeSuperviseBean.class);
                        list.clear();
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getUsers() != null) {
                            list.addAll(bean.getData().getUsers());
                        }
                        tvRoundsNull.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void backToInspection() {
        startActivity(new Intent(this, InspectionActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToInspection();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
