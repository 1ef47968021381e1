/*
 * Fills the calendar page's to-do list, one row per WorkStatusBean.DataBean, showing a parent
 * name, an item name and a zero-padded month.day date. Rows are recycled: a fresh row is inflated
 * from work_iteam and gets a ButterKnife-bound ViewHolder stored in its tag, and a reused row
 * hands that holder back. The list passed in is kept, not copied, so changes to it show up on the
 * next redraw.
 */
package welrelia.com.oa.ui.Fragment.adapter.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.calendar.WorkStatusBean;

/**
 * 日历页面待办项目内容适配器
 */

public class WorkStatusAdapter extends BaseAdapter{

    private Context context;
    private List<WorkStatusBean.DataBean> dataBeanList;

    public WorkStatusAdapter(Context context,List<WorkStatusBean.DataBean> dataBeanList){
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return dataBeanList!=null?dataBeanList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return dataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable if the list changes order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a brand-new row is inflated and bound; a recycled row already carries its holder in
        // its tag, set just below.
        if (view == null){
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.work_iteam,viewGroup,false);
            holder = new WorkStatusAdapter.ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (WorkStatusAdapter.ViewHolder) view.getTag();
        }
        WorkStatusBean.DataBean dataBean = dataBeanList.get(i);
        // Month and day arrive as strings, and parseInt throws NumberFormatException unless each
        // holds a plain integer.
        int mouth = Integer.parseInt(dataBean.getMonth());
        int day = Integer.parseInt(dataBean.getDay());

        // 月和日不足两位时补0，显示为 MM.dd
        if (mouth < 10){
            if (day < 10){
                // Example: month "3" and day "7" give "03.07", month "3" and day "15" give
                // "03.15", and month "11" and day "25" give "11.25" on the last branch.
                holder.tvTime.setText("0"+dataBean.getMonth()+".0"+dataBean.getDay());
            }else {
                holder.tvTime.setText("0"+dataBean.getMonth()+"."+dataBean.getDay());
            }
        }else {
            if (day < 10){
                holder.tvTime.setText(dataBean.getMonth()+".0"+dataBean.getDay());
            }else {
                holder.tvTime.setText(dataBean.getMonth()+"."+dataBean.getDay());
            }
        }

        holder.tvWorkName.setText(dataBean.getName());
        holder.tvWorkPname.setText(dataBean.getP_name());

        return view;
    }
    /**
     * The fields are package-visible because the binding class assigns them directly; the
     * constructor binds them once per inflated row.
     */
    static class ViewHolder{
        @BindView(R.id.tv_work_pname)
        TextView tvWorkPname;
        @BindView(R.id.tv_work_name)
        TextView tvWorkName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
