package welrelia.com.oa.ui.Fragment.activity.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;

import butterknife.ButterKnife;
import welrelia.com.oa.R;
import welrelia.com.oa.utils.LogUtils;

// Screen with the common title bar (back image and word, title, right text) above the subclass's layout
public abstract class BaseActivity extends AppCompatActivity {
    private TextView mTitle;
    private TextView mLeft;
    private TextView mRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mTitle = (TextView) findViewById(R.id.title_tv_title);
        mLeft = (TextView) findViewById(R.id.title_tv_left);
        mRight = (TextView) findViewById(R.id.title_tv_right);
        getLayoutInflater().inflate(initContentView(), (ViewGroup) findViewById(R.id.base_content), true);
        ButterKnife.bind(this);
        try {
            initData();
        } catch (ParseException e) {
            LogUtils.e(getClass().getSimpleName(), e);
        }
    }

    protected abstract int initContentView();

    protected abstract void initData() throws ParseException;

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setTitleLeft(int resId, View.OnClickListener listener) {
        mLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mLeft.setText("返回");
        mLeft.setOnClickListener(listener);
    }

    public void setTitleRight(String text, View.OnClickListener listener) {
        mRight.setText(text);
        mRight.setOnClickListener(listener);
    }
}
