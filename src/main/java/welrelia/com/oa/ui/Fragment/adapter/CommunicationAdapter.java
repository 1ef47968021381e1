/*
 * Shows one level of an organization list, where each OrganizeListBean row is either a department
 * (showtype "1") or a person (showtype "2"), with an optional checkbox for picking people.
 * Selection state lives in the static isSelected map keyed by row position, so every instance
 * shares it, and outside code reaches it through the static getter and setter. The constructor
 * resets the map to false for each current position, and getView reads it back to check each box.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

import welrelia.com.oa.R;
import welrelia.com.oa.model.communicationinfo;

public class CommunicationAdapter extends BaseAdapter{
    Context context;
    ArrayList<communicationinfo.OrganizeListBean> list;
    /**
     * When true, person rows get a checkbox; when false, every checkbox is hidden.
     */
    boolean display;
    public CommunicationAdapter(Context context, ArrayList<communicationinfo.OrganizeListBean> list, boolean display){
        this.context=context;
        this.display=display;
        this.list=list;
        initDate();
    }
    /**
     * Keys are list positions, not items. A new adapter overwrites keys 0 to size-1 but leaves any
     * higher keys from an earlier, longer list.
     */
    public static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private void initDate() {
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, false);
        }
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
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(parent.getContext(), R.layout.structure_adapter,null);
            holder.box=(CheckBox)convertView.findViewById(R.id.structur_chbox);
            holder.structurTvname=convertView.findViewById(R.id.structur_tvname);
            holder.iv=convertView.findViewById(R.id.structur_ivhead);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // In display mode the checkbox follows showtype: visible for "2", gone for "1". Any other
        // value keeps the visibility the recycled view already had.
        if (display){
            //true显示
            if (list.get(position).getShowtype().equals("2")) {
                holder.box.setVisibility(View.VISIBLE);
            }else if(list.get(position).getShowtype().equals("1")){
                holder.box.setVisibility(View.GONE);
            }
        }else {
            //False
            holder.box.setVisibility(View.GONE);
        }
        // Departments get a fixed icon. Person avatars load through Glide with a placeholder and
        // error image, and skipping the memory cache makes each bind read from disk or network.
        if (list.get(position).getShowtype().equals("1")){
            //部门
            holder.iv.setImageResource(R.drawable.organization_icon);
        }else if(list.get(position).getShowtype().equals("2")){
            //人
            Glide.with(context).load(list.get(position).getHead_url())
                    .apply(new RequestOptions().placeholder(R.drawable.avatar_event_list_icon_2x)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.avatar_event_list_icon_2x)).into(holder.iv);
        }
        holder.structurTvname.setText(list.get(position).getName());
        // The Boolean is unboxed, so this position needs an entry in the map. initDate adds
        // entries only for positions present at construction, so a list that grows later needs the
        // map extended first.
        holder.box.setChecked(getIsSelected().get(position));
        return convertView;
    }
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the map shared by all instances; the new map must hold an entry for every position
     * shown.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        CommunicationAdapter.isSelected = isSelected;
    }

    public  static class ViewHolder{
        public TextView structurTvname;
        public CheckBox box;
        public ImageView iv;
    }
}
