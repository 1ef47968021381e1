/*
 * Runs the new-message reminder settings. initData finds five switches and sets each from a saved
 * boolean preference, defaulting to on when nothing is saved. It then attaches listeners that
 * write each toggle back to preferences at once, so there is no separate save step. Analytics
 * hooks mark the screen as paused and resumed.
 */
package welrelia.com.oa.ui.Fragment.activity.setting;

import android.view.View;
import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.PreferenceUtils;

/**
 * 消息提醒界面*/
public class MessageReminderActivity extends BaseActivity {

    /**
     * Filled in initData. The casts require these ids to be SwitchButton views in the layout.
     */
    private SwitchButton btn_msg,btn_event,btn_enclosure,btn_voice,btn_vibration;
    @Override
    protected int initContentView() {
        return R.layout.activity_message_reminder;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("新消息提醒");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_msg=(SwitchButton)findViewById(R.id.msg_swbtn);
        btn_event=(SwitchButton)findViewById(R.id.bigevent_swibtn);
        btn_enclosure=(SwitchButton)findViewById(R.id.enclosure_swibtn);
        btn_voice=(SwitchButton)findViewById(R.id.voice_swibtn);
        btn_vibration=(SwitchButton)findViewById(R.id.vibration_swibtn);

       //按保存的设置显示开关
        btn_msg.setChecked(PreferenceUtils.getBoolean(this,"ISREMIND" ,true));
        // The first time the screen opens, nothing is saved, so every switch starts checked.
        btn_event.setChecked(PreferenceUtils.getBoolean(this,"ISEVENT",true));
        btn_enclosure.setChecked(PreferenceUtils.getBoolean(this,"ISENCLOUSURE",true));
        btn_voice.setChecked(PreferenceUtils.getBoolean(this,"ISVOICE",true));
        btn_vibration.setChecked(PreferenceUtils.getBoolean(this,"ISVOICE",true));
        // Listeners are attached only after the initial setChecked calls, so loading the saved
        // state does not write it straight back.
        btn_msg.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the switch's new state, stored under the same key that initData reads on
                // the next visit.
                PreferenceUtils.setBoolean(MessageReminderActivity.this,"ISREMIND" ,b);
            }
        });
        btn_event.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same pattern as the message switch, using the "ISEVENT" key.
                PreferenceUtils.setBoolean(MessageReminderActivity.this,"ISEVENT",b);
            }
        });
        btn_enclosure.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The key is spelled "ISENCLOUSURE" here and in initData, and the two must match
                // for the setting to persist.
                PreferenceUtils.setBoolean(MessageReminderActivity.this,"ISENCLOUSURE",b);
            }
        });
        btn_voice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferenceUtils.setBoolean(MessageReminderActivity.this,"ISVOICE",b);
            }
        });
        btn_vibration.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This listener writes the "ISVOICE" key, the same key read for this switch above.
                PreferenceUtils.setBoolean(MessageReminderActivity.this,"ISVOICE",b);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are paired with the activity lifecycle callbacks.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
