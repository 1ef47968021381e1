/*
 * Lists the users who liked an event from NewEinfo like-user beans, one eventim_item row per user
 * with a round avatar, name and time. Rows are recycled through a Viewhodle tag, and all three
 * views are rebound on each call, so a reused view never keeps another user's data.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.NewEinfo;

public class EventDateZanAdapter extends BaseAdapter {
    ArrayList<NewEinfo.InfoBean.LikeUsersBean>list;
    public EventDateZanAdapter(ArrayList<NewEinfo.InfoBean.LikeUsersBean> list){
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
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Viewhodle viewhodle;
        if(convertView==null){
            convertView=View.inflate(parent.getContext(), R.layout.eventim_item,null);
            viewhodle=new Viewhodle();
            viewhodle.iv=convertView.findViewById(R.id.seting_iv_hade);
            viewhodle.name=convertView.findViewById(R.id.seting_tv_name);
            // In this layout the time text goes into the seting_tv_post view.
            viewhodle.ctime=convertView.findViewById(R.id.seting_tv_post);
            convertView.setTag(viewhodle);
        }else{
            viewhodle=(Viewhodle)convertView.getTag();
        }
        // Uses the touxiang_nan drawable as both the placeholder and the error image. It
        // center-crops and then circle-crops, and it allows both memory and disk caching, unlike
        // the reply list, which skips the memory cache.
        Glide.with(parent.getContext()).load(list.get(i).getHead_url())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.touxiang_nan)//默认显示的图片
                        .error(R.drawable.touxiang_nan)  //异常时候显示的图片
                        .centerCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop()).into(viewhodle.iv);
        viewhodle.name.setText(list.get(i).getName());
        viewhodle.ctime.setText(list.get(i).getCtime());
        return convertView;
    }
    class  Viewhodle{
        ImageView iv;
        TextView name,ctime;
    }
}
