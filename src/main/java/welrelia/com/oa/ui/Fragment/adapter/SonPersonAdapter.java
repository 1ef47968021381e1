/*
 * Shows each subordinate's daily report as a row with the name and two punch labels, one for
 * begin_status and one for end_status. Each status code maps to a fixed text and colour.
 * ButterKnife fills the ViewHolder through SonPersonAdapter$ViewHolder_ViewBinding, and the holder
 * is stored in the row's tag so recycled rows skip the lookup.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.calendar.OrgDayMesBean;

public class SonPersonAdapter extends BaseAdapter {
    private Context context;
    private List<OrgDayMesBean.DataBean.SonBean.ReportBean> son;
    public SonPersonAdapter(Context context, List<OrgDayMesBean.DataBean.SonBean.ReportBean> son) {
        this.context = context;
        this.son = son;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list; getItem and getView are only called for positions below
        // this count, so they never touch the null list.
        return son != null ? son.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return son.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            // Inflating against the parent without attaching keeps the layout params defined in
            // the row layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_child_son,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        OrgDayMesBean.DataBean.SonBean.ReportBean reportBean = son.get(position);
        viewHolder.sonName.setText(reportBean.getName());
        //下属上班签到状态
        if (reportBean.getBegin_status() == 0) {
            viewHolder.sonShangban.setTextColor(Color.parseColor("#888888"));
            viewHolder.sonShangban.setText("未打卡");
        } else if (reportBean.getBegin_status() > 0) {
            if (reportBean.getBegin_status() == 1) {
                viewHolder.sonShangban.setTextColor(Color.parseColor("#12c780"));
                viewHolder.sonShangban.setText("正常");
            }
            if (reportBean.getBegin_status() == 2) {
                viewHolder.sonShangban.setTextColor(Color.parseColor("#a69ee7"));
                viewHolder.sonShangban.setText("迟到");
            }
            if (reportBean.getBegin_status() == 3) {
                viewHolder.sonShangban.setTextColor(Color.parseColor("#a69ee7"));
                viewHolder.sonShangban.setText("早退");
            }
            if (reportBean.getBegin_status() == 6) {
                viewHolder.sonShangban.setTextColor(Color.parseColor("#7db6ed"));
                viewHolder.sonShangban.setText("请假");
            }
            if (reportBean.getBegin_status() == 5) {
                viewHolder.sonShangban.setTextColor(Color.parseColor("#df5d5f"));
                viewHolder.sonShangban.setText("旷工");
            }
        }
        //下属下班签到状态
        if (reportBean.getEnd_status() == 0) {
            viewHolder.sonXiaban.setTextColor(Color.parseColor("#888888"));
            viewHolder.sonXiaban.setText("未打卡");
        } else if (reportBean.getEnd_status() > 0) {
            if (reportBean.getEnd_status() == 1) {
                viewHolder.sonXiaban.setTextColor(Color.parseColor("#12c780"));
                viewHolder.sonXiaban.setText("正常");
            }
            if (reportBean.getEnd_status() == 2) {
                viewHolder.sonXiaban.setTextColor(Color.parseColor("#a69ee7"));
                viewHolder.sonXiaban.setText("迟到");
            }
            if (reportBean.getEnd_status() == 3) {
                viewHolder.sonXiaban.setTextColor(Color.parseColor("#a69ee7"));
                viewHolder.sonXiaban.setText("早退");
            }
            if (reportBean.getEnd_status() == 6) {
                viewHolder.sonXiaban.setTextColor(Color.parseColor("#7db6ed"));
                viewHolder.sonXiaban.setText("请假");
            }
            if (reportBean.getEnd_status() == 5) {
                viewHolder.sonXiaban.setTextColor(Color.parseColor("#df5d5f"));
                viewHolder.sonXiaban.setText("旷工");
            }
        }
        return convertView;
    }
    /**
     * Holds the three TextViews of calendar_child_son and is built once per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.son_name)
        TextView sonName;
        @BindView(R.id.son_xiaban)
        TextView sonXiaban;
        @BindView(R.id.son_shangban)
        TextView sonShangban;

        /**
         * Binding runs in the constructor, so the fields are filled before getView reads them.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
