/*
 * Lists daily notes in a RecyclerView: each row shows a note's content on one line, its time, and
 * a writer line made of department and user name. Tapping a row opens DailyNoteDetailActivity with
 * the note's id and the current company id. Each holder looks up its four views once, and every
 * bind rewrites their text and the click listener for the row's current bean.
 */
package welrelia.com.oa.ui.Fragment.adapter.communication;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.DailyNoteListBean;
import welrelia.com.oa.ui.Fragment.activity.communication.DailyNoteDetailActivity;
import welrelia.com.oa.utils.StringUtils;

/**
 * 日志列表数据的适配器
 */

public class DailyNoteListViewAdapter extends RecyclerView.Adapter<DailyNoteListViewAdapter.MyViewHolder>{
    private static String TAG = "DailyNoteListViewAdapter";
    private List<DailyNoteListBean.DataBean> dataBeanList;

    private Context context;

    public DailyNoteListViewAdapter(List<DailyNoteListBean.DataBean> dataBeanList,Context context) {
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with no parent gives the row root no layout params from the RecyclerView at
        // inflate time.
        View view = View.inflate(parent.getContext(), R.layout.dailynote_list_item_ex, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DailyNoteListBean.DataBean dataBean= dataBeanList.get(position);
        // Line breaks become spaces so a multi-line note reads as one line; getContent must not be
        // null here.
        holder.tvContent.setText(dataBean.getContent().replace('\n',' '));
        holder.tvTime.setText(dataBean.getsCTime());

        String writer = "";
        if(!StringUtils.isEmpty(dataBean.getDepartName()))
            writer = dataBean.getDepartName();
        // The department is added only when non-empty, then a space and the user name, so "Sales"
        // and "Li" give "Sales Li" and an empty department gives " Li" with a leading space.
        writer += " " + dataBean.getUname();
        holder.tvWriter.setText(writer);

        // A new listener is set on every bind and captures this row's bean, so a recycled holder
        // opens the note it now shows.
        holder.ll_DailyNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DailyNoteDetailActivity.class);
                intent.putExtra("id",dataBean.getId());
                // The company id is read when the row is tapped, not when it is bound.
                intent.putExtra("CompanyId", MyApplication.getCompanyId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no empty fallback here.
        return dataBeanList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvWriter,tvContent,tvTime;
        LinearLayout ll_DailyNote;
        public MyViewHolder(View v) {
            super(v);
            tvContent=(TextView) v.findViewById(R.id.tvContent);
            tvTime=(TextView) v.findViewById(R.id.tvTime);
            ll_DailyNote =(LinearLayout) v.findViewById(R.id.ll_DailyNote);
            tvWriter=(TextView) v.findViewById(R.id.tv_Writer);
        }
    }
}
