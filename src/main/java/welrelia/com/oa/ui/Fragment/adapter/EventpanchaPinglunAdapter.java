/*
 * Turns a list of replies to an event into list rows, each with a round avatar, a name, a time and
 * the reply text. getView inflates a row only when no recycled view is given. It then stores the
 * four child views in a Viewhodle set as the view's tag, reads them back from the tag when a row
 * is reused, and fills them from the reply at that position.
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
import welrelia.com.oa.model.NewEventdateinfo;

public class EventpanchaPinglunAdapter extends BaseAdapter {
    /**
     * Kept as passed in, not copied, so getCount and getItem always read the caller's current
     * list.
     */
    ArrayList<NewEventdateinfo.InfoBean.ReplyBean> list ;
    /**
     * Holds the reply of the row bound last; every getView call overwrites it, so it has meaning
     * only during one bind.
     */
    private NewEventdateinfo.InfoBean.ReplyBean replyBean;

    public EventpanchaPinglunAdapter(ArrayList<NewEventdateinfo.InfoBean.ReplyBean> list) {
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
        // The id is the position itself, so a row's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewhodle viewhodle;
        if(convertView==null){
            convertView =View.inflate(parent.getContext(), R.layout.eventim_itempinglun, null);
            viewhodle =new Viewhodle();
            viewhodle.iv=convertView.findViewById(R.id.seting_iv_hade);
            viewhodle.name=convertView.findViewById(R.id.seting_tv_name);
            viewhodle.ctime=convertView.findViewById(R.id.event_tv_ctime);
            viewhodle.tvcontent=convertView.findViewById(R.id.seting_tv_post);
            convertView.setTag(viewhodle);
        }else{
            viewhodle = (Viewhodle) convertView.getTag();
        }
        replyBean =list.get(position);
        // The avatar skips the memory cache but may use the disk cache, and the same default
        // drawable shows while loading and when the load fails.
        Glide.with(parent.getContext()).load(replyBean.getHead_url()).apply(new RequestOptions().placeholder(R.drawable.avatar_event_list_icon_2x).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().circleCrop().error(R.drawable.avatar_event_list_icon_2x)).into(viewhodle.iv);
        viewhodle.name.setText(replyBean.getName());
        viewhodle.ctime.setText(replyBean.getCtime());
        viewhodle.tvcontent.setText(replyBean.getContent());

        return convertView;
    }
    class Viewhodle {
    ImageView iv;
        TextView name;
        TextView ctime;
        TextView tvcontent;
    }
}
