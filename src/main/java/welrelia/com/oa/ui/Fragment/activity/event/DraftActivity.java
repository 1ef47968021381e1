/*
 * Draft box screen listing the drafts kept in MyApplication.draftBeanList through DrafAdapter, or
 * showing the empty-state text tvShow when that shared list is empty. onCreate and onResume both
 * check the list size and toggle tvShow against the ListView, so drafts added or removed elsewhere
 * are reflected on return. The only registered click, the back row, finishes the activity.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.dao.DraftModelBean;
import welrelia.com.oa.ui.Fragment.adapter.event.DrafAdapter;
import welrelia.com.oa.ui.Fragment.adapter.event.NewDrafAdapter;

/**
 * 草稿箱
 */
public class DraftActivity extends AppCompatActivity implements View.OnClickListener {
    private static String TAG = "DraftActivity";
    public static final int RESULT_SELECTED = 101;

    private TextView tvTitle;
    private TextView tvShow;
    private ImageView ivBack;
    private RelativeLayout rlBack;
    private List<DraftModelBean> mDestList;

    /**
     * Time in ms when this screen was created, passed to each DrafAdapter built here.
     */
    private long cancelTime;
    private DrafAdapter drafAdapter;
    private NewDrafAdapter newdrafAdapter;
    private ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        MyApplication.add(this);

        cancelTime = System.currentTimeMillis();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvShow = (TextView) findViewById(R.id.tv_show);
        ivBack = (ImageView) findViewById(R.id.iv_back);

        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("草稿");

        rlBack.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.draft_list);

        // With an empty list, tvShow is shown and the ListView hidden without creating an adapter,
        // which leaves drafAdapter null.
        if (MyApplication.draftBeanList.size() == 0) {
            tvShow.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            tvShow.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            drafAdapter = new DrafAdapter(this, cancelTime,tvShow);
            listView.setAdapter(drafAdapter);
            drafAdapter.notifyDataSetChanged();
        }


    }
    @Override
    public void onClick(View v) {
        // Only rlBack is given this listener, so every click here means back.
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (MyApplication.draftBeanList.size() == 0) {
            tvShow.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            tvShow.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // Covers the case where the list was empty in onCreate so no adapter exists yet; later
            // visits reuse it and only notify, since its constructor takes no list.
            if (drafAdapter == null) {
                drafAdapter = new DrafAdapter(this, cancelTime,tvShow);
                listView.setAdapter(drafAdapter);
            }
            drafAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }



}
