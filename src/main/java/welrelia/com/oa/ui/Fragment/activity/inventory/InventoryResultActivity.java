package welrelia.com.oa.ui.Fragment.activity.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.inventory.ResultBean;
import welrelia.com.oa.ui.Fragment.adapter.inventory.InventoryDataListAdapter;

/**
 * 盘查结果选择：点中一项返回盘查上报
 */
public class InventoryResultActivity extends AppCompatActivity {
    /**
     * 返回给盘查上报的结果码
     */
    public static final int RESULT_INVENTORYRESULT = 4;
    private List<ResultBean.DataBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_result);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ListView lvResult = (ListView) findViewById(R.id.lv_inventory_result);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("盘查结果");
        mList = (List<ResultBean.DataBean>) getIntent().getSerializableExtra("result");
        lvResult.setAdapter(new InventoryDataListAdapter(this, mList));
        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResultBean.DataBean data = mList.get(position);
                MyApplication.resultDataMap.put("typeID", data);
                returnResult(data);
            }
        });
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult(MyApplication.resultDataMap.get("typeID"));
            }
        });
    }

    /**
     * 返回选中的结果；没有选中的就直接关闭
     */
    private void returnResult(ResultBean.DataBean data) {
        if (data != null && data.getId() != null) {
            Intent intent = new Intent();
            intent.putExtra("resultId", data.getId());
            intent.putExtra("resultName", data.getName());
            setResult(RESULT_INVENTORYRESULT, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult(MyApplication.resultDataMap.get("typeID"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
}
