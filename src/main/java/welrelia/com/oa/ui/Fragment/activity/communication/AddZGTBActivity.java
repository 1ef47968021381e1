/*
 * Lets the user compose and submit one of five kinds of bulletin. An int "type" extra from the
 * launching Intent chooses both the title text and which of five server endpoints gets the post.
 * Recipients are picked in OrganizeActivity and read back from the app-wide
 * MyApplication.mSelectedOrgUserList, which initData empties first and onActivityResult turns into
 * a comma-separated label. On submit, the matching post method joins the selected ids and lazily
 * creates one RetrofitService shared by all five methods. It then sends the request off the main
 * thread and handles the JSON reply on the main thread, closing the screen on code 200.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.bean.ResponseBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddZGTBActivity extends BaseActivity {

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
    /**
     * Tapping this opens the recipient picker, and onActivityResult writes the picked user names
     * into it.
     */
    @BindView(R.id.notice_selectrange)
    TextView noticeSelectrange;
    @BindView(R.id.notice_title)
    EditText noticeTitle;
    @BindView(R.id.notice_cont)
    EditText noticeCont;
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_tv_left2)
    TextView titleTvLeft2;


    private static String TAG = AddZGTBActivity.class.getSimpleName();
    /**
     * Null until the first submit; whichever post method runs first creates it, and later submits
     * on this screen reuse it.
     */
    private RetrofitService restService;
    /**
     * Request code given to startActivityForResult for the picker; onActivityResult ignores
     * results that carry any other code.
     */
    private final static int REQUEST_PARTNER = 7;
    /**
     * Defaults to 1 and is replaced from the Intent in initData; values 1 to 5 each pick one title
     * and one endpoint.
     */
    private int mType =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_zgtb;
    }

    @Override
    protected void initData() throws ParseException {

        // The selection lists are static fields of MyApplication, so they outlive any one screen;
        // clearing them here keeps a selection made elsewhere from being shown or sent with this
        // bulletin.
        MyApplication.mSelectedOrgDeptList.clear();
        MyApplication.mSelectedOrgUserList.clear();
        MyApplication.add(this);

        // The back arrow only closes the screen; nothing is sent and the cleared selection stays
        // cleared.
        this.setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The "type" extra selects which kind of bulletin is posted
        mType = getIntent().getIntExtra("type",1);
        // A type outside 1 to 5 sets no title here, and the submit handler then matches no branch
        // and sends nothing.
        if (mType==1){
            setTitleText("\u6218\u679c\u901a\u62a5");
        }else if (mType==2){
            setTitleText("\u7763\u5bdf\u901a\u62a5");
        }else if (mType==3){
            setTitleText("\u6bcf\u65e5\u98df\u8c31");
        }else if (mType==4){
            setTitleText("\u8b66\u8425\u98ce\u91c7");
        }else if (mType==5){
            setTitleText("\u5b66\u4e60\u56ed\u5730");
        }
        // Passing the current mType lets the list screen show the same kind of bulletin as this
        // form.
        setTitleRight("\u5217\u8868", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddZGTBActivity.this, ZGTBActivity.class).putExtra("type", mType));
            }
        });
        titleTvRight2.setText("\u63d0\u4ea4");
        titleTvRight2.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.sendout_icon), null);

        titleTvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so text made only of spaces counts as empty and the
                // toast below rejects it.
                String title = noticeTitle.getText().toString().trim();
                String cont = noticeCont.getText().toString().trim();
                // Always 0 from this handler; each post method forwards it unchanged as the second
                // request argument.
                int NoticeTypeId =0;
                if (TextUtils.isEmpty(title)||TextUtils.isEmpty(cont)){
                    ShowToast.show(AddZGTBActivity.this,"\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                // Only reached with both fields non-empty; each branch sends the same arguments to
                // a different endpoint, e.g. type 3 goes to postAddDailyFood.
                if (!TextUtils.isEmpty(title)&&!TextUtils.isEmpty(cont)){
                    if (mType==1){
                        postAddZGTB(NoticeTypeId,title,cont);
                    }else if (mType==2){
                        postAddDCTB(NoticeTypeId,title,cont);
                    }else if (mType==3){
                        postAddDailyFood(NoticeTypeId,title,cont);
                    }else if (mType==4){
                        postAddCampShow(NoticeTypeId,title,cont);
                    }else if (mType==5){
                        postAddStudyGarden(NoticeTypeId,title,cont);
                    }
                }
            }
        });

        noticeSelectrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(AddZGTBActivity.this, OrganizeActivity.class);
                // The picker is asked to show selection controls with checkboxes for both users
                // and departments.
                intent3.putExtra(TransfParams.SHOWSELECT, true);
                intent3.putExtra(TransfParams.SHOWCHECKBOX, true);
                intent3.putExtra(TransfParams.SHOWDEPTCHECKBOX, true);
                // Company level 3 never offers sub-companies; for any other level they are offered
                // only when isAllowNotice() returns 1, e.g. level 2 with 0 hides them.
                if (MyApplication.getCompanyLevel()==3){
                    intent3.putExtra(TransfParams.SHOWSUBCOMPANY, false);
                }else {
                    intent3.putExtra(TransfParams.SHOWSUBCOMPANY, MyApplication.isAllowNotice() == 1);
                }
                // The picker's result arrives in onActivityResult under REQUEST_PARTNER.
                startActivityForResult(intent3, REQUEST_PARTNER);
            }
        });
    }

    /**
     * Posts a type 5 bulletin; the four other post methods follow the same steps and differ only
     * in the endpoint they call.
     */
    private void postAddStudyGarden(int NoticeTypeId, String title, String cont) {
        List<String> ids = new ArrayList<>();
        for (CompanyBean.DataBean o : MyApplication.mSelectedOrgUserList) {
            ids.add(o.getId());
        }
        // Selected user ids carry a "U" prefix that the server does not expect
        String strId = TextUtils.join(",", ids);
        // Worked example: ids "U12" and "U34" join to "U12,U34" and become "12,34"; with no users
        // selected the result is an empty string.
        strId = strId.replace("U","");
        // Created on first use, so the server URL is read from Constant at the first submit, not
        // at screen start.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        // The user id string must be a decimal int or Integer.parseInt throws a
        // NumberFormatException inside the click handler; subscribeOn(io) runs the request off the
        // UI thread and observeOn(mainThread) brings the callbacks back so toasts and finish() can
        // run.
        restService.getService().addStudyGarden(0,NoticeTypeId,title,cont,strId,"",Integer.parseInt(MyApplication.getUserIdString()),MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure is logged and shown as a long toast; the screen stays
                        // open with the input kept, so the user can submit again.
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(AddZGTBActivity.this, "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        ResponseBean baseBean;
                        try {
                            // Any parse exception shows a fixed toast and returns before getCode
                            // is read.
                            baseBean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(AddZGTBActivity.this, "\u6570\u636e\u9519\u8bef");
                            return;
                        }
                        // Only code 200 counts as success and closes the screen; any other code
                        // shows the server's message and keeps the form filled.
                        if (baseBean.getCode() == 200) {
                            ToastUtils.showLong(AddZGTBActivity.this, "\u4fdd\u5b58\u6210\u529f");
                            finish();
                        } else {
                            ToastUtils.showLong(AddZGTBActivity.this, baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts a type 1 bulletin through addZhanGuoTongBao, with the same id joining, lazy service
     * setup and reply handling as postAddStudyGarden.
     */
    private void postAddZGTB(int NoticeTypeId, String title, String cont) {
        List<String> ids = new ArrayList<>();
        for (CompanyBean.DataBean o : MyApplication.mSelectedOrgUserList) {
            ids.add(o.getId());
        }
        String strId = TextUtils.join(",", ids);
        strId = strId.replace("U","");
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        // Same argument order as the other endpoints: 0, type id, title, content, joined ids,
        // empty string, user id, company id.
        restService.getService().addZhanGuoTongBao(0,NoticeTypeId,title,cont,strId,"",Integer.parseInt(MyApplication.getUserIdString()),MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(AddZGTBActivity.this, "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        ResponseBean baseBean;
                        try {
                            baseBean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(AddZGTBActivity.this, "\u6570\u636e\u9519\u8bef");
                            return;
                        }
                        // Code 200 closes the form; other codes leave it open with the server's
                        // message.
                        if (baseBean.getCode() == 200) {
                            ToastUtils.showLong(AddZGTBActivity.this, "\u4fdd\u5b58\u6210\u529f");
                            finish();
                        } else {
                            ToastUtils.showLong(AddZGTBActivity.this, baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts a type 2 bulletin through addDuChaTongBao, with the same steps as postAddStudyGarden.
     */
    private void postAddDCTB(int NoticeTypeId, String title, String cont) {
        List<String> ids = new ArrayList<>();
        for (CompanyBean.DataBean o : MyApplication.mSelectedOrgUserList) {
            ids.add(o.getId());
        }
        String strId = TextUtils.join(",", ids);
        strId = strId.replace("U","");
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        restService.getService().addDuChaTongBao(0,NoticeTypeId,title,cont,strId,"",Integer.parseInt(MyApplication.getUserIdString()),MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(AddZGTBActivity.this, "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        ResponseBean baseBean;
                        try {
                            baseBean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(AddZGTBActivity.this, "\u6570\u636e\u9519\u8bef");
                            return;
                        }
                        // Code 200 closes the form; other codes leave it open with the server's
                        // message.
                        if (baseBean.getCode() == 200) {
                            ToastUtils.showLong(AddZGTBActivity.this, "\u4fdd\u5b58\u6210\u529f");
                            finish();
                        } else {
                            ToastUtils.showLong(AddZGTBActivity.this, baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts a type 3 bulletin through addDailyFood, with the same steps as postAddStudyGarden.
     */
    private void postAddDailyFood(int NoticeTypeId, String title, String cont) {
        List<String> ids = new ArrayList<>();
        for (CompanyBean.DataBean o : MyApplication.mSelectedOrgUserList) {
            ids.add(o.getId());
        }
        String strId = TextUtils.join(",", ids);
        strId = strId.replace("U","");
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        restService.getService().addDailyFood(0,NoticeTypeId,title,cont,strId,"",Integer.parseInt(MyApplication.getUserIdString()),MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(AddZGTBActivity.this, "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        ResponseBean baseBean;
                        try {
                            baseBean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(AddZGTBActivity.this, "\u6570\u636e\u9519\u8bef");
                            return;
                        }
                        // Code 200 closes the form; other codes leave it open with the server's
                        // message.
                        if (baseBean.getCode() == 200) {
                            ToastUtils.showLong(AddZGTBActivity.this, "\u4fdd\u5b58\u6210\u529f");
                            finish();
                        } else {
                            ToastUtils.showLong(AddZGTBActivity.this, baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts a type 4 bulletin through addCampShow, with the same steps as postAddStudyGarden.
     */
    private void postAddCampShow(int NoticeTypeId, String title, String cont) {
        List<String> ids = new ArrayList<>();
        for (CompanyBean.DataBean o : MyApplication.mSelectedOrgUserList) {
            ids.add(o.getId());
        }
        String strId = TextUtils.join(",", ids);
        strId = strId.replace("U","");
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        restService.getService().addCampShow(0,NoticeTypeId,title,cont,strId,"",Integer.parseInt(MyApplication.getUserIdString()),MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(AddZGTBActivity.this, "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        ResponseBean baseBean;
                        try {
                            baseBean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(AddZGTBActivity.this, "\u6570\u636e\u9519\u8bef");
                            return;
                        }
                        // Code 200 closes the form; other codes leave it open with the server's
                        // message.
                        if (baseBean.getCode() == 200) {
                            ToastUtils.showLong(AddZGTBActivity.this, "\u4fdd\u5b58\u6210\u529f");
                            finish();
                        } else {
                            ToastUtils.showLong(AddZGTBActivity.this, baseBean.getMessage());
                        }
                    }
                });
    }

    // Shows the names of the users picked in OrganizeActivity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picker result carrying RESULT_SELECTED updates the label; any other result code
        // leaves the previous text as it was.
        if (requestCode == REQUEST_PARTNER) {
            if (resultCode == OrganizeActivity.RESULT_SELECTED) {
                // An empty selection puts back the prompt text, so the label never shows stale
                // names.
                if (MyApplication.mSelectedOrgUserList.size() == 0) {
                    noticeSelectrange.setText("\u8bf7\u9009\u62e9");
                } else {
                    // Worked example: titles "A" then "B" give "A" on the first pass and "A,B" on
                    // the second, since a comma is added only once names is non-empty.
                    String names = "";
                    for (CompanyBean.DataBean tempItem : MyApplication.mSelectedOrgUserList) {
                        if (TextUtils.isEmpty(names)) {
                            names += tempItem.getTitle();
                        } else {
                            names += "," + tempItem.getTitle();
                        }
                    }
                    noticeSelectrange.setText(names);
                }
            }
        }
    }
}
