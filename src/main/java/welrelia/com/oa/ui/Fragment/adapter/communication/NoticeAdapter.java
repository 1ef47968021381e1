/*
 * Lists notices in a RecyclerView: each row shows the date part of the creation time, the title,
 * the publisher, the HTML-rendered body and a read or unread marker. Tapping a row starts
 * NoticeDateActivity for a result, passing the notice id and row position, so the hosting Activity
 * can match the reply by REQUEST_SHOWINFO and update that row. The context must therefore be an
 * Activity.
 */
package welrelia.com.oa.ui.Fragment.adapter.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.model.Noticeinfo;
import welrelia.com.oa.ui.Fragment.activity.communication.NoticeDateActivity;
import welrelia.com.oa.utils.LogUtils;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {
    /**
     * Request code for startActivityForResult; the host's onActivityResult compares against it to
     * recognise a returning notice.
     */
    public static final int REQUEST_SHOWINFO =20;
    private static String TAG = "NoticeAdapter";
    Context context;
    ArrayList<Noticeinfo.DataBean> list;

    public NoticeAdapter(ArrayList<Noticeinfo.DataBean>list, Context context) {
        this.context=context;
        this.list=list;
        // Calls size at once, so the list must be non-null when the adapter is built.
        LogUtils.d(TAG,"公告集合大小"+list.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.notice_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Noticeinfo.DataBean item= list.get(position);

        // Keeps the first ten characters, so a value shaped like yyyy-MM-dd HH:mm shows as
        // yyyy-MM-dd; a shorter string makes substring throw StringIndexOutOfBoundsException.
        holder.tvtime.setText(item.getCtime().substring(0,10));
        holder.tvtitle.setText(item.getTitle());
        holder.aname.setText("发布人："+item.getAname());
        // Html.fromHtml turns the note's markup into styled text instead of showing raw tags.
        holder.tvcont.setText(Html.fromHtml(item.getNote()));

        //设置消息读取状态项
        if(item.getIsread() != null && item.getIsread().equals("1")){
            // Only the exact string "1" counts as read; null or any other value falls to the red
            // unread state.
            holder.mUnread.setText("已读");
            holder.mUnread.setTextColor(Color.parseColor("#4293FE"));
        }else {
            holder.mUnread.setText("未读");
            holder.mUnread.setTextColor(Color.parseColor("#FF4A73"));
        }
        holder.rly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,NoticeDateActivity.class);
                // Position is the one captured at bind time and is sent back so the caller knows
                // which row to refresh.
                intent.putExtra(TransfParams.ID,item.getId())
                        .putExtra(TransfParams.POSITION,position);
                ((Activity)context).startActivityForResult(intent,REQUEST_SHOWINFO);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner holder that finds its six views once when the row is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{


        TextView tvtime,tvtitle,tvcont,mUnread,aname;
        LinearLayout rly;
        public MyViewHolder(View v) {
            super(v);
            tvtitle=(TextView) v.findViewById(R.id.tv_Title);
            tvtime=(TextView) v.findViewById(R.id.tv_NoticeDate);
            tvcont=(TextView) v.findViewById(R.id.tv_Content);
            rly=(LinearLayout) v.findViewById(R.id.ll_NoticeItem);
            mUnread = (TextView) v.findViewById(R.id.tv_ReadFlag);
            aname = (TextView)v.findViewById(R.id.tv_Writer);
        }
    }
}
