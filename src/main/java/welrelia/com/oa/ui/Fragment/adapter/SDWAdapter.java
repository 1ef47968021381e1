/*
 * Binds each LocBean to a row with the person's name, a labelled address and a labelled last
 * location time. The holder looks up the three TextViews once when a row is created, and
 * onBindViewHolder only sets text when a row is reused.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.LocBean;

/*
* 人员位置列表适配器
 */
public class SDWAdapter extends  RecyclerView.Adapter<SDWAdapter.Myview> {
    /**
     * Held by reference, so changes appear only after the adapter is notified.
     */
    ArrayList<LocBean> list;


    public SDWAdapter(ArrayList<LocBean> slist) {
        this.list = slist;
    }
    @Override
    public Myview onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.loc_adapter_item, null);
        Myview myview = new Myview(view);
        return myview;
    }

    @Override
    public void onBindViewHolder(Myview holder, int position) {
        holder.tvname.setText(list.get(position).getName());
        holder.tvaddress.setText("位置:" + list.get(position).getAddres());
        holder.tvloctime.setText("最后定位时间:" + list.get(position).getLoc_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the three TextViews of loc_adapter_item so binding does not search the view tree
     * again.
     */
    class Myview extends RecyclerView.ViewHolder {
        TextView tvname;
        TextView tvaddress;
        TextView tvloctime;

        public Myview(View itemView) {
            super(itemView);
            tvname = (TextView) itemView.findViewById(R.id.loc_tvname);
            tvaddress = (TextView) itemView.findViewById(R.id.loc_Addrss);
            tvloctime = (TextView) itemView.findViewById(R.id.loc_loc_time);
        }
    }
}
