/*
 * Feeds a RecyclerView one row per HisTrajectoryinfo.DataBean, showing the entry's month and day,
 * its mileage, and a colored label picked from its status code. Rows are inflated from
 * historicaltrajectory_item, and their views are looked up once in MyViewHolder and then filled on
 * each bind. A click listener registered through setOnItemListener is attached to the row's
 * his_rly layout during binding, so it must be set before rows bind for them to get it.
 */
package welrelia.com.oa.ui.Fragment.adapter.trajectory;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.HisTrajectoryinfo;

public class HistoricalTrajectory extends RecyclerView.Adapter<HistoricalTrajectory.MyViewHolder> {
    private OnItemListener listener;
    private OnLongItemListener onLongItemListener;

    /**
     * Held by reference, not copied, so edits the caller makes to this list appear here once
     * RecyclerView is notified; getItemCount and every bind index straight into it.
     */
    ArrayList<HisTrajectoryinfo.DataBean> list;
    public HistoricalTrajectory(ArrayList<HisTrajectoryinfo.DataBean> list ){
        this.list=list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(  ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.historicaltrajectory_item, null);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, int position) {
        // Builds the text as month, 月, day, 日, so a month M and day D show as "M月D日"; the mileage
        // below gets 公里 appended the same way.
        holder.tvstime.setText(list.get(position).getMonth()+"月"+list.get(position).getDay()+"日");


        holder.tvmileage.setText(list.get(position).getMileage()+"公里");
        // getStatus must be non-null or equals throws. Codes "1", "2" and "3" each set their own
        // label and RGB color; any other value sets neither, so the TextView keeps whatever it
        // last held.
        if (list.get(position).getStatus().equals("1")) {
            holder.tvhis.setText("轨迹正常");
            holder.tvhis.setTextColor(Color.rgb(101,173,110));
        } else if (list.get(position).getStatus().equals("2")) {
            holder.tvhis.setText("轨迹异常");
            holder.tvhis.setTextColor(Color.rgb(248,150,163));
        } else if (list.get(position).getStatus().equals("3")) {
            holder.tvhis.setText("未定位");
            holder.tvhis.setTextColor(Color.rgb(126,139,147));
        }

        // The handler is attached only when a listener exists at bind time, and it reports the
        // position this row had when it was bound.
        if (listener != null){

            holder.rly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvstime;
        TextView tvendtiem;
        TextView tvmileage;
        TextView tvhis;
        RelativeLayout  rly;
        public MyViewHolder( View view) {
            super(view);
            tvstime= (TextView) view.findViewById(R.id.sttime);
            tvendtiem= (TextView) view.findViewById(R.id.endtime);
            tvmileage= (TextView) view.findViewById(R.id.mileage);
            tvhis= (TextView) view.findViewById(R.id.his);
            rly= (RelativeLayout) view.findViewById(R.id.his_rly);
        }
    }
    /**
     * 设置item的点击事件监听的方法
     * @param onItemListener 点击事件的监听者
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.listener = onItemListener;
    }



    /**
     * 设置item的长按事件监听的方法
     * @param onLongItemListener 长按事件的监听者
     */
    public void setOnLongItemListener(OnLongItemListener onLongItemListener) {
        this.onLongItemListener = onLongItemListener;
    }
    /**
     * item的点击事件接口
     */
    public interface OnItemListener {
        void onClick(View v, int position);
    }
    /**
     * item的长按事件接口
     */
    public interface OnLongItemListener {
        void onClick(View v, int position);
    }
}
