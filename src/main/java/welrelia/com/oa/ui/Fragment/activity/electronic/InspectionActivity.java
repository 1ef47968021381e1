/*
 * Shows a page from the OA server in a WebView and turns taps on links with custom URL schemes
 * into native screens. initData sets the title bar, hides the error area, and enables JavaScript,
 * DOM storage and zoom. It then loads the start page and installs a WebViewClient that maps each
 * recognised scheme to an activity, starting it and closing this one. A reload button loads the
 * start page again, the back key closes the screen, and onResume and onPause report the session to
 * the Umeng analytics agent.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.NewCommunicationActivity;
import welrelia.com.oa.utils.ShowToast;

public class InspectionActivity extends BaseActivity {


    private View v;
    Button btn;
    LinearLayout llyerror;

    /**
     * Filled by InspectionActivity_ViewBinding; initData dereferences it straight away, so binding
     * has to happen before initData runs.
     */
    @BindView(R.id.webview)
    WebView webview;


    @Override
    protected int initContentView() {

        return R.layout.activity_inspection;
    }


    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("电子督察");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llyerror=(LinearLayout)findViewById(R.id.llyerror);
        btn=(Button) findViewById(R.id.btn_load);
        v=View.inflate(InspectionActivity.this, R.layout.error_item,null);
        v.setVisibility(View.GONE);
        llyerror.setVisibility(View.GONE);
        // The settings are applied before loadUrl, so the first page already runs with JavaScript,
        // DOM storage and zoom enabled.
        WebSettings settings=webview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);//放大缩小
        webview.loadUrl("http://oa.example/index.php?s=/App/work/overseer");

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                String scheme=Uri.parse(url).getScheme();
                if(TextUtils.equals("attendance",scheme)){//考勤
                    startActivity(new Intent(InspectionActivity.this, AttendanceActivity.class));
                    finish();
                    return true;
                }else if(TextUtils.equals(scheme,"ledger")){//工作台账
                    Intent intent=new Intent(InspectionActivity.this, LedgerActivity.class);
                    // LedgerActivity gets only the type extra, with the value inspect.
                    intent.putExtra("type","inspect");
                    startActivity(intent);
                    finish();
                    return true;
                }else if(TextUtils.equals(scheme,"work")){//督察工作
                    Intent intent=new Intent(InspectionActivity.this, NewCommunicationActivity.class);
                    // NewCommunicationActivity is opened with showSelect false and a type text as
                    // extras.
                    intent.putExtra("showSelect",false);
                    intent.putExtra("type","检查工作");
                    startActivity(intent);
                    finish();
                    return true;
                }else if(TextUtils.equals(scheme,"zhagang")){//扎岗
                    startActivity(new Intent(InspectionActivity.this, RoundsActivity.class));
                    finish();
                    return true;
                }else if(TextUtils.equals(scheme,"analysis")){
                    startActivity(new Intent(InspectionActivity.this, AnalysisActivity.class));
                    finish();
                    return true;
                }else if(TextUtils.equals(scheme,"aggregat")){//采集
                    startActivity(new Intent(InspectionActivity.this, AggregateActivity.class));
                    finish();
                    return true;
                }else if(TextUtils.equals(scheme,"work")){//轨迹分析，与上面的 work 分支条件相同，不会执行
                    Intent intent=new Intent(InspectionActivity.this, NewCommunicationActivity.class);
                    intent.putExtra("showSelect",false);
                    intent.putExtra("type","轨迹分析");
                    startActivity(intent);
                    finish();
                    return true;
                }
                // URLs with unlisted schemes end here, already loaded above; returning true keeps
                // the WebView from loading them a second time.
                return true;
            }
        });
        // The retry button shows a toast and loads the same start URL again.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowToast.show(InspectionActivity.this,"进来了");
                webview.loadUrl("http://oa.example/index.php?s=/App/work/overseer");
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly instead of stepping back through the WebView's page
        // history.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng's onResume and onPause calls are paired per activity, so the agent can time each
        // visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
