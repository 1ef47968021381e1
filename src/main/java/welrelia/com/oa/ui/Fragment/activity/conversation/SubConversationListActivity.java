package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;

/**
 * 融云聚合会话列表（rong://包名/subconversationlist?type=...），列表由融云的 SubConversationListFragment 填充
 */
public class SubConversationListActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_conversation_list);
        ButterKnife.bind(this);
        MyApplication.add(this);
        ivBack.setVisibility(View.VISIBLE);
        tvSelect.setVisibility(View.GONE);
        Uri uri = getIntent().getData();
        String type = uri == null ? null : uri.getQueryParameter("type");
        if ("group".equals(type)) {
            tvTitle.setText("群组消息");
        } else if ("private".equals(type)) {
            tvTitle.setText("私聊消息");
        } else {
            tvTitle.setText("会话列表");
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
