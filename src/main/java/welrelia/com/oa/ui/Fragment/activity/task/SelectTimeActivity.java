/*
 * Lets the user pick a start and an end date-time in a date-picker dialog and hands both back to
 * the caller when the title bar's back arrow is tapped. Tapping either row stores which field to
 * fill in pickTarget and opens a new dialog. The dialog's confirm callback then writes the
 * formatted date into the field that pickTarget names. The result intent carries the two texts
 * under "ks" and "js".
 */
package welrelia.com.oa.ui.Fragment.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;

/*******
 * 自定义时间弹窗选择时间
 */
public class SelectTimeActivity extends BaseActivity {


    @BindView(R.id.tvkstime)
    TextView tvkstime;
    @BindView(R.id.rly_kaishi)
    RelativeLayout rlyKaishi;
    @BindView(R.id.tvjstime)
    TextView tvjstime;
    @BindView(R.id.rly_jieshu)
    RelativeLayout rlyJieshu;

    @Override
    protected int initContentView() {
        return R.layout.activity_select_time;
    }

    // 1 = 开始时间, 2 = 结束时间
    int pickTarget = 0;

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("按截止时间选择");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is built only here, so leaving through this arrow is the path that
                // returns the chosen times. A field the user never set comes back as whatever text
                // the layout gave it, trimmed.
                Intent i = new Intent();
                i.putExtra("ks", tvkstime.getText().toString().trim());
                i.putExtra("js", tvjstime.getText().toString().trim());
                // Code 0 has the same value as Activity.RESULT_CANCELED, so callers have to read
                // the extras rather than wait for RESULT_OK.
                setResult(0, i);
                finish();
            }
        });
        rlyKaishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is set before the dialog opens because the confirm callback reads it only
                // later, when the user confirms. If the user taps both rows, the last one tapped
                // decides which field is filled.
                pickTarget = 1;
                showDateDialog();
            }
        });
        rlyJieshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTarget = 2;
                showDateDialog();
            }
        });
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

    /**
     * Each call builds a fresh dialog that offers both date and time, limited to 50 years around
     * the current year.
     */
    public void showDateDialog() {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(50);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_ALL);

        //设置消息体的显示格式，日期格式

        dialog.setMessageFormat("yyyy:MM:dd hh:mm");

        //设置选择回调
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd EE:hh:mm");
                String now1 = formatter.format(date);

            }
        });

        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // HH gives 24-hour hours, so a pick of a quarter past two in the afternoon is
                // shown as "yyyy:MM:dd 14:15" with its digits filled in.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm");
                String split = formatter.format(date);
                String[] split2 = split.split("-");
                // With pickTarget still 0, because no row was tapped, neither text view changes.
                if (pickTarget == 1) {
                    tvkstime.setText(split);
                } else if (pickTarget == 2) {
                    tvjstime.setText(split);
                }
            }
        });
        //弹出日期时间选择器
        dialog.show();
    }
}
