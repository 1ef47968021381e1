/*
 * Drives a fixed-size member list whose rows only forward taps. The delete icon, the late label
 * and the on-duty label each call their own listener with the view and the row position. Nothing
 * is bound to the row's text views, and the row count is always 10. Listeners must be set before
 * rows bind, because each handler is attached only if its listener is non-null at bind time.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import welrelia.com.oa.R;

//在职及迟到成员
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MyViewHolder>{
    private OntvstatusListener listener;
    private OnDelListener dellistener;
    private OnZaigangListener zaigangListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own layout parameters, so rows get
        // the LayoutManager's default params.
        View view =View.inflate(parent.getContext(), R.layout.member_itme,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position is captured when the row is bound, so the listener receives the position
        // from the row's last bind.
        if(dellistener!=null){
            holder.ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dellistener.onClick(v, position);
                }
            });
        }
        if(listener!=null){
            holder.tvchidao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, position);
                }
            });
        }
        if(zaigangListener!=null){
            holder.tvzaigang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zaigangListener.onClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns a constant, so ten rows are shown; the adapter holds no data list.
        return 10;
    }

    /**
     * An inner, not static, class, so each holder keeps a reference to its adapter; only tvchidao,
     * tvzaigang and ivdel get handlers in onBindViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvname;
        TextView tvchidao;
        TextView tvzaigang;
        ImageView ivdel;
        TextView tvdec;
        public MyViewHolder(View itemView) {
            super(itemView);

            tvname =(TextView)itemView.findViewById(R.id.itmename);
            tvchidao=(TextView) itemView.findViewById(R.id.tvchidao);
            tvzaigang=(TextView)itemView.findViewById(R.id.zaigang);
            ivdel=(ImageView)itemView.findViewById(R.id.itme_iv);
            tvdec=(TextView)itemView.findViewById(R.id.dec);
        }
    }
    //点击监听
    public void setOntvstatusListener(OntvstatusListener onItemListener){
        this.listener = onItemListener;
    }
    public interface OntvstatusListener{
        public void onClick(View view, int position);
    }
    //删除监听
    public interface  OnDelListener{
        public void onClick(View view,int position);
    }
    public void setOnDelListener(OnDelListener onDelListener){
        this.dellistener=onDelListener;
    }
    //点击在岗监听
    public interface OnZaigangListener{
        public void onClick(View view,int position);
    }
    public void setOnzaigangListener(OnZaigangListener onZaigangListener){
        this.zaigangListener=onZaigangListener;
    }
}
