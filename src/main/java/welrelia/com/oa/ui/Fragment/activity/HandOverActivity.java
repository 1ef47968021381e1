package welrelia.com.oa.ui.Fragment.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.ResponseBean;
import welrelia.com.oa.model.HandOverModel;
import welrelia.com.oa.model.HandleResultModel;
import welrelia.com.oa.model.RequestHandleResult;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 交接班：检查站、交接时间、交班人与接班人、移交装备，提交到 api/CheckPoint/SaveHandOver
 */
public class HandOverActivity extends BaseActivity {
    private static String TAG = "HandOverActivity";

    @BindView(R.id.tvHandOverTime)
    TextView tvHandOverTime;
    @BindView(R.id.etPreUnit)
    EditText etPreUnit;
    @BindView(R.id.et_PreNumber)
    EditText etPreNumber;
    @BindView(R.id.et_PreName)
    EditText etPreName;
    @BindView(R.id.et_PreMobile)
    EditText etPreMobile;
    @BindView(R.id.et_LastUnit)
    EditText etLastUnit;
    @BindView(R.id.et_LastNumber)
    EditText etLastNumber;
    @BindView(R.id.et_LastName)
    EditText etLastName;
    @BindView(R.id.et_LastMobile)
    EditText etLastMobile;
    @BindView(R.id.et_Tool)
    EditText etTool;
    @BindView(R.id.title_tv_title)
    TextView title;
    @BindView(R.id.tv_CheckStation)
    TextView tvCheckStation;
    @BindView(R.id.rl_CheckStation)
    RelativeLayout rlCheckStation;

    private RetrofitService restService;
    private List<HandleResultModel> checkPoints = new ArrayList<>();
    /**
     * -1 means no station has been chosen, and commit refuses to submit then. The first station
     * loaded becomes the default.
     */
    private int checkPointId = -1;

    @Override
    protected int initContentView() {
        return R.layout.activity_hand_over;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("交接班");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleRight("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // The default is now, in the same "yyyy-MM-dd HH:mm" form the picker writes. This text is
        // sent as is.
        tvHandOverTime.setText(DateWeekUtil.getNowTime("yyyy-MM-dd HH:mm"));
        // The handing-over unit and name start as the current user's. Both remain editable.
        etPreUnit.setText(MyApplication.getCompanyName());
        etPreName.setText(MyApplication.getUserName());
        // Must be created before requestCheckPoints, which uses it.
        restService = new RetrofitService(Constant.getServerUrl());
        requestCheckPoints();
    }

    @OnClick({R.id.tvHandOverTime, R.id.et_Tool, R.id.tv_CheckStation, R.id.rl_CheckStation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvHandOverTime:
                selectTime();
                break;
            case R.id.et_Tool:
                // A tap on the tool field opens the multi-choice list.
                selectTools();
                break;
            case R.id.tv_CheckStation:
            // The label and its row both open the station list.
            case R.id.rl_CheckStation:
                selectCheckPoint();
                break;
        }
    }

    //检查站列表，默认选第一项
    private void requestCheckPoints() {
        restService.getService().getCheckPoints(new RequestHandleResult(MyApplication.getCompanyId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowToast.show(HandOverActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        List<HandleResultModel> data;
                        try {
                            // The reply is a bare JSON array of stations. A parse failure keeps
                            // the previous list and selection.
                            data = MyApplication.getGson().fromJson(response, new TypeToken<List<HandleResultModel>>() {
                            }.getType());
                        } catch (Exception ex) {
                            LogUtils.e(TAG, ex.getMessage());
                            return;
                        }
                        checkPoints.clear();
                        if (data != null) {
                            checkPoints.addAll(data);
                        }
                        // An empty list leaves checkPointId unchanged, so commit still asks for a
                        // station.
                        if (checkPoints.size() > 0) {
                            tvCheckStation.setText(checkPoints.get(0).getName());
                            checkPointId = checkPoints.get(0).getId();
                        }
                    }
                });
    }

    private void selectCheckPoint() {
        if (checkPoints.size() == 0) {
            ShowToast.show(this, "没有可选的检查站");
            return;
        }
        // Dialog positions match list positions, so which indexes checkPoints directly.
        String[] names = new String[checkPoints.size()];
        for (int i = 0; i < checkPoints.size(); i++) {
            names[i] = checkPoints.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle("检查站").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvCheckStation.setText(checkPoints.get(which).getName());
                checkPointId = checkPoints.get(which).getId();
            }
        }).show();
    }

    private void selectTime() {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(5);
        dialog.setTitle("交接时间");
        dialog.setType(DateType.TYPE_ALL);
        // Same format as the default text, so the field keeps one form.
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                tvHandOverTime.setText(DateWeekUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
            }
        });
        dialog.show();
    }

    //移交装备：多选，选中的写入输入框
    private void selectTools() {
        final String[] tools = getResources().getStringArray(R.array.hand_over_tools);
        final boolean[] checked = new boolean[tools.length];
        String current = etTool.getText().toString();
        for (int i = 0; i < tools.length; i++) {
            // A tool is pre-checked when its name appears anywhere in the current text. A name
            // contained in another chosen name is also checked.
            checked[i] = current.contains(tools[i]);
        }
        new AlertDialog.Builder(this).setTitle("移交装备")
                .setMultiChoiceItems(tools, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < tools.length; i++) {
                            if (checked[i]) {
                                // Joined with "、" and no leading separator, in array order rather
                                // than click order. For example, checking the first and third
                                // tools gives "first、third".
                                sb.append(sb.length() == 0 ? "" : "、").append(tools[i]);
                            }
                        }
                        etTool.setText(sb.toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void commit() {
        // Checked first, so no request is built without a station.
        if (checkPointId < 0) {
            ShowToast.show(this, "请选择检查站");
            return;
        }
        // Only the two names are required. The other fields may be blank and are sent trimmed.
        if (TextUtils.isEmpty(etPreName.getText().toString().trim()) || TextUtils.isEmpty(etLastName.getText().toString().trim())) {
            ShowToast.show(this, "请填写交班人和接班人");
            return;
        }
        HandOverModel model = new HandOverModel();
        // The time is sent as the displayed text.
        model.setHandOverTime(tvHandOverTime.getText().toString());
        model.setCheckPointId(checkPointId);
        model.setPreUnit(etPreUnit.getText().toString().trim());
        model.setPreNumber(etPreNumber.getText().toString().trim());
        model.setPreName(etPreName.getText().toString().trim());
        model.setPreMobile(etPreMobile.getText().toString().trim());
        model.setLastUnit(etLastUnit.getText().toString().trim());
        model.setLastNumber(etLastNumber.getText().toString().trim());
        model.setLastName(etLastName.getText().toString().trim());
        model.setLastMobile(etLastMobile.getText().toString().trim());
        model.setTool(etTool.getText().toString().trim());
        model.setCompanyId(MyApplication.getCompanyId());
        // The stored user id must be a numeric string, or parseInt throws.
        model.setCreaterId(Integer.parseInt(MyApplication.getUserId_2()));

        restService.getService().saveHandOver(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        ShowToast.show(HandOverActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        ResponseBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception e) {
                            ShowToast.show(HandOverActivity.this, "数据错误");
                            return;
                        }
                        // Only code 200 counts as success. The screen closes only then, so a
                        // failed submit can be retried.
                        if (bean.getCode() != 200) {
                            ShowToast.show(HandOverActivity.this, bean.getMessage());
                            return;
                        }
                        ShowToast.show(HandOverActivity.this, "交接成功");
                        finish();
                    }
                });
    }
}
