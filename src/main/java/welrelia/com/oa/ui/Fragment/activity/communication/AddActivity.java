/*
 * An activity with no setup that returns 0 from initContentView where a layout id is expected.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;

public class AddActivity extends BaseActivity {
    @Override
    protected int initContentView() {
        return 0;
    }

    @Override
    protected void initData() {

    }
}
