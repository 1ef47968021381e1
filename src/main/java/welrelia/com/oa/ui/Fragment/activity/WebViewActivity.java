package welrelia.com.oa.ui.Fragment.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;

/**
 * 打开带链接的通报（extras：url、title、position）；返回 27 让列表把该条改为已读
 */
public class WebViewActivity extends BaseActivity {
    public static final int RESULT_READED = 27;
    private WebView webView;

    @Override
    protected int initContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText(getIntent().getStringExtra("title"));
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setResult(RESULT_READED, new Intent().putExtra(TransfParams.POSITION, getIntent().getIntExtra(TransfParams.POSITION, 0)));
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
