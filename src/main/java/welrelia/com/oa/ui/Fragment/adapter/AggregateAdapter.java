/*
 * Feeds a ListView from a list of AggregateInfo.DataBean items, one agg_item row per item. getView
 * inflates a row only when no recycled view is handed in, keeps its TextViews in a Viwehodler
 * stored as the view's tag, and on every call rewrites the row text from the item at that
 * position. The list is held by reference, so changes to it appear once the owning view refreshes.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.AggregateInfo;

public class AggregateAdapter extends BaseAdapter {
    Context context;
    ArrayList<AggregateInfo.DataBean> list;
    public AggregateAdapter( Context context,ArrayList<AggregateInfo.DataBean> list){
        this.context=context;
        this.list=list;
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
        // The position is used as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viwehodler viwehodler;
        // A row is inflated and its views are looked up only for a null convertView; otherwise the
        // tag is reused, which avoids repeated findViewById calls while scrolling.
        if(convertView==null){
            viwehodler=new Viwehodler();
            convertView=View.inflate(context, R.layout.agg_item,null);
            viwehodler.tvname=convertView.findViewById(R.id.tvagganme);
            viwehodler.tvtg=convertView.findViewById(R.id.tvaggtg);
            viwehodler.tvyichang=convertView.findViewById(R.id.tvaggyichang);
            convertView.setTag(viwehodler);
        }else{
            viwehodler= (Viwehodler) convertView.getTag();
        }
        // Text is set on every call, recycled rows included, because a reused view would otherwise
        // keep the previous item's values.
        viwehodler.tvname.setText(list.get(position).getName());
        viwehodler.tvtg.setText(list.get(position).getName());
        return convertView;
    }
    class  Viwehodler{
        TextView tvname,tvtg,tvyichang;
    }
}
