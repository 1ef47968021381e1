/*
 * Lets the user choose a work-log template and returns it to the calling screen. initData sets up
 * the title bar and list, then requests the template list for the current user and company through
 * RetrofitService; the call runs on an IO thread and its result is handled on the main thread. A
 * reply with code 200 and a non-zero count is shown as a list of titles. Tapping one sends its
 * title and content back with result code RESULT_SELECTED and closes the activity. Network errors,
 * non-200 codes and empty results only show a toast.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.BMapManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.WorkNoteTempleteBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectTempleteActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;

    static String TAG = "SelectTempleteActivity";
    QuickAdapter<WorkNoteTempleteBean.DataBean> adapter;
    List<WorkNoteTempleteBean.DataBean> list = new ArrayList<>();
    private RetrofitService restService;
    /**
     * Result code given to setResult when a template is tapped; the caller compares against it
     * before reading the content and title extras.
     */
    public static int RESULT_SELECTED = 33;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_select_templete;
    }

    @Override
    protected void initData() throws ParseException {
        setTitleText("日志模板");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTvRight.setVisibility(View.GONE);
        LinearLayoutManager mrg = new LinearLayoutManager(BMapManager.getContext());
        mrg.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mrg);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        requestWorkNoteTempleteList();
    }

    private void requestWorkNoteTempleteList() {
        restService = new RetrofitService(Constant.getServerUrl());
        // Integer.parseInt throws if the stored user id is not a plain decimal number, in which
        // case no request is made.
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // subscribeOn moves the HTTP call to the IO scheduler, and observeOn delivers onNext and
        // onError on the main thread, where the toasts and adapter calls must run.
        restService.getService().getWorkNoteTempleteList(UserId, CompanyId)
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
                    public void onError(Throwable error) {
                        // Only logs the message and shows a toast; the list keeps its current
                        // content.
                        LogUtils.e(TAG, error.getMessage());
                        Toast.makeText(SelectTempleteActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        WorkNoteTempleteBean bean = new WorkNoteTempleteBean();
                        // A reply that Gson cannot parse is dropped without any message.
                        try {
                            bean = MyApplication.getGson().fromJson(response, WorkNoteTempleteBean.class);
                        } catch (Exception e) {
                            return;
                        }

                        // Any code other than 200 shows the server's msg text and stops here.
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(SelectTempleteActivity.this, bean.getMsg());
                            return;
                        }
                        // A count of 0 also stops here, so the list from an earlier reply, if any,
                        // stays unchanged.
                        if (bean.getCount() == 0) {
                            ToastUtils.showLong(SelectTempleteActivity.this, "没有公告");
                            return;
                        }
                        // list now points to the reply's data; the first successful reply builds
                        // the adapter around it, and later ones call notifyDataSetChanged on the
                        // existing adapter.
                        list = bean.getData();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new QuickAdapter<WorkNoteTempleteBean.DataBean>(list) {

                                @Override
                                public int getLayoutId(int viewType) {
                                    // Every row uses the same item layout, whatever the view type.
                                    return R.layout.item_worknotetemplete;
                                }

                                @Override
                                public void convert(VH holder, final WorkNoteTempleteBean.DataBean data, int position) {
                                    holder.setText(R.id.tv_Title,data.getTitle());
                                    // Tapping a row puts the template's content and title in the
                                    // result intent under the keys content and title, then
                                    // finishes.
                                    holder.itemView.setOnClickListener(v -> {
                                        Intent intent=new Intent();
                                        intent.putExtra("content",data.getContent());
                                        intent.putExtra("title",data.getTitle());
                                        setResult(RESULT_SELECTED,intent);
                                        finish();
                                    });
                                }
                            };
                            recyclerView.setAdapter(adapter);
                        }
                    }
                });

    }
}
