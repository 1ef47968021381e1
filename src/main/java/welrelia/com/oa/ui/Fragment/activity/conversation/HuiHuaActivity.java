/*
 * Hosts a RongIM chat screen whose target and title arrive in the launching Intent's data URI. The
 * header's right-hand button depends on the conversation type. onCreate reads the URI, draws a
 * watermark behind the conversation view and wires the header; initview then registers the
 * activity with RongIM as location provider and conversation behaviour listener. For group chats
 * the header opens SeeGroupInfoActivity for a result, and onActivityResult shows a returned group
 * name in the title.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ToastUtils;
import welrelia.com.oa.utils.WaterMarkBg;

public class HuiHuaActivity extends AppCompatActivity implements RongIM.LocationProvider,RongIM.ConversationBehaviorListener{
    private static String TAG = "HuiHuaActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Both come from the URI query parameters targetId and title; targetId is the chat partner or
     * group id passed on to the info screens.
     */
    private String targetId,title;
    /**
     * Latest group name returned by SeeGroupInfoActivity; it stays null until then, and while it
     * is empty the URI title is used instead.
     */
    private String groupname;
    private Conversation.ConversationType conversationType;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

    /***
     * 融云
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_hua);
        ButterKnife.bind(this);

        // Requires a data URI carrying both targetId and title query parameters; a missing
        // parameter yields null, and the toString call then throws.
        Uri uri = getIntent().getData();
        uri.getPathSegments().get(0);
        targetId = uri.getQueryParameter("targetId").toString();
        title = uri.getQueryParameter("title").toString();
        // Watermark text joins department, user name and today's date (pattern yyyy年MM月dd日) with
        // single spaces and is drawn as the conversation view's background.
        String Today = DateWeekUtil.getNowTime("yyyy年MM月dd日");
        String DeptName = MyApplication.getDeptName();
        String UserName = MyApplication.getUserName();
        findViewById(R.id.conversation).setBackground(new WaterMarkBg(DeptName + " "+UserName+" "+Today));
        LogUtils.d(TAG,"融云会话对像："+targetId);
        LogUtils.d(TAG,"融云会话标题："+title);
        MyApplication.add(this);

        tvTitle.setText(title);
        tvSelect.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        // Locale.US keeps the upper-casing independent of the device locale, so a last path
        // segment of "group" becomes GROUP even under a Turkish locale. A segment that matches no
        // ConversationType makes valueOf throw.
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setBackgroundResource(R.drawable.group_portrait_icon);
            rlSelect.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                // Sends the renamed group name once one has come back, else the URI title, and
                // uses request code 100, which onActivityResult checks.
                Intent intent = new Intent(HuiHuaActivity.this, SeeGroupInfoActivity.class);
                    if (TextUtils.isEmpty(groupname)){
                        intent.putExtra("groupName",title);
                    }else{
                        intent.putExtra("groupName",groupname);
                    }
                    intent.putExtra("groupId",targetId);
                    MyApplication.addActivity(HuiHuaActivity.this);
                    startActivityForResult(intent,100);
                }
            });
        }else if (conversationType.equals(Conversation.ConversationType.PRIVATE) | conversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE) | conversationType.equals(Conversation.ConversationType.DISCUSSION)){
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setBackgroundResource(R.drawable.personal_avatar_icon);
            rlSelect.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Private, public-service and discussion chats open the user info screen
                    // without waiting for a result, passing the URI title as the user name.
                    Intent intent = new Intent(HuiHuaActivity.this,SeeUserInfoActivity.class);
                    intent.putExtra("userName",title);
                    intent.putExtra("userId",targetId);
                    startActivity(intent);
                }
            });

        }else{
            // Any other conversation type gets no header action.
            ivSelect.setVisibility(View.GONE);
            rlSelect.setClickable(false);
        }
        initview();
    }

    /**
     *  融云
     */
    private void initview(){
        //设置位置提供者。
        RongIM.setLocationProvider(this);
        //設置融雲會話監聽
        RongIM.setConversationBehaviorListener(this);
    }
    /**
     * 友盟统计页面暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Reports the page pause to Umeng analytics.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the group screen with RESULT_PARTNER updates the title. The name is
        // read under the key groupname, and an empty value restores the URI title.
        if (requestCode==100&&resultCode ==SeeGroupInfoActivity.RESULT_PARTNER){
            groupname = data.getStringExtra("groupname");
            if (TextUtils.isEmpty(groupname)){
                tvTitle.setText(title);
            }else {
                tvTitle.setText(groupname);
            }

        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Only rl_back is routed here. It hides the soft keyboard using the decor view's window
        // token before finishing, so the keyboard does not stay open.
        switch (view.getId()) {
            case R.id.rl_back:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
                break;
        }
    }

    @Override
    public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback callback) {
        // No location is ever supplied: the callback is not invoked, and the user only sees a long
        // toast saying the feature is unavailable.
        ToastUtils.showLong(this,"暂无此功能");
    }

    @Override
    public boolean onMessageClick(Context arg0, View arg1, Message arg2) {
        // Returning false leaves the click to RongIM's default handling; the other behaviour
        // callbacks below do the same.
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context arg0, String arg1) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context arg0, View arg1, Message arg2) {
        return false;
    }

    @Override
    public boolean onUserPortraitClick(Context arg0, Conversation.ConversationType arg1, UserInfo arg2) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context arg0, Conversation.ConversationType arg1, UserInfo arg2) {
        return false;
    }
}
