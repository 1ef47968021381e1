/*
 * Backs a list view with one row per LocBean, showing name, address and last location time, plus
 * two clickable labels. Each getView inflates loc_adapter_item afresh, fills it, and parses the
 * year, month and day out of the location time string. The tv_call label hands the row's phone, id
 * and name to the hosting CeShiActivity's showpopm. The tv_weizhi label starts TrajectoryActivity
 * for that row's uid on the parsed date.
 */
package welrelia.com.oa.ui.Fragment.adapter.trajectory;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.LocBean;
import welrelia.com.oa.ui.Fragment.activity.CeShiActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import welrelia.com.oa.utils.LogUtils;

public class LocAdapter extends BaseAdapter {
    ArrayList<LocBean> list;
    Context context;
    CeShiActivity activity;
    private String year = "";
    private String month = "";
    private String day = "";
    private String[] data;

    public LocAdapter(CeShiActivity activity, Context context, ArrayList<LocBean> list) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        LogUtils.d("穿过来的" + list.size());
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id keeps pointing at the same item only while the
        // list order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LogUtils.d("测试数据" + list.get(i).getName());
        // A new row is inflated on every call; the view passed in is not reused.
        View view1 = View.inflate(viewGroup.getContext(), R.layout.loc_adapter_item, null);
        TextView tvname = (TextView) view1.findViewById(R.id.loc_tvname);
        TextView tvaddress = (TextView) view1.findViewById(R.id.loc_Addrss);
        TextView tvloctime = (TextView) view1.findViewById(R.id.loc_loc_time);
        TextView tv_call = (TextView) view1.findViewById(R.id.tv_call);
        TextView tv_weizhi = (TextView) view1.findViewById(R.id.tv_weizhi);
        tvname.setText(list.get(i).getName());
        tvaddress.setText("位置:" + list.get(i).getAddres());
        tvloctime.setText("最后定位时间:" + list.get(i).getLoc_time());
        // Splits on "-": a value shaped like yyyy-MM-dd HH:mm:ss gives year, month and "dd
        // HH:mm:ss", and the space split below leaves just dd. Fewer than two dashes throws
        // ArrayIndexOutOfBoundsException, and a null time throws NullPointerException.
        data = list.get(i).getLoc_time().split("-");
        year = data[0];
        month = data[1];
        String dra = data[2];
        String[] dasta2 = dra.split(" ");
        day = dasta2[0];

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity. showpopm(tv_call,list.get(i).getPhone(), list.get(i).getId(),list.get(i).getName());

            }
        });
        // 每一行保留自己的日期，避免点击时用到最后绑定行的日期
        final String itemYear = year;
        final String itemMonth = month;
        final String itemDay = day;
        tv_weizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry the uid, the parsed year, month and day as strings, and online
                // fixed at "1".
                context.startActivity(new Intent(context, TrajectoryActivity.class)
                        .putExtra("uid", list.get(i).getUid())
                        .putExtra("nian", itemYear)
                        .putExtra("yue", itemMonth)
                        .putExtra("day", itemDay)
                        .putExtra("online","1")
                );
            }
        });
        return view1;
    }
}
