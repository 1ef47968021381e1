package welrelia.com.oa.ui.Fragment.activity.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

// Screen whose layout carries its own toolbar: sets the layout, binds the views, then calls initData
public abstract class BaseExActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }
}
