/*
 * Renders trajectory entries as a RecyclerView list, one Trajectorydateinfo.DataBean per row.
 * Every row inflates the same trajectory_adapater layout, which holds eight panels, and
 * onBindViewHolder uses the item's type string, "1" through "8", to show one panel and fill its
 * time, caption and address views. MyViewHolder looks all the panels and text views up once per
 * inflated row. Two click targets, ll_event_click and the pancha panel, open
 * NewEventDetailsActivity for the item's event id, passing type "1" or "2" respectively.
 */
package welrelia.com.oa.ui.Fragment.adapter.trajectory;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.Trajectorydateinfo;
import welrelia.com.oa.ui.Fragment.activity.NewEventDetailsActivity;

public class TrajectoryAdapter extends RecyclerView.Adapter<TrajectoryAdapter.MyViewHolder> {

    /**
     * Kept by reference; getItemCount and each bind read it directly, so changes to the caller's
     * list need a RecyclerView notify call before they show.
     */
    ArrayList<Trajectorydateinfo.DataBean> list;
    /**
     * Used to start NewEventDetailsActivity from the row click handlers.
     */
    Context context;
    public TrajectoryAdapter(ArrayList<Trajectorydateinfo.DataBean> list, Context context){
        this.list = list;
        this.context=context;
    }
    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Each holder gets the full layout with all eight panels; panels that don't apply are
        // hidden with GONE rather than removed.
        View view = View.inflate(parent.getContext(), R.layout.trajectory_adapater, null);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, final int position) {
        // The type checks are separate ifs, but each compares against a distinct literal, so at
        // most one matches. Each branch sets the visibility of all eight panels, leaving exactly
        // one visible, so a recycled holder shows no panel left over from its previous item.
        // getType must be non-null, and a type outside "1" to "8" changes no views, so the holder
        // shows what it was last bound with.
        if (list.get(position).getType().equals("2")){
            holder.pancha.setVisibility(View.GONE);
            holder. neweventlly1.setVisibility(View.GONE);
            holder.xiaban.setVisibility(View.GONE);
            holder. shangban.setVisibility(View.GONE);
            holder.wuguijilly.setVisibility(View.GONE);
            holder.zhoongdian.setVisibility(View.GONE);
            holder.neweventlly.setVisibility(View.VISIBLE);
            holder.llyqidian.setVisibility(View.GONE);
            // The time goes to envttvtime and also to eventup with " 事件上报" appended; the address
            // is shown as received.
            holder.envttvtime.setText(list.get(position).getCtime());
            holder.eventup.setText(list.get(position).getCtime()+" 事件上报");
            holder.evend_addre.setText(list.get(position).getAddress());
        }
        // Shows the llyqidian panel with the time in tvqitime and the address, or a placeholder,
        // in tvqidianweizhi.
        if (list.get(position).getType().equals("1")){
            holder.pancha.setVisibility(View.GONE);
            holder. neweventlly1.setVisibility(View.GONE);
            holder.xiaban.setVisibility(View.GONE);
            holder. shangban.setVisibility(View.GONE);
            holder.wuguijilly.setVisibility(View.GONE);
            holder.zhoongdian.setVisibility(View.GONE);
            holder.neweventlly.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.VISIBLE);
            holder.tvqitime.setText(list.get(position).getCtime());
            // The address counts as missing when null, empty, or the literal text "null"; for
            // example, an address of "null" shows 暂无.
            if (!TextUtils.isEmpty(list.get(position).getAddress())&&list.get(position).getAddress()!= null &&!list.get(position).getAddress().equals("null")) {
                holder.tvqidianweizhi.setText(list.get(position).getAddress());

            } else  {
                holder.tvqidianweizhi.setText("暂无");
            }

        }
        // Shows the shangban panel: sbtime gets the time, sbz the address, and sb the time
        // followed by " 上班打卡".
        if (list.get(position).getType().equals("4")){
            holder.pancha.setVisibility(View.GONE);
            holder. neweventlly1.setVisibility(View.GONE);
            holder.xiaban.setVisibility(View.GONE);
            holder. shangban.setVisibility(View.VISIBLE);
            holder.wuguijilly.setVisibility(View.GONE);
            holder.zhoongdian.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder.neweventlly.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder. sbtime.setText(list.get(position).getCtime());
            holder.sbz.setText(list.get(position).getAddress());
            holder.sb.setText(list.get(position).getCtime()+" 上班打卡");
        }
        // Shows the xiaban panel, with the time in xbtime, the address in xbz, and the time plus "
        // 下班打卡" in xb.
        if (list.get(position).getType().equals("5")){
            holder.pancha.setVisibility(View.GONE);
            holder. neweventlly1.setVisibility(View.GONE);
            holder.  xiaban.setVisibility(View.VISIBLE);
            holder. shangban.setVisibility(View.GONE);
            holder.wuguijilly.setVisibility(View.GONE);
            holder.zhoongdian.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder.neweventlly.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder. xb.setText(list.get(position).getCtime()+" 下班打卡");
            holder.xbtime.setText(list.get(position).getCtime());
            holder.xbz.setText(list.get(position).getAddress());
        }
        // Shows the zhoongdian panel, with only the time in ztime and the address in zdz; no
        // caption text is set.
        if (list.get(position).getType().equals("6")){
            holder.pancha.setVisibility(View.GONE);
            holder. neweventlly1.setVisibility(View.GONE);
            holder.xiaban.setVisibility(View.GONE);
            holder. shangban.setVisibility(View.GONE);
            holder.wuguijilly.setVisibility(View.GONE);
            holder.zhoongdian.setVisibility(View.VISIBLE);
            holder.llyqidian.setVisibility(View.GONE);
            holder.neweventlly.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder.  ztime.setText(list.get(position).getCtime());
            holder. zdz.setText(list.get(position).getAddress());
        }
        // Shows the wuguijilly panel; this type writes no address, only the time and the fixed
        // label 无轨迹.
        if (list.get(position).getType().equals("7")){
            holder.llyqidian.setVisibility(View.GONE);
            holder.pancha.setVisibility(View.GONE);

            holder. neweventlly1.setVisibility(View.GONE);
            holder.xiaban.setVisibility(View.GONE);
            holder. shangban.setVisibility(View.GONE);
            holder.wuguijilly.setVisibility(View.VISIBLE);
            holder.zhoongdian.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder.neweventlly.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder.time.setText(list.get(position).getCtime());
            holder.wuguiji.setText("无轨迹");

        }
        // Shows the neweventlly1 panel, with the time in tltime and a cleaned address in tl.
        if (list.get(position).getType().equals("3")){
            holder.pancha.setVisibility(View.GONE);
            holder. neweventlly1.setVisibility(View.VISIBLE);
            holder.xiaban.setVisibility(View.GONE);
            holder. shangban.setVisibility(View.GONE);
            holder.wuguijilly.setVisibility(View.GONE);
            holder.zhoongdian.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder.neweventlly.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder. tltime.setText(list.get(position).getCtime());
            // A null address becomes "" so the replace calls can't throw. The exact lowercase tags
            // <p> and </p> are then stripped, so "<p>abc</p>" shows as "abc", while any other
            // markup stays as sent.
            String Address = list.get(position).getAddress() == null ? "" : list.get(position).getAddress();
            Address = Address.replace("<p>","");
            Address = Address.replace("</p>","");
            holder. tl.setText(Address);
        }
        // Shows the pancha panel, with the time in panchatime, the time plus " 盘查上报" in
        // panchatvname, and the address in panchatvaddr; this panel is also a click target below.
        if (list.get(position).getType().equals("8")){
            holder.pancha.setVisibility(View.VISIBLE);
            holder. neweventlly1.setVisibility(View.GONE);
            holder.xiaban.setVisibility(View.GONE);
            holder. shangban.setVisibility(View.GONE);
            holder.wuguijilly.setVisibility(View.GONE);
            holder.zhoongdian.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder.neweventlly.setVisibility(View.GONE);
            holder.llyqidian.setVisibility(View.GONE);
            holder.panchatime.setText(list.get(position).getCtime());
            holder.panchatvname.setText(list.get(position).getCtime()+" 盘查上报");
            holder.panchatvaddr.setText(list.get(position).getAddress());
        }
        // Set on every bind whatever the type, and opens NewEventDetailsActivity with the item's
        // event id and type "1". The position captured is the one passed to this bind, so a row
        // that moves without being rebound reports its old index.
        holder.lleventClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NewEventDetailsActivity.class)
                        .putExtra("id",list.get(position).getEvent_id())
                        .putExtra("type","1"));
            }
        });
        // Opens the same screen with type "2". It can only fire on type "8" rows, since pancha is
        // GONE for every other type and a GONE view receives no taps.
        holder.pancha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NewEventDetailsActivity.class)
                        .putExtra("id",list.get(position).getEvent_id())
                        .putExtra("type","2"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; an empty list shows no rows.
        return list.size();
    }

    /**
     * Keeps a reference to every panel and text view so that binds can switch panels without
     * searching the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        View v;
        TextView tjtype;
        TextView tjtiem;
        TextView tjcont;
        TextView  tvtl;
        LinearLayout llyeventr;
        LinearLayout llyqidian;
        TextView tvqitime;
        TextView envttvtime;
        TextView evenrtl;
        TextView eventup;
        TextView evend_addre;
        TextView tvqidianweizhi;
        LinearLayout neweventlly;
        LinearLayout neweventlly1;
        LinearLayout zhoongdian;
        TextView ztime;
        TextView zdz;
        TextView tingliu;
        LinearLayout wuguijilly;
        TextView time;
        TextView wuguiji;
        LinearLayout shangban;
        TextView sbtime;
        TextView sbliu;
        TextView sbz;
        TextView sb;
        LinearLayout xiaban;
        TextView xbtime;
        TextView xbliu;
        TextView xbz;
        TextView xb;
        TextView tltime;
        TextView tlliu;
        TextView tlz;
        TextView tl;
        LinearLayout pancha;
        TextView panchatime;
        TextView panchayiding;
        TextView panchatvname;
        TextView panchatvaddr;

        /**
         * Bound to ll_event_click; it receives the type "1" detail click on every bind.
         */
        private final LinearLayout lleventClick;

        /**
         * Several fields differ in name from the ids they read: time reads wuguijitime; tltime,
         * tlliu, tlz and tl read envttvtime1, evenrtl1, eventup1 and evend_addre1; panchayiding,
         * panchatvname and panchatvaddr read panchaevenrtl, panchaeventup and panchaevend_addre.
         */
        public MyViewHolder( View view) {
            super(view);
            llyqidian= (LinearLayout) view.findViewById(R.id. xinqidian);
            tvqitime= (TextView) view.findViewById(R.id. tvtime_qidian);
            tvqidianweizhi= (TextView) view.findViewById(R.id. tvtime_dizhi);
            neweventlly= (LinearLayout) view.findViewById(R.id. neweventlly);
            lleventClick = (LinearLayout) view.findViewById(R.id. ll_event_click);
            envttvtime= (TextView) view.findViewById(R.id. envttvtime);
            evenrtl= (TextView) view.findViewById(R.id. evenrtl);
            eventup= (TextView) view.findViewById(R.id. eventup);
            evend_addre= (TextView) view.findViewById(R.id. evend_addre);
            zhoongdian= (LinearLayout) view.findViewById(R.id. zhoongdian);
            ztime= (TextView) view.findViewById(R.id. ztime);
            zdz= (TextView) view.findViewById(R.id. zdz);
            tingliu= (TextView) view.findViewById(R.id. tingliu);
            wuguijilly= (LinearLayout) view.findViewById(R.id. wuguijilly);
            time= (TextView) view.findViewById(R.id. wuguijitime);
            wuguiji= (TextView) view.findViewById(R.id. wuguiji);
            shangban= (LinearLayout) view.findViewById(R.id. shangban);
            sbtime= (TextView) view.findViewById(R.id. sbtime);
            sbliu= (TextView) view.findViewById(R.id. sbliu);
            sbz= (TextView) view.findViewById(R.id. sbz);
            sb= (TextView) view.findViewById(R.id. sb);
            xiaban= (LinearLayout) view.findViewById(R.id.xiaban);
            xbtime= (TextView) view.findViewById(R.id. xbtime);
            xbliu= (TextView) view.findViewById(R.id. xbliu);
            xbz= (TextView) view.findViewById(R.id. xbz);
            xb= (TextView) view.findViewById(R.id. xb);
            neweventlly1= (LinearLayout) view.findViewById(R.id.neweventlly1);
            tltime= (TextView) view.findViewById(R.id. envttvtime1);
            tlliu= (TextView) view.findViewById(R.id. evenrtl1);
            tlz= (TextView) view.findViewById(R.id. eventup1);
            tl= (TextView) view.findViewById(R.id. evend_addre1);
            pancha= (LinearLayout) view.findViewById(R.id. pancha);
            panchatime= (TextView) view.findViewById(R.id. panchatime);
            panchayiding= (TextView) view.findViewById(R.id. panchaevenrtl);
            panchatvname= (TextView) view.findViewById(R.id. panchaeventup);
            panchatvaddr= (TextView) view.findViewById(R.id. panchaevend_addre);
        }
    }
}
