/*
 * Binds a RecyclerView list of event posts from a shared list of Neweventinfo.DataBean, where each
 * item's type picks one of two layouts inside the same row view. Type "1" rows show text, up to
 * three images and a voice clip. Type "2" rows show a person-check record. onBindViewHolder then
 * fills the parts common to both: liked-by names, reply lines, click listeners, image taps that
 * open SwipeActivity, and voice playback. Private helpers build a popup menu, a contact dialog and
 * a comment popup held in static fields, and send like or reply requests to a remote API whose
 * responses are not read.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.EventListinfo;
import welrelia.com.oa.model.Neweventinfo;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.RecordUtil;

/**
 * Click callbacks are held in fields and only attached to views during binding, so a listener must
 * be set before rows are bound (or the adapter refreshed) to take effect.
 */
public class EvenListAdapter extends RecyclerView.Adapter<EvenListAdapter.MyViewHolder> {
    /**
     * Static, so every adapter instance and the static Commentrequest read the list passed to the
     * most recent constructor.
     */
    static ArrayList<Neweventinfo.DataBean> list;
    private OnLongItemListener onLongItemListener;
    private OnIVItemListener ivlistener;
    private OnItemListener listener;
    private PopupWindow pop;
    /**
     * Receives clicks on the whole row container (holder.item) when non-null at bind time.
     */
    OnItemitemListener itemitemListener = null;
    public Context context;
    /**
     * Stays empty here; its size is only written to the log while replies are bound.
     */
    ArrayList<Neweventinfo.DataBean.ReplyBean> list1 = new ArrayList<Neweventinfo.DataBean.ReplyBean>();
    private EventItemAdapter adapter;
    private EventListinfo.DataBean dataBean;
    private PopupWindow mPopWindow;
    /**
     * Keeps a reference to the caller's list rather than a copy, so changes the caller makes to
     * that list show up on the next bind.
     */
    public EvenListAdapter(Context context, ArrayList<Neweventinfo.DataBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Passing a null parent to View.inflate means the XML root's layout_width/height are not
     * applied, and the layout manager supplies default params for the item.
     */
    @Override
 public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     View view = View.inflate(parent.getContext() , R.layout.eventlist_item, null);
        return new MyViewHolder(view);
    }

   /**
    * Rows are recycled, so every visibility, size, background and child list set for one type must
    * be reset on every bind, or a recycled row keeps the previous item's state.
    */
   @Override
   public void onBindViewHolder(final MyViewHolder holder, final int position) {
       // getType() must be non-null here or the bind throws; for a type other than "1" or "2",
       // neither layout's visibility is changed, so the row keeps whatever the recycled holder
       // last showed.
       if(list.get(position).getType().equals("1")){
           holder.llDengji.setVisibility(View.VISIBLE);
           holder.lly_pancha.setVisibility(View.GONE);
           holder.tvevor.setText("("+list.get(position).getOrganize()+")");
           Glide.with(context)
                   .load(list.get(position).getHead_url())
                   .apply(new RequestOptions()
                           .placeholder(R.drawable.avatar_event_list_icon_2x)
                           .centerCrop()
                           .skipMemoryCache(false)
                           .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                           .circleCrop()
                           .error(R.drawable.avatar_event_list_icon_2x)
                   )
                   .into(holder.iv_hade);
           holder.tvname.setText(list.get(position).getUsername());
           holder.tvctime.setText(list.get(position).getCtime());
           // A null description shows a fixed placeholder string instead, so an old description is
           // never left on a recycled row.
           if(list.get(position).getDesc() != null) {
               holder.tvcont.setText(list.get(position).getDesc());
           }else{
               holder.tvcont.setText("暂无内容");
           }
           // The three image slots are filled according to the picture count; a null or empty list
           // hides all three.
           List<String> pics = list.get(position).getPics();
           if (pics!=null && !pics.isEmpty()){
               // With three or more pictures, only the first three are loaded; the others are
               // reachable only through SwipeActivity, which receives the full list.
               if (list.get(position).getPics().size()>=3){
                   holder.iv_item1.setVisibility(View.VISIBLE);
                   holder.iv_item2.setVisibility(View.VISIBLE);
                   holder.iv_item3.setVisibility(View.VISIBLE);
                   Glide.with(context)
                           .load(pics.get(0))
                           .apply(new RequestOptions()
                                   .placeholder(R.drawable.image)
                                   .error(R.drawable.image)
                                   .centerCrop()
                                   .skipMemoryCache(false)
                                   .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                   .circleCrop()
                           )
                           .into(holder.iv_item1);

                   Glide.with(context)
                           .load(pics.get(1))
                           .apply(new RequestOptions()
                                   .centerCrop()
                                   .skipMemoryCache(false)
                                   .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                   .placeholder(R.drawable.image)
                                   .error(R.drawable.image)
                                   .circleCrop()
                           )
                           .into(holder.iv_item2);
                   Glide.with(context)
                           .load(pics.get(2))
                           .apply(new RequestOptions()
                                   .skipMemoryCache(false)
                                   .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                   .placeholder(R.drawable.image)
                                   .error(R.drawable.image)
                                   .circleCrop()
                           )
                           .into(holder.iv_item3);
               }

               // Exactly two pictures: slot three is hidden so a recycled row does not keep a
               // stale third thumbnail.
               if (list.get(position).getPics().size()==2){
                   holder.iv_item3.setVisibility(View.GONE);
                   holder.iv_item1.setVisibility(View.VISIBLE);
                   holder.iv_item2.setVisibility(View.VISIBLE);
                   Glide.with(context)
                           .load(pics.get(0))
                           .apply(new RequestOptions()
                                   .placeholder(R.drawable.image)
                                   .centerCrop()
                                   .skipMemoryCache(false)
                                   .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                   .circleCrop()
                                   .error(R.drawable.image)
                           )
                           .into(holder.iv_item1);
                   Glide.with(context)
                           .load(pics.get(1))
                           .apply(new RequestOptions()
                                   .placeholder(R.drawable.image)
                                   .centerCrop()
                                   .skipMemoryCache(false)
                                   .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                   .circleCrop()
                                   .error(R.drawable.image)
                           )
                           .into(holder.iv_item2);
               }

               // Exactly one picture: slots two and three are hidden and only the first is loaded.
               if (list.get(position).getPics().size()==1){
                   holder.iv_item2.setVisibility(View.GONE);
                   holder.iv_item3.setVisibility(View.GONE);
                   holder.iv_item1.setVisibility(View.VISIBLE);
                   Glide.with(context)
                           .load(pics.get(0))
                           .apply(new RequestOptions()
                                   .skipMemoryCache(false)
                                   .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                   .placeholder(R.drawable.image)
                                   .error(R.drawable.image)
                                   .circleCrop()
                           )
                           .into(holder.iv_item1);
                   holder.iv_item2.setVisibility(View.GONE);
               }
           }else {
               // No pictures: every slot is hidden.
               holder.iv_item3.setVisibility(View.GONE);
               holder.iv_item1.setVisibility(View.GONE);
               holder.iv_item2.setVisibility(View.GONE);
           }
           // Only the exact level "重要" gets the highlight colour and the marker view; any other
           // value, including null, falls back to white with the marker hidden.
           if ("重要".equals(list.get(position).getLevel())) {
               holder.llDengji.setBackgroundColor(Color.parseColor("#fbf8d1"));
               holder.lltouxiang.setBackgroundColor(Color.parseColor("#fbf8d1"));
               holder.setting.setBackgroundColor(Color.parseColor("#fbf8d1"));
               holder.tvImpClolor.setVisibility(View.VISIBLE);
           }else{
               holder.llDengji.setBackgroundColor(Color.parseColor("#ffffff"));
               holder.lltouxiang.setBackgroundColor(Color.parseColor("#ffffff"));
               holder.setting.setBackgroundColor(Color.parseColor("#ffffff"));
               holder.tvImpClolor.setVisibility(View.GONE);
           }
           // Label is level and types joined by a hyphen, e.g. level "重要" with types "X" gives
           // "重要-X".
           holder.tvtype.setText(list.get(position).getLevel()+"-"+list.get(position).getTypes());
           String voice_times = list.get(position).getVoice_times();
           // An empty or null duration counts as 0 seconds; a non-numeric string throws
           // NumberFormatException and aborts the bind.
           int i = TextUtils.isEmpty(voice_times) ? 0 : Integer.parseInt(voice_times);
           // Integer division, so durations 0 to 3 give halfTimes of 0 or 1 and take the
           // fixed-width branch.
           int halfTimes = i/2;
           // Short clips get a fixed bubble width of 160 pixels, e.g. "3" gives halfTimes 1, so
           // the width is 160.
           if (halfTimes <= 1){
               LogUtils.d("这个录音"+" 70");
               // getLayoutParams returns the view's live params object; it is changed and then set
               // back so the view is laid out again.
               ViewGroup.LayoutParams pp = holder.rly.getLayoutParams();
               holder.rly.getLayoutParams();
               pp.width = 160;
               holder.rly.setLayoutParams(pp);
               holder.tvVicTime.setText(list.get(position).getVoice_times()+"\''");
           }else if(halfTimes > 1){
               LogUtils.d("这个录音"+" 大于70");
               // Longer clips grow by 9 pixels per second after the first, e.g. "10" gives s = 9,
               // so the width is 9*9+160 = 241.
               int s = i - 1;
               ViewGroup.LayoutParams pp = holder.rly.getLayoutParams();
               holder.rly.getLayoutParams();
               // The growing width is used up to 38 seconds (37*9+160 = 493); from 39 seconds
               // (38*9+160 = 502) the other branch applies.
               if (s*9+160 < 500){
                   pp.width = s*9+160;
                   holder.rly.setLayoutParams(pp);
                   holder.tvVicTime.setText(list.get(position).getVoice_times()+"\''");
               }else if (s*9+160 >= 500){
                   // Once the computed width would reach 500, it is capped at 480, so any clip of
                   // 39 seconds or more draws the same bubble width.
                   pp.width = 480;
                   holder.rly.setLayoutParams(pp);
                   holder.tvVicTime.setText(list.get(position).getVoice_times()+"\''");
               }

           }

       }else if(list.get(position).getType().equals("2")){
          // Any exception from a getter or comparison here ends this block early and is ignored,
          // leaving the rest of the type-2 views as they were; binding then continues with the
          // shared parts below.
          try {
              holder.llDengji.setVisibility(View.GONE);
              holder.lly_pancha.setVisibility(View.VISIBLE);
              Glide.with(context)
                      .load(list.get(position).getHead_url())
                      .apply(new RequestOptions()
                              .placeholder(R.drawable.avatar_event_list_icon_2x)
                              .centerCrop()
                              .skipMemoryCache(false)
                              .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                              .circleCrop()
                              .error(R.drawable.avatar_event_list_icon_2x)
                      )
                      .into(holder.pancha_iv_hade);

              holder.panchatvname.setText(list.get(position).getUsername());
              holder.panchatvctime.setText(list.get(position).getCtime());

              holder.tvpanchaneme.setText("姓名 : "+list.get(position).getDriver_name());
              // Only "1" is treated as male; every other non-null value gets the female label, and
              // a null sex throws into the catch above.
              if (list.get(position).getSex().equals("1")) {
                  holder.tvpanchasex.setText("性别 : 男");
              }else {
                  holder.tvpanchasex.setText("性别 : 女");
              }


              if (TextUtils.isEmpty(list.get(position).getBirthday())){
                  holder.tvpanchachusheng.setText("出生日期 : 暂无");
              }else {
                  holder.tvpanchachusheng.setText("出生日期 : " + list.get(position).getBirthday());
              }

              if (TextUtils.isEmpty(list.get(position).getLive_address())){
                  holder.tvpanchaadd.setText("住址 : 暂无");
              }else {
                  holder.tvpanchaadd.setText("住址 : " + list.get(position).getLive_address());
              }

              if (TextUtils.isEmpty(list.get(position).getCard_id())){
                  holder.tvidnum.setText("证件号码 ：暂无");
              }else {
                  holder.tvidnum.setText("证件号码 ：" + list.get(position).getCard_id());
              }

              if (TextUtils.isEmpty(list.get(position).getResult())){
                  holder.tvpanchajieguo.setText("盘查结果 : 暂无");
              }else {
                  holder.tvpanchajieguo.setText("盘查结果 : " + list.get(position).getResult());
              }
              // The car icon only marks whether a car number exists; the number itself is not
              // shown here.
              if (list.get(position).getCar_num()==null||TextUtils.isEmpty(list.get(position).getCar_num())){
                  holder.panchaiv_car.setVisibility(View.GONE);
              }else {
                  holder.panchaiv_car.setVisibility(View.VISIBLE);
              }

              holder.panchaor.setText("("+list.get(position).getOrganize()+")");
                // Shows as many person icons as the count, from "0" up to "4"; any other string
                // leaves all four icons as the recycled row had them.
                if (list.get(position).getPerson_count().equals("0")){
                  holder.panchaiv_1.setVisibility(View.GONE);
                  holder.panchaiv_2.setVisibility(View.GONE);
                  holder.panchaiv_3.setVisibility(View.GONE);
                  holder.panchaiv_4.setVisibility(View.GONE);
              }else if (list.get(position).getPerson_count().equals("1")){
                  holder.panchaiv_1.setVisibility(View.VISIBLE);
                  holder.panchaiv_2.setVisibility(View.GONE);
                  holder.panchaiv_3.setVisibility(View.GONE);
                  holder.panchaiv_4.setVisibility(View.GONE);
              }else if (list.get(position).getPerson_count().equals("2")){
                  holder.panchaiv_1.setVisibility(View.VISIBLE);
                  holder.panchaiv_2.setVisibility(View.VISIBLE);
                  holder.panchaiv_3.setVisibility(View.GONE);
                  holder.panchaiv_4.setVisibility(View.GONE);
              }else if (list.get(position).getPerson_count().equals("3")){
                  holder.panchaiv_1.setVisibility(View.VISIBLE);
                  holder.panchaiv_2.setVisibility(View.VISIBLE);
                  holder.panchaiv_3.setVisibility(View.VISIBLE);
                  holder.panchaiv_4.setVisibility(View.GONE);
              }else if (list.get(position).getPerson_count().equals("4")){
                  holder.panchaiv_1.setVisibility(View.VISIBLE);
                  holder.panchaiv_2.setVisibility(View.VISIBLE);
                  holder.panchaiv_3.setVisibility(View.VISIBLE);
                  holder.panchaiv_4.setVisibility(View.VISIBLE);
              }
              // Only the exact levels "普通" and "重要" change the highlight; any other level leaves
              // the previous background and markers in place.
              if (list.get(position).getLevel().equals("普通")){
                  holder.panc.setVisibility(View.GONE);
                  holder.tvImpClolor.setVisibility(View.GONE);
                  holder.lly_pancha.setBackgroundColor(Color.parseColor("#ffffff"));
              }else if (list.get(position).getLevel().equals("重要")){
                  holder.panc.setVisibility(View.VISIBLE);
                  holder.tvImpClolor.setVisibility(View.VISIBLE);
                  holder.lly_pancha.setBackgroundColor(Color.parseColor("#fbf8d1"));
              }
          }catch (Exception e){

          }
       }
//点赞人名字
       List<Neweventinfo.DataBean.LikeUsersBean> like_users = list.get(position).getLike_users();
       // getLike_users() must be non-null; names are joined with commas and no spaces, e.g. three
       // users A, B, C give "A,B,C".
       if (list.get(position).getLike_users().size()>0){
           holder.llyzan.setVisibility(View.VISIBLE);
         // The first name is added before the loop so that commas go only between names and never
         // at the start.
         StringBuffer sb = new StringBuffer();
         sb.append(like_users.get(0).getName());
           for (int i = 1; i < like_users.size(); i++) {
               sb.append("," + like_users.get(i).getName());
           }
           holder.tvzan.setText(sb.toString());
       }else {
           holder.llyzan.setVisibility(View.GONE);
       }
          //数据展示
       ArrayList<Neweventinfo.DataBean.ReplyBean> reply = null;
       // getReply() must be non-null; reply lines are rebuilt as plain TextViews on every bind
       // instead of using a nested adapter.
       if (list.get(position).getReply().size()>0){
           // Clearing first is required because the holder may be recycled, or the same row may be
           // rebound, and addView would otherwise append duplicates.
           holder.listview.removeAllViews();
           reply = (ArrayList<Neweventinfo.DataBean.ReplyBean>) list.get(position).getReply();
           for (int i = 0; i < reply.size(); i++) {
               TextView tv = new TextView(context);
               LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               lp.setMargins(20,2,2,2);
               tv.setLayoutParams(lp);
               // Each line reads "name : content", e.g. name "Li" with content "ok" gives "Li :
               // ok".
               String str = reply.get(i).getName()+" : "+reply.get(i).getContent();
               SpannableStringBuilder style=new SpannableStringBuilder(str);
               // The name part [0, name length) is coloured blue-grey and the rest, including the
               // " : " separator, grey; for "Li : ok" that is spans [0,2) and [2,7).
               style.setSpan(new ForegroundColorSpan(Color.parseColor("#556894")),0,reply.get(i).getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
               style.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")),reply.get(i).getName().length(),str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
               tv.setText(style);
               holder.listview.addView(tv);
           }
           LogUtils.d("222222"+list1.size());
       }else{
           holder.listview.removeAllViews();
       }

       // Each listener below captures the bind-time position, so if items are inserted or removed
       // without a rebind, a click reports the old index.
       if (ivlistener != null) {
        //给view添加点击事件
        holder.panchaiv.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
          //回调方法
          ivlistener.onClick(v, position);
         }
        });
       }

       if (listener != null) {
        //给view添加点击事件
        holder.iv.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
          //回调方法
          listener.onClick(v, position);
         }
        });
       }


     if (itemitemListener != null) {
         //给view添加点击事件
         holder.item.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 //回调方法
                 itemitemListener.onClick(v, position);
             }
         });
     }

    // The voice bubble is shown whenever a voice value exists; its width and duration label were
    // set in the type-1 block only.
    if(list.get(position).getVoice()!=null) {
     holder.rly.setVisibility(View.VISIBLE);
    }else {
        holder.rly.setVisibility(View.GONE);
    }

    // Each thumbnail opens the picture viewer with the full picture list and its own slot index
    // passed as a string ("0", "1", "2") plus an empty "select" extra.
    holder.iv_item1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, SwipeActivity.class);
            intent.putExtra("imagelist", (Serializable)list.get(position).getPics());
            intent.putExtra("position","0");
            intent.putExtra("select", "");
            context.startActivity(intent);
        }
    });
    holder.iv_item2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, SwipeActivity.class);
            intent.putExtra("imagelist", (Serializable)list.get(position).getPics());
            intent.putExtra("position","1");
            intent.putExtra("select", "");
            context.startActivity(intent);
        }
    });

    holder.iv_item3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, SwipeActivity.class);
            intent.putExtra("imagelist", (Serializable)list.get(position).getPics());
            intent.putExtra("position","2");
            intent.putExtra("select", "");
            context.startActivity(intent);
        }
    });
    // A tap starts playback and swaps the static voice icon for an animated one, then swaps back
    // after the clip's duration.
    holder.rly.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View v) {
         holder.ivVoiceAnmi.setVisibility(View.VISIBLE);
         holder.ivVoice.setVisibility(View.GONE);
         RecordUtil recordUtil = new RecordUtil();
         // A new RecordUtil is created on each tap, so tapping again starts a separate player
         // instead of stopping the current one.
         recordUtil.startPlay((String) list.get(position).getVoice(),false);
         holder.ivVoiceAnmi.setImageResource(R.drawable.animation_yunyin);
         // The cast to AnimationDrawable holds only while R.drawable.animation_yunyin is a
         // frame-animation drawable.
         AnimationDrawable anim = (AnimationDrawable) holder.ivVoiceAnmi.getDrawable();
         anim.start();
         // The restore delay is the stored duration in seconds times 1000, e.g. "5" waits 5000 ms;
         // it is timed and does not wait for playback to end.
         Handler handler = new Handler();
         handler.postDelayed(new Runnable() {
             @Override
             public void run() {
                 holder.ivVoiceAnmi.setVisibility(View.GONE);
                 holder.ivVoice.setVisibility(View.VISIBLE);
             }
         },Long.parseLong(list.get(position).getVoice_times())*1000);
        LogUtils.d("录音时间",Long.parseLong(list.get(position).getVoice_times()));
     }
    });
   }
   /**
    * The count follows the shared static list, so it reflects the list from the most recently
    * constructed adapter.
    */
   @Override
   public int getItemCount() {
    return list.size();
   }

   /**
    * Holds views for both row layouts at once: llDengji and its children are for type "1" rows,
    * and lly_pancha and the pancha* views are for type "2" rows; onBindViewHolder shows one and
    * hides the other.
    */
   public class MyViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout listview;
    public ImageView iv_hade;
        public ImageView ivVoice;
        public ImageView ivVoiceAnmi;
        public ImageView iv;
        public TextView tvname;
    public TextView tvctime;
    public TextView tvcont;
    public ImageView iv_item1;
    public ImageView iv_item3;
    public ImageView iv_item2;
        LinearLayout item;
        public ImageView eventIv;
        public RadioGroup rgGroup;
        public TextView tvtype;
        public RelativeLayout rly;
        TextView tvevor;
        TextView panchaor;
        TextView panchatvctime,panchatvname,tvpanchaneme,tvpanchasex,tvpanchachusheng,tvpanchaadd,tvidnum,tvpanchajieguo;
        ImageView pancha_iv_hade;
        ImageView panchaiv_car;
        ImageView panchaiv_1;
        ImageView panchaiv_2;
        LinearLayout lly_pancha;
        ImageView panchaiv_3;
        ImageView panchaiv_4;
        public TextView tvVicTime;
        public TextView tvzan;
        public LinearLayout llyzan;
        ImageView panchaiv;
        private final RelativeLayout setting;
        private final TextView tvImpClolor;
        private final LinearLayout llDengji;
        private final LinearLayout lltouxiang;
       TextView panc;
        public MyViewHolder(View itemView) {
            super(itemView);
            // All lookups run once per holder, so onBindViewHolder can reuse them without calling
            // findViewById again.
            tvevor = ((TextView)itemView.findViewById(R.id.seting_tv_or));
            panchaor = ((TextView)itemView.findViewById(R.id.pancha_tvor));
            panc = ((TextView)itemView.findViewById(R.id.tv_pancht_color));
            item =((LinearLayout) itemView.findViewById(R.id.event_item_lly));
            tvVicTime = ((TextView) itemView.findViewById(R.id.tv_start_recording));
            // R.id.event_iv is looked up into both iv and eventIv, so the two fields refer to the
            // same view; clicks on it go to OnItemListener.
            iv = (ImageView) itemView.findViewById(R.id.event_iv);
            listview = (LinearLayout) itemView.findViewById(R.id.itme_listview);
            iv_hade = (ImageView) itemView.findViewById(R.id.seting_iv_hade);
            tvname = (TextView) itemView.findViewById(R.id.seting_tv_name);
            tvctime = (TextView) itemView.findViewById(R.id.seting_tv_post);
            tvcont = (TextView) itemView.findViewById(R.id.event_cont);
            iv_item1 = (ImageView) itemView.findViewById(R.id.event_iv_item1);
            iv_item3 = (ImageView) itemView.findViewById(R.id.event_iv_item3);
            iv_item2 = (ImageView) itemView.findViewById(R.id.event_iv_item2);
            eventIv = (ImageView) itemView.findViewById(R.id.event_iv);
            tvtype = (TextView) itemView.findViewById(R.id.event_types);
            llyzan = (LinearLayout) itemView.findViewById(R.id.lly_zan);
            ivVoice = (ImageView) itemView.findViewById(R.id.iv_voice);
            ivVoiceAnmi = (ImageView) itemView.findViewById(R.id.iv_voice_animal);
            rly = (RelativeLayout) itemView.findViewById(R.id.start_recording);
            setting = (RelativeLayout) itemView.findViewById(R.id.setting_rly_personal);
            tvzan = (TextView) itemView.findViewById(R.id.zan);
            iv_item3 = (ImageView) itemView.findViewById(R.id.event_iv_item3);
            tvImpClolor = (TextView) itemView.findViewById(R.id.tv_important_color);
            llDengji = (LinearLayout) itemView.findViewById(R.id.ll_dengji);
            lltouxiang = (LinearLayout) itemView.findViewById(R.id.ll_touxiang);

            // The views below belong to the type-2 person-check layout.
            lly_pancha = (LinearLayout) itemView.findViewById(R.id.lly_pancha);
            pancha_iv_hade = ((ImageView) itemView.findViewById(R.id.pancha_iv_hade));
            panchatvctime = ((TextView) itemView.findViewById(R.id.pancha_tvctime));
            panchatvname = ((TextView) itemView.findViewById(R.id.pancha_tvname));
            tvpanchaneme = ((TextView) itemView.findViewById(R.id.panchaname));
            tvpanchasex = ((TextView) itemView.findViewById(R.id.pancha_sex));
            tvpanchachusheng = ((TextView) itemView.findViewById(R.id.pancha_chusheng));
            tvpanchaadd = ((TextView) itemView.findViewById(R.id.pancha_zhuzhi));
            tvidnum = ((TextView) itemView.findViewById(R.id.pancha_zhengjianhao));
            tvpanchajieguo = ((TextView) itemView.findViewById(R.id.panchajieguo));

            panchaiv_car = ((ImageView) itemView.findViewById(R.id.panchacar));
            panchaiv_1 = ((ImageView) itemView.findViewById(R.id.pancha_iv_1));
            panchaiv_2 = ((ImageView) itemView.findViewById(R.id.pancha_iv_2));
            panchaiv_3 = ((ImageView) itemView.findViewById(R.id.pancha_iv_3));
            panchaiv_4 = ((ImageView) itemView.findViewById(R.id.pancha_iv_4));
            panchaiv = ((ImageView) itemView.findViewById(R.id.pancha_p));
        }
    }

    //定义接口
    public interface OnItemListener {
        /**
         * Gets clicks on holder.iv together with the bind-time position.
         */
        void onClick(View view, int position);
    }
    /**
     * Gets clicks on the pancha_p image in type-2 rows.
     */
    public interface OnIVItemListener {
        void onClick(View view, int position);
    }

    /**
     * Gets clicks on the whole row container.
     */
    public interface OnItemitemListener {
        void onClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null stops new click handlers from being attached on
     * later binds, but handlers already attached stay in place.
     */
    public void setOnIVItemListener(OnIVItemListener onItemListener) {
        this.ivlistener = onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.listener = onItemListener;
    }
    public void setOnItemitemListener(OnItemitemListener onItemListener) {
        this.itemitemListener = onItemListener;
    }
    //定义接口
    public interface OnLongItemListener {
        void onClick(View view, int position);
    }

    /**
     * Only stores the callback; nothing in onBindViewHolder attaches it to a view.
     */
    public void setOnLongItemListener(OnLongItemListener onLongItemListener) {
        this.onLongItemListener = onLongItemListener;
    }
    /**
     * Builds a four-action popup next to holder.iv; the pop field must be assigned before any
     * button can be tapped, because each handler dismisses it first.
     */
    private void show(Context context, MyViewHolder holder, final int position) {
        View v = View.inflate(context, R.layout.responsepoupwindos, null);
        v.findViewById(R.id.saysome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                Pointrequest(position);
            }
        });
        v.findViewById(R.id.police).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                showdialog(position);
            }
        });
        v.findViewById(R.id.zhibai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        v.findViewById(R.id.gengduo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                showd(position);

            }
        });

        // A new PopupWindow is created on each call and replaces the pop field, so each button
        // handler dismisses the most recently shown popup.
        pop = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                false);
        pop.setFocusable(true);
        // A background drawable is needed for outside touches and the back key to dismiss the
        // popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // Measuring with 0, 0 (UNSPECIFIED) gives the popup's natural size before it is shown,
        // when getWidth() would still be 0.
        v.measure(0, 0);
        int mShowMorePopupWindowWidth = v.getMeasuredWidth();
        int mShowMorePopupWindowHeight = v.getMeasuredHeight();
        // Negative offsets move the popup left by its own width and up by its own height, so its
        // right edge lines up with the anchor's left edge and its bottom with the anchor's bottom.
        int len = -mShowMorePopupWindowWidth;
        int hlen = -mShowMorePopupWindowHeight;
        Log.e("rewidth", v.getWidth() + "");
        pop.showAsDropDown(holder.iv, len, hlen);
    }
                                     /**
                                      * Opens a dialog for item p whose first button dials the
                                      * item's phone number; the next two buttons have empty
                                      * handlers, and the last closes the dialog.
                                      */
                                     private void showd(int p) {
                                         View diview = LayoutInflater.from(context).inflate(R.layout.event_dialog, null);
                                         final AlertDialog dialog = new AlertDialog.Builder(context).create();
                                         dialog.show();
                                         // setContentView is called after show() so the custom
                                         // layout replaces the AlertDialog's default content.
                                         dialog.setContentView(diview);
                                         Button tv_dianhua = (Button) diview.findViewById(R.id.picdialog_xj1);
                                         Button tv_jingxin = (Button) diview.findViewById(R.id.picdialog_xc1);
                                         Button tv_zhuanfa = (Button) diview.findViewById(R.id.picdialog_xc2);
                                         Button tv_quxiao = (Button) diview.findViewById(R.id.picdialog_qx1);
                                         tv_dianhua.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {

                                                 // ACTION_DIAL only fills in the number in the
                                                 // dialer, so no call permission is needed; a null
                                                 // phone produces the URI "tel:null".
                                                 Intent intent = new Intent(Intent.ACTION_DIAL);
                                                 Uri data = Uri.parse("tel:"+list.get(p).getPhone());
                                                 intent.setData(data);
                                                 context.startActivity(intent);
                                                 dialog.dismiss();

                                             }
                                         });
                                         tv_jingxin.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {

                                             }
                                         });
                                         tv_zhuanfa.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {

                                             }
                                         });
                                         tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 dialog.dismiss();
                                             }
                                         });
                                     }


    /**
     * Sends a like request for the item's cid with a GET; both callbacks are empty, so neither
     * success nor failure changes the list or the UI.
     */
    private void Pointrequest(int position) {
        String cid = list.get(position).getCid();
        // The team segment comes from a two-step preference lookup: the value stored under
        // UserSP.Max_organize is used as the key for a second lookup. The token is the MD5 of a
        // timestamp that is also sent in the URL.
        String url = "http://api.example/index.php?s=/App/Inventory/clickLike/cid/" + cid + "/team/" + PreferenceUtils
                .getString(context, PreferenceUtils.getString(context, UserSP.Max_organize)) + "/time_stamp/" + MyApplication
                .getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * These static fields keep one comment popup, its views and the last sent text shared by every
     * adapter instance for the life of the process.
     */
    public static View commentView = null;
    public static PopupWindow commentPopup = null;
    public static EditText popup_live_comment_edit;
    public static TextView popup_live_comment_send;
    public static String result = "";

    /**
     * Posts a reply as form fields event_id and content to the same API, using the same team,
     * timestamp and token scheme as the like request; the response is ignored.
     */
    private static void Commentrequest(final int position, String content, Context context) {
        String url = "http://api.example/index.php?s=/App/Inventory/contentReply/team/" + PreferenceUtils
                .getString(context, PreferenceUtils.getString(context, UserSP.Max_organize)) + "/time_stamp/" + MyApplication
                .getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        // Reads the static list, so position must index the list of the most recently constructed
        // adapter.
        OkHttpUtils.post().url(url)
                .addParams("event_id", list.get(position).getCid())
                .addParams("content", content)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * Requires context to be an Activity, or the cast throws ClassCastException; the freshly
     * inflated view is only passed on as the popup anchor.
     */
    private void showdialog(final int position) {
        View viewContent = View.inflate(context, R.layout.evenlist_dialog_item, null);
        liveCommentEdit((Activity) context, viewContent, liveCommentResult, position);
    }

    /**
     * Stores the callback given to the latest liveCommentEdit call; showdialog passes this same
     * static field back in.
     */
    public static liveCommentResult liveCommentResult =null;
    /**
     * Shows the shared comment popup at the bottom of the anchor's window, sends the trimmed text
     * as a reply for item p, and then opens the keyboard after a short delay.
     */
    public static void liveCommentEdit(Activity context, View view, liveCommentResult commentResult, final int p) {
        liveCommentResult=commentResult;
        // The view and popup are built lazily once and then reused, so text typed earlier stays in
        // the edit box between openings.
        if(commentView == null)
            commentView = context.getLayoutInflater().inflate(R.layout.evenlist_dialog_item, null);

        if(commentPopup == null)
            commentPopup = new PopupWindow(commentView,
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        commentPopup.setFocusable(true);
        commentPopup.setOutsideTouchable(true);
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        // The second call replaces the mode set by the first, so ADJUST_RESIZE is the one in
        // effect and the popup moves up with the keyboard.
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // showAtLocation only uses the anchor to find its window token, so the anchor has to
        // belong to a window that is attached.
        commentPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // findViewById runs on every call on the shared commentView, so these fields always point
        // to the single popup's widgets.
        popup_live_comment_edit = (EditText) commentView.findViewById(R.id.popup_live_comment_edit);
        popup_live_comment_send = (TextView) commentView.findViewById(R.id.popup_live_comment_send);

        // The click handler is replaced on each call, so Send always posts for the p given to the
        // latest call.
        popup_live_comment_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input does nothing, and the popup stays open; any other
                // text closes the popup and is posted.
                result = popup_live_comment_edit.getText().toString().trim();
                if (result.length() != 0) {
                    commentPopup.dismiss();
                    Commentrequest(p,result, context);
                }
            }
        });

        commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Waits 200 ms so the popup's edit field is on screen first; toggleSoftInput shows the
        // keyboard if it is hidden and hides it if it is shown. A new Timer thread is created on
        // each call.
        Timer timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 200);
    }

    /**
     * Callback shape for reporting whether a comment was sent and its text; it is stored in
     * liveCommentResult.
     */
    public  interface  liveCommentResult{
        void onResult(boolean isCommentSend, String result);
    }
}
