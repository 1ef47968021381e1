/*
 * Lets the user set one, two or three time periods, each with two times chosen in hour-and-minute
 * pickers, and returns them to the calling screen. Setup happens in initData, which reads the
 * intent extras "type" and "type1". "type" decides how many of the three rows are shown and later
 * saved. "type1" decides whether the two time fields of each row are pre-filled from the extras
 * and whether each picker opens at a time taken from that row's "time"/"time1"/"time2" extra. The
 * save button joins each shown row's two times with a comma and sends them back with result code
 * 5.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;

public class SignTimeActivity extends BaseActivity {
    @BindView(R.id.tiem_one)
    LinearLayout tiemOne;
    @BindView(R.id.tiem_two)
    LinearLayout tiemTwo;
    @BindView(R.id.tiem_there)
    LinearLayout tiemThere;
    @BindView(R.id.btn_baocun)
    Button btnBaocun;
    /**
     * These three labels are not bound by ButterKnife. initData looks them up itself with
     * findViewById, and they show the raw "time"/"time1"/"time2" extras.
     */
    private TextView tvonetime;
    private TextView tvtwotime;
    private TextView tvthreetime;
    /**
     * Row count as a string ("1", "2" or "3"). It is read both when the rows are shown in initData
     * and when the save button builds the result, so both places see the same count.
     */
    private String type;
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
    @BindView(R.id.shang_tiem_one)
    TextView shangTiemOne;
    @BindView(R.id.rly_shang_tiem_one)
    RelativeLayout rlyShangTiemOne;
    @BindView(R.id.xia_tiem_one)
    TextView xiaTiemOne;
    @BindView(R.id.rly_xia_tiem_one)
    RelativeLayout rlyXiaTiemOne;
    @BindView(R.id.tvshangtwotime)
    TextView tvshangtwotime;
    @BindView(R.id.rly_shang_tiem_two)
    RelativeLayout rlyShangTiemTwo;
    @BindView(R.id.tvxiatiemtwo)
    TextView tvxiatiemtwo;
    @BindView(R.id.rly_xia_tiem_two)
    RelativeLayout rlyXiaTiemTwo;
    @BindView(R.id.tvshangtiemthere)
    TextView tvshangtiemthere;
    @BindView(R.id.rly_shang_tiem_there)
    RelativeLayout rlyShangTiemThere;
    @BindView(R.id.tvxiatiemthere)
    TextView tvxiatiemthere;
    @BindView(R.id.rly_xia_tiem_there)
    RelativeLayout rlyXiaTiemThere;
    /**
     * Mode as a string. "1" shows only the raw times and opens blank pickers. "2" also pre-fills
     * the time fields and seeds each picker from the split "time" extras.
     */
    private String type1;
    /**
     * Halves of the "time", "time1" and "time2" extras split on "-". They are assigned only in the
     * type1 "2" branches, and only for the rows that type makes visible.
     */
    private String[] times;
    private String[] time1s;
    private String[] time2s;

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

    @Override
    protected int initContentView() {
        return R.layout.activity_sign_time;
    }

    @Override
    protected void initData() throws ParseException {
        // These lookups must happen before the branches below call setText on the three labels.
        tvonetime = (TextView) findViewById(R.id.onetime);
        tvtwotime = (TextView) findViewById(R.id.twotime);
        tvthreetime = (TextView) findViewById(R.id.threetime);

        setTitleText("卡时段设置");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        type = getIntent().getStringExtra("type");
        type1 = getIntent().getStringExtra("type1");
        // Any type1 other than "1" or "2" leaves all three rows at their layout visibility, with
        // no extras applied. Any type other than "1" to "3" does the same inside a mode.
        if (type1.equals("1")) {
            if (type.equals("1")) {
                tvonetime.setText(getIntent().getStringExtra("time"));
                tiemOne.setVisibility(View.VISIBLE);
                tiemTwo.setVisibility(View.GONE);
                tiemThere.setVisibility(View.GONE);
            } else if (type.equals("2")) {
                tvonetime.setText(getIntent().getStringExtra("time"));
                tvtwotime.setText(getIntent().getStringExtra("time1"));
                tiemOne.setVisibility(View.VISIBLE);
                tiemTwo.setVisibility(View.VISIBLE);
                tiemThere.setVisibility(View.GONE);
            } else if (type.equals("3")) {
                tvonetime.setText(getIntent().getStringExtra("time"));
                tvtwotime.setText(getIntent().getStringExtra("time1"));
                tvthreetime.setText(getIntent().getStringExtra("time2"));
                tiemOne.setVisibility(View.VISIBLE);
                tiemTwo.setVisibility(View.VISIBLE);
                tiemThere.setVisibility(View.VISIBLE);
            }
        } else if (type1.equals("2")) {
            if (type.equals("1")) {
                // For example, "09:00-18:00" splits into ["09:00", "18:00"], so times[0] later
                // seeds the first field's picker and times[1] the second's.
                times = getIntent().getStringExtra("time").split("-");
                tiemOne.setVisibility(View.VISIBLE);
                tiemTwo.setVisibility(View.GONE);
                tiemThere.setVisibility(View.GONE);
                // "stata" and "end" fill the two time fields of row one. Save reads them back, so
                // an unchanged row returns these values.
                String stata = getIntent().getStringExtra("stata");
                String end = getIntent().getStringExtra("end");
                shangTiemOne.setText(stata);
                xiaTiemOne.setText(end);

                // The full unsplit string is still shown as the row's label.
                tvonetime.setText(getIntent().getStringExtra("time"));
            } else if (type.equals("2")) {
                times = getIntent().getStringExtra("time").split("-");
                time1s = getIntent().getStringExtra("time1").split("-");
                tiemOne.setVisibility(View.VISIBLE);
                tiemTwo.setVisibility(View.VISIBLE);
                tiemThere.setVisibility(View.GONE);
                String stata = getIntent().getStringExtra("stata");
                String end = getIntent().getStringExtra("end");
                String stata2 = getIntent().getStringExtra("stata2");
                String end2 = getIntent().getStringExtra("end2");
                shangTiemOne.setText(stata);
                xiaTiemOne.setText(end);
                tvshangtwotime.setText(stata2);
                tvxiatiemtwo.setText(end2);
                tvonetime.setText(getIntent().getStringExtra("time"));
                tvtwotime.setText(getIntent().getStringExtra("time1"));

            } else if (type.equals("3")) {

                // Type "3" needs all three extras in "a-b" form, because each split result is
                // indexed with [0] and [1] by the listeners below.
                times = getIntent().getStringExtra("time").split("-");
                time1s = getIntent().getStringExtra("time1").split("-");
                time2s = getIntent().getStringExtra("time2").split("-");
                tiemOne.setVisibility(View.VISIBLE);
                tiemTwo.setVisibility(View.VISIBLE);
                tiemThere.setVisibility(View.VISIBLE);
                tvonetime.setText(getIntent().getStringExtra("time"));
                tvtwotime.setText(getIntent().getStringExtra("time1"));
                tvthreetime.setText(getIntent().getStringExtra("time2"));
                String stata = getIntent().getStringExtra("stata");
                String end = getIntent().getStringExtra("end");
                String stata2 = getIntent().getStringExtra("stata2");
                String end2 = getIntent().getStringExtra("end2");

                String stata3 = getIntent().getStringExtra("stata3");
                String end3 = getIntent().getStringExtra("end3");
                tvshangtiemthere.setText(stata3);
                tvxiatiemthere.setText(end3);
                shangTiemOne.setText(stata);
                xiaTiemOne.setText(end);
                tvshangtwotime.setText(stata2);
                tvxiatiemtwo.setText(end2);
            }
        }
        // Each of the six field listeners follows one pattern. In mode "2" the picker starts at
        // the matching half of that row's split extra; in any other mode it opens without a start
        // time. The chosen value is written into the tapped TextView.
        rlyShangTiemOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type1.equals("2")) {
                    // Index 0 is the text before the first "-", which pairs the first field of a
                    // row with the first half of its extra.
                    showdioalg(shangTiemOne, times[0]);
                } else {
                    showdioalg1(shangTiemOne);
                }
            }
        });
        rlyXiaTiemOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type1.equals("2")) {
                    showdioalg(xiaTiemOne, times[1]);
                } else {
                    showdioalg1(xiaTiemOne);
                }
            }
        });

        rlyShangTiemTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type1.equals("2")) {
                    showdioalg(tvshangtwotime, time1s[0]);
                } else {
                    showdioalg1(tvshangtwotime);
                }
            }
        });
        rlyXiaTiemTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type1.equals("2")) {
                    showdioalg(tvxiatiemtwo, time1s[1]);
                } else {
                    showdioalg1(tvxiatiemtwo);
                }
            }
        });
        rlyShangTiemThere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type1.equals("2")) {
                    showdioalg(tvshangtiemthere, time2s[0]);
                } else {
                    showdioalg1(tvshangtiemthere);
                }
            }
        });
        rlyXiaTiemThere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type1.equals("2")) {
                    showdioalg(tvxiatiemthere, time2s[1]);
                } else {
                    showdioalg1(tvxiatiemthere);
                }
            }
        });

        // Only the rows counted by "type" are read, so hidden rows never reach the result. Any
        // other type value makes the button do nothing and leaves the screen open.
        btnBaocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("1")) {
                    // For example, fields "09:00" and "18:00" produce "09:00,18:00". The pair is
                    // joined with a comma, not the "-" used in the incoming extras.
                    String stratTime = shangTiemOne.getText().toString().trim() + "," + xiaTiemOne.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("time", stratTime);
                    // The caller must check for result code 5 to pick up "time", "time1" and
                    // "time2".
                    setResult(5, intent);
                    finish();
                } else if (type.equals("2")) {
                    String stratTime = shangTiemOne.getText().toString().trim() + "," + xiaTiemOne.getText().toString().trim();
                    String stratTime1 = tvshangtwotime.getText().toString().trim() + "," + tvxiatiemtwo.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("time", stratTime);
                    intent.putExtra("time1", stratTime1);
                    setResult(5, intent);
                    finish();
                } else if (type.equals("3")) {
                    String stratTime = shangTiemOne.getText().toString().trim() + "," + xiaTiemOne.getText().toString().trim();
                    String stratTime1 = tvshangtwotime.getText().toString().trim() + "," + tvxiatiemtwo.getText().toString().trim();
                    String stratTime2 = tvshangtiemthere.getText().toString().trim() + "," + tvxiatiemthere.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("time", stratTime);
                    intent.putExtra("time1", stratTime1);
                    intent.putExtra("time2", stratTime2);
                    setResult(5, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Opens an hour-and-minute picker that starts at data, given as "HH:mm". When the user
     * confirms, the picked time is formatted the same way and written into textView.
     */
    private void showdioalg(final TextView textView, String data) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_HM);
        // If data cannot be parsed as "HH:mm" (for example "9h"), the exception is swallowed and
        // the dialog opens at its own default time instead of failing.
        try {
            DateFormat dateFormat2 = new SimpleDateFormat("HH:mm");
            Date myDate2 = dateFormat2.parse(data);
            dialog.setStartDate(myDate2);
        } catch (Exception exception) {

        }
        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Formatting with "HH:mm" gives a zero-padded 24-hour value, such as 7:05 pm
                // becoming "19:05". That matches the pattern showdioalg parses, so a saved value
                // can seed a later picker.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                String dateString = formatter.format(date);
                textView.setText(dateString);
            }
        });

        dialog.show();

    }

    /**
     * Same as showdioalg but with no start time, used when there is no split extra to seed from.
     */
    private void showdioalg1(final TextView textView) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_HM);
        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                String dateString = formatter.format(date);
                textView.setText(dateString);
            }
        });

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are null until this line
        // returns.
        ButterKnife.bind(this);
    }
}
