/*
 * Lists notices for the Qinwu screen from the same Noticeinfo data, reusing the notice_item
 * layout. Each row puts the top time in the date view, the creation time in the writer view, and
 * then the title and description; tapping a row opens QinwuNoticeDateActivity with the notice id
 * and expects no result.
 */
package welrelia.com.oa.ui.Fragment.adapter.communication;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.Noticeinfo;
import welrelia.com.oa.ui.Fragment.activity.communication.QinwuNoticeDateActivity;
import welrelia.com.oa.utils.LogUtils;

public class QinwuNoticeAdapter extends RecyclerView.Adapter<QinwuNoticeAdapter.MyViewHolder> {
    Context context;
    ArrayList<Noticeinfo.DataBean> list;

    public QinwuNoticeAdapter(ArrayList<Noticeinfo.DataBean>list, Context context) {
        this.context=context;
        this.list=list;
        // Single-argument form of LogUtils.d; the list must be non-null because size is read here.
        LogUtils.d("公告集合大小"+list.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.notice_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The list is looked up again for each field, so every field comes from the same bean at
        // this position.
        holder.tvtop.setText(list.get(position).getToptime());
        holder.tvtime.setText(list.get(position).getCtime());
        holder.tvtitle.setText(list.get(position).getTitle());
        holder.tvcont.setText(list.get(position).getDes());
        holder.rly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from the list when the row is tapped, using the position captured
                // when the row was bound.
                context.startActivity(new Intent(context,QinwuNoticeDateActivity.class)
                        .putExtra("id",list.get(position).getId()));

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvtop;
        TextView tvtime,tvtitle,tvcont;
        LinearLayout rly;
        public MyViewHolder(View v) {
            super(v);
            // Views are reused with other meanings: tv_NoticeDate holds the top time and tv_Writer
            // holds the creation time.
            tvtop=(TextView) v.findViewById(R.id.tv_NoticeDate);
            tvtime=(TextView) v.findViewById(R.id.tv_Writer);
            tvtitle=(TextView) v.findViewById(R.id.tv_Title);
            tvcont=(TextView) v.findViewById(R.id.tv_Content);
            rly=(LinearLayout) v.findViewById(R.id.ll_NoticeItem);
        }
    }
}
