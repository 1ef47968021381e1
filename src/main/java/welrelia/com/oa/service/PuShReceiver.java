package welrelia.com.oa.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import welrelia.com.oa.utils.PreferenceUtils;

// Badge broadcasts XINFTAI.qingjia / tongzhi / task: hands the WORK and type extras and the badge count kept in the
// int prefs (请假 "tuisong_num", 通知公告 "tongzhi_num", 任务 "task") to the registered screen
public class PuShReceiver extends BroadcastReceiver {
    private Message message;

    public interface Message {
        void getMsg(String work, String type, int num);
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        String key;
        if ("请假".equals(type)) {
            key = "tuisong_num";
        } else if ("通知公告".equals(type)) {
            key = "tongzhi_num";
        } else if ("任务".equals(type)) {
            key = "task";
        } else {
            return;
        }
        if (message != null) {
            message.getMsg(intent.getStringExtra("WORK"), type, PreferenceUtils.getInt(context, key));
        }
    }
}
