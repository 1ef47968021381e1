/*
 * Shows the event templates stored in the LitePal database as a list and lets the user pick one,
 * open one in the editor, or add a new one. initData loads all EventModel rows, builds a
 * ModelAdapter over them, and wires the title buttons, the refresh layout, the row clicks and the
 * add button. onResume reloads the rows and rebuilds the adapter each time the screen comes back.
 * The list field and the adapter are always replaced together, so a clicked position indexes the
 * same rows the adapter shows. A picked template goes back to the caller in the result intent
 * under the "EventModel" key.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.dao.EventModel;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.event.ModelAdapter;
import welrelia.com.oa.view.NoScrollListView;

import org.litepal.crud.DataSupport;

public class EventModelListActivity extends BaseActivity {

    @BindView(R.id.event_model)
    NoScrollListView eventModel;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.ll_add_event_model)
    LinearLayout llAddEventModel;
    private List<EventModel> list;
    private ModelAdapter adapter;
    private ModelAdapter.OnItemListener itemListener;
    /**
     * Passed to every new ModelAdapter; it is true only after the right title button is tapped in
     * its first state, until it is tapped again.
     */
    boolean editMode;
    /**
     * Right title text view, found directly by id; the click handler reads its text as the
     * edit-state flag.
     */
    private TextView tv1;

    @Override
    protected int initContentView() {
        return R.layout.activity_event_model_list;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initData() {
        list = DataSupport.findAll(EventModel.class);
        editMode = false;
        tv1=(TextView) findViewById(R.id.title_tv_right);
        Drawable drawable = getResources().getDrawable(R.drawable.edit_icon);
        // setCompoundDrawables draws using the drawable's own bounds, so they are first set to its
        // minimum size; the same step is repeated at each icon swap below.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv1.setCompoundDrawablePadding(5);
        tv1.setCompoundDrawables(drawable, null, null, null);
        setTitleText("事件模板");
        setTitleRight("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label picks the branch. The first state reloads the list with edit mode on,
                // attaches the listener that opens the editor, and then switches the label and
                // icon. The second state reloads the list with edit mode off.
                if (tv1.getText().equals("编辑")){
                    editMode = true;
                    list = DataSupport.findAll(EventModel.class);
                    adapter = new ModelAdapter(list, EventModelListActivity.this, editMode);
                    adapter.setOnItemListener(itemListener);
                    eventModel.setAdapter(adapter);
                    tv1.setText("完成");
                    Drawable drawable = getResources().getDrawable(R.drawable.carry_out_icon_2x);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv1.setCompoundDrawablePadding(5);
                    tv1.setCompoundDrawables(drawable, null, null, null);
                }
                else if (tv1.getText().equals("完成")){
                    editMode = false;
                    tv1.setText("编辑");
                    list = DataSupport.findAll(EventModel.class);
                    adapter = new ModelAdapter(list, EventModelListActivity.this, editMode);
                    eventModel.setAdapter(adapter);
                    Drawable drawable = getResources().getDrawable(R.drawable.edit_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv1.setCompoundDrawablePadding(5);
                    tv1.setCompoundDrawables(drawable, null, null, null);
                }
            }
        });
        // The left title button closes the screen with result code 0 and a null template, while
        // the hardware back key uses code 7.
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("EventModel",(Serializable)null);
                setResult(0,intent);
                finish();
            }
        });

        SinaRefreshView headerView=new SinaRefreshView(this);

        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        // Pull-to-refresh and load-more leave the data untouched; each only closes its indicator
        // after a 2000 ms delay posted on a new Handler.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        adapter = new ModelAdapter(list, this, editMode);
        eventModel.setAdapter(adapter);



        eventModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row returns that template with result code 7 and closes the list.
                EventModel eventModel=list.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("EventModel", eventModel);
                    setResult(7, intent);
                    finish();
            }
        });

        initEvent();

        // The listener is kept in a field so adapters rebuilt later, in onResume and in edit mode,
        // can reuse it. It opens the editor for the row, passing the row's id and model, with
        // request code 0.
        adapter.setOnItemListener(itemListener = new ModelAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int position) {
                EventModel eventModel=list.get(position);
                startActivityForResult(new Intent(EventModelListActivity.this,EventModelActivity.class).putExtra("id",list.get(position).getId()).putExtra("EventModel",eventModel),0);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads the rows whenever the screen returns, so changes from the editor, including a
        // template added through the button, show up in the list.
        list = DataSupport.findAll(EventModel.class);
        adapter = new ModelAdapter(list, this, editMode);
        adapter.setOnItemListener(itemListener);
        eventModel.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==7&&data!=null){
            list = DataSupport.findAll(EventModel.class);
            adapter = new ModelAdapter(list, this, editMode);
            eventModel.setAdapter(adapter);
        }
    }

    private void initEvent() {
        llAddEventModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor without expecting a result; -1 is the id this screen sends for
                // a new template.
                startActivity(new Intent(EventModelListActivity.this, EventModelActivity.class).putExtra("id", -1));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCo, KeyEvent event) {
        // The back key returns code 7 with a null template, then returns false so the default back
        // handling does not also run after finish.
        if(keyCo == KeyEvent.KEYCODE_BACK)
        {
            Intent intent=new Intent();
            intent.putExtra("EventModel",(Serializable)null);
            setResult(7,intent);
            finish();
            return false;//不执行父类点击事件
        }
        return super.onKeyDown(keyCo, event);//继续执行父类其他点击事件
    }
}
