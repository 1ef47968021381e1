package welrelia.com.oa.ui.Fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.AggregateInfo;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;

/**
 * 脱岗详情: 列表自己取所点那一行的那天、那个人的脱岗记录 (App/Work/leavePosrHistory)
 */
public class AggregateDateAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<AggregateInfo.DataBean> list = new ArrayList<>();

    public AggregateDateAdapter(Context context, String day, String suid) {
        this.context = context;
        request(day, suid);
    }

    private void request(String day, String suid) {
        String url = "http://api.example/index.php?s=/App/Work/leavePosrHistory/day/" + day + "/suid/" + suid
                + "/uid/" + PreferenceUtils.getString(context, UserSP.USERID, "")
                + "/team/" + PreferenceUtils.getString(context, PreferenceUtils.getString(context, UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("AggregateDateAdapter", e.toString());
            }

            @Override
            public void onResponse(String response) {
                AggregateInfo aggregateInfo = MyApplication.getGson().fromJson(response, AggregateInfo.class);
                if (aggregateInfo != null && aggregateInfo.getResult() == 1 && aggregateInfo.getData() != null) {
                    list.clear();
                    list.addAll(aggregateInfo.getData());
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.agg_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tvagganme)).setText(list.get(position).getName());
        ((TextView) convertView.findViewById(R.id.tvaggtg)).setText("脱岗");
        return convertView;
    }
}
