/*
 * Shows an event's replies as compact name and content lines in adapter_item rows, from
 * EventListinfo reply beans. Rows are recycled through a Myviewholer tag, and each bind sets the
 * row container's visibility and then fills both texts.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.EventListinfo;

public class EventItemAdapter extends BaseAdapter {
    ArrayList<EventListinfo.DataBean.ReplyBean> list ;
     public EventItemAdapter(ArrayList<EventListinfo.DataBean.ReplyBean> list){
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
         // The position serves as the id, so ids are not stable across list changes.
         return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        Myviewholer myviewholer;
        if(convertView==null){
            myviewholer=new Myviewholer();
            convertView=View.inflate(parent.getContext(), R.layout.adapter_item,null);
             myviewholer.lly=convertView.findViewById(R.id.lly_item);
             myviewholer.tvname=convertView.findViewById(R.id.item_name);
             myviewholer.tvcont=convertView.findViewById(R.id.item_content);
             convertView.setTag(myviewholer);
        }else {
            myviewholer= (Myviewholer) convertView.getTag();
        }
        if(list.size()>0){
            myviewholer.lly.setVisibility(View.VISIBLE);
            // The name gets a trailing colon, e.g. name "Wang" and content "OK" show as "Wang:"
            // and "OK" in two separate views.
            myviewholer.tvname.setText(list.get(i).getName()+":");
            myviewholer.tvcont.setText(list.get(i).getContent());
        }else{
            myviewholer.lly.setVisibility(View.GONE);
        }





        return convertView;
    }
    class Myviewholer{
         LinearLayout lly;
         TextView tvname,tvcont;
    }
}
