/*
 * Shows a filter screen with start and end date fields and a "myself" checkbox, fills them from
 * the launching Intent, and returns the user's choice as an activity result. initData fills the
 * fields and falls back to defaults for missing dates. onViewClicked either closes the screen, or
 * checks that both dates parse and are in order before sending them back with RESULT_CODE.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.StringUtils;
import welrelia.com.oa.utils.ToastUtils;

public class DailyNoteOptionActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.textView37)
    TextView textView37;
    @BindView(R.id.et_StartDate)
    EditText etStartDate;
    @BindView(R.id.textView38)
    TextView textView38;
    @BindView(R.id.et_EndDate)
    EditText etEndDate;
    @BindView(R.id.cb_MySelf)
    CheckBox cbMySelf;

    /**
     * Result code passed to setResult when the filter is confirmed. The caller compares its
     * onActivityResult code against this value.
     */
    public static int RESULT_CODE = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_daily_note_option;
    }

    @Override
    protected void initData() throws ParseException {
        // Makes the title-bar OK button visible, since its click confirms the filter.
        tvTitle.setText("筛选");
        tvBtnOk.setVisibility(View.VISIBLE);
        // A missing or empty StartDate extra, as judged by StringUtils.isEmpty, falls back to
        // DateWeekUtil.getFirstDayOfMonth(). A missing EndDate uses DateWeekUtil.getNowTime with
        // the same yyyy-MM-dd pattern the OK handler parses.
        String StartDate = getIntent().getStringExtra("StartDate");
        if (StringUtils.isEmpty(StartDate))
            StartDate = DateWeekUtil.getFirstDayOfMonth();
        etStartDate.setText(StartDate);
        String EndDate = getIntent().getStringExtra("EndDate");
        if (StringUtils.isEmpty(EndDate))
            EndDate = DateWeekUtil.getNowTime("yyyy-MM-dd");
        etEndDate.setText(EndDate);
        // Reads the key "myself" and defaults to checked when the extra is absent. The OK handler
        // returns the value under the key "MySelf", so callers must use each spelling where it
        // applies.
        boolean bMySelf=getIntent().getBooleanExtra("myself",true);
        cbMySelf.setChecked(bMySelf);
    }

    @OnClick({R.id.rl_back, R.id.tv_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_btn_ok:
                // parse only validates the text: a ParseException shows a toast and returns,
                // keeping the screen open. The parsed Date is discarded, and the raw text is what
                // gets compared and returned.
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                String StartDate=etStartDate.getText().toString();
                try{
                    sdf.parse(StartDate);
                }catch (Exception e){
                    ToastUtils.showLong(this,"无效的开始日期");
                    return;
                }
                String EndDate=etEndDate.getText().toString();
                try{
                    sdf.parse(EndDate);
                }catch (Exception e){
                    ToastUtils.showLong(this,"无效的结束日期");
                    return;
                }
                // Plain string comparison orders the dates correctly only when both are
                // zero-padded yyyy-MM-dd, where character order matches calendar order. Equal
                // dates pass. For example, an end month 02 against a start month 03 of the same
                // year first differs at the month's second digit, so the result is negative and
                // the error toast shows.
                if(EndDate.compareTo(StartDate)<0){
                    ToastUtils.showLong(this,"结束日期不能早于开始日期");
                    return;
                }
                // The extras carry the date text exactly as typed, along with the checkbox state.
                Intent i=new Intent().putExtra("StartDate",StartDate).putExtra("EndDate",EndDate)
                .putExtra("MySelf",cbMySelf.isChecked());
                setResult(RESULT_CODE,i);
                finish();
                break;
        }
    }

}
