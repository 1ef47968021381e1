/*
 * Lists track-analysis rows for one day and one of six categories chosen by radio buttons. The day
 * starts at yesterday and can be changed with a date picker on the zuotian label. The category is
 * held in type. Any change to either updates the field and calls request, which refetches and
 * refills list in place for the adapter created in initData.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.TuoGangInfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.AnalysisAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;

public class AnalysisActivity extends BaseActivity {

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
    @BindView(R.id.zuotian)
    TextView zuotian;
    @BindView(R.id.rbtn_licheng)
    RadioButton rbtnLicheng;
    @BindView(R.id.rbtn_guiji)
    RadioButton rbtnGuiji;
    @BindView(R.id.rbtn_gjzc)
    RadioButton rbtnGjzc;
    @BindView(R.id.rbtn_gjbq)
    RadioButton rbtnGjbq;
    @BindView(R.id.rbtn_wgj)
    RadioButton rbtnWgj;
    @BindView(R.id.rbtn_wrw)
    RadioButton rbtnWrw;
    @BindView(R.id.ana_listview)
    ListView anaListview;
    private AnalysisAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_analysis;
    }

    ArrayList<TuoGangInfo.DataBean> list = new ArrayList<>();
    /**
     * Date parts, with yue 1-based. type is the category number sent to the server; it starts at 1
     * to match the first button, which initData checks.
     */
    int nian, yue, day, type = 1;

    @Override
    protected void initData() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Going back one day with Calendar.add carries over month and year. For example, the first
        // of month 1 becomes the last day of month 12 of the prior year.
        calendar.add(Calendar.DATE, -1);
        nian = calendar.get(Calendar.YEAR);
        yue = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        zuotian.setText(nian + "-" + yue + "-" + day);
        rbtnLicheng.setChecked(true);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category number is the button's position among its parent's children plus
                // one, so the first child gives 1 and the third gives 3. This relies on the six
                // buttons being siblings in layout order; the listener is shared by all six.
                type = ((ViewGroup) v.getParent()).indexOfChild(v) + 1;
                request();
            }
        };
        rbtnLicheng.setOnClickListener(listener);
        rbtnGuiji.setOnClickListener(listener);
        rbtnGjzc.setOnClickListener(listener);
        rbtnGjbq.setOnClickListener(listener);
        rbtnWgj.setOnClickListener(listener);
        rbtnWrw.setOnClickListener(listener);
        zuotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(AnalysisActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        nian = year;
                        yue = monthOfYear + 1;
                        day = dayOfMonth;
                        zuotian.setText(nian + "-" + yue + "-" + day);
                        request();
                    }
                }, nian, yue - 1, day).show();
            }
        });
        adapter = new AnalysisAdapter(this, list);
        anaListview.setAdapter(adapter);
        request();
    }

    private void request() {
        // Same URL scheme as AggregateActivity.request, with the date built from the fields and
        // type added. The team value is the preference stored under the key that Max_organize
        // holds.
        String url = "http://api.example/index.php?s=/App/Work/trackAnalysis/day/" + nian + "-" + yue + "-" + day + "/type/" + type + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("轨迹分析" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                TuoGangInfo tuoGangInfo = MyApplication.getGson().fromJson(response, TuoGangInfo.class);
                // Only result 1 replaces the rows. Any other result, or a failed request, leaves
                // the previous rows on screen.
                if (tuoGangInfo.getResult() == 1) {
                    list.clear();
                    list.addAll(tuoGangInfo.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
