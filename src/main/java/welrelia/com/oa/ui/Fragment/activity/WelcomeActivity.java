/*
 * Splash screen that decides, after a two-second delay, whether to open the main screen or the
 * login screen. onCreate goes full screen, reads the stored user id, name and sex from
 * MyApplication and logs them, then posts a delayed task. A stored id that is non-empty and not
 * "0" leads to MainActivity and a RongIM connection using the stored token. Any other id leads to
 * LoginActivity. The splash activity finishes in both cases. onResume and onPause report the
 * session to the analytics agent.
 */
package welrelia.com.oa.ui.Fragment.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ToastUtils;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Created while the activity is being constructed on the main thread, so the posted task runs
     * on the UI thread.
     */
    private Handler handler = new Handler();
    private String mUserID;
    private static final String TAG = WelcomeActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int FULL_SCREEN = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(FULL_SCREEN, FULL_SCREEN);
        setContentView(R.layout.activity_welcome);
        // Concatenating with "" turns the numeric id into text; an id of 0 becomes "0", which the
        // check below treats as not logged in.
        mUserID = "" + MyApplication.getUserIdNumber();

        String Name = MyApplication.getUserName();
        String sex = MyApplication.getSex();

        LogUtils.i(TAG, "登录uid----" + mUserID);
        LogUtils.i(TAG, "登录名称----" + Name);
        LogUtils.i(TAG, "登录性别----" + sex);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mUserID) && !mUserID.equals("0")) {
                    Intent mainIntent = new Intent(WelcomeActivity.this, MainActivity.class);
                    WelcomeActivity.this.startActivity(mainIntent);
                    connect(MyApplication.getIMToken());
                    WelcomeActivity.this.finish();
                } else {
                    WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    WelcomeActivity.this.finish();
                }

            }
        }, 2000);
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //链接融云IM
    private void connect(String token) {
        LogUtils.i(TAG, "连接融云IM");
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                ToastUtils.showLong(WelcomeActivity.this, "即时通讯Token过期");
                Log.d(TAG, "连接融云...无效的Token!!!");
            }

            @Override
            public void onSuccess(String userid) {
                ToastUtils.showLong(WelcomeActivity.this, "即时通讯连接成功");
                Log.d(TAG, "--连接融云成功" + userid);
                //设置当前用户信息
                String url = MyApplication.getHeaderUrl();
                // With no stored header URL, the avatar falls back to an android.resource URI that
                // points at a drawable inside this app's own package.
                if (TextUtils.isEmpty(url)) {
                    url = "android.resource://" + getApplicationContext().getPackageName() + "/2131232002";
                }

                // The id and name here come from preferences, with empty defaults, rather than
                // from MyApplication.
                String id = PreferenceUtils.getString(WelcomeActivity.this, UserSP.USERID, "");
                String name = PreferenceUtils.getString(WelcomeActivity.this, UserSP.USERNAME, "");

                // Registers the signed-in user's id, name and avatar as the current user for
                // RongIM.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(id, name, Uri.parse(url)));

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showLong(WelcomeActivity.this, "即时通讯连接失败");
                Log.d(TAG, "--连接融云失败 onError: " + errorCode);
            }

        });
    }

}
