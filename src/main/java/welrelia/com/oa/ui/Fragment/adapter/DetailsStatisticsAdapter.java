/*
 * RecyclerView adapter that shows one details_statistics_item row per DataBean, with two type
 * labels and a count. onCreateViewHolder inflates a row, and the ViewHolder binds its TextViews
 * through ButterKnife. onBindViewHolder then copies the bean's fields in for the given position.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.DetailsStatisticaBean;

/**
 * 功能描述:数据统计细节
 */

public class DetailsStatisticsAdapter extends RecyclerView.Adapter<DetailsStatisticsAdapter.ViewHolder> {

    private Context context;
    private List<DetailsStatisticaBean.DataBean> list;

    public DetailsStatisticsAdapter(Context context, List<DetailsStatisticaBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View root = LayoutInflater.from(context).inflate(R.layout.details_statistics_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DetailsStatisticaBean.DataBean dataBean = list.get(position);
        holder.tvFtype.setText(dataBean.getFtype());
        holder.tvStype.setText(dataBean.getStype());
        // The count is prefixed with a label, e.g. tcount 5 shows as "数量 : 5".
        holder.tvTcount.setText("数量 : " +dataBean.getTcount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position and
        // list.get is not reached.
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ftype)
        TextView tvFtype;
        @BindView(R.id.tv_stype)
        TextView tvStype;
        @BindView(R.id.tv_tcount)
        TextView tvTcount;

        ViewHolder(View view) {
            super(view);

            // Fills the @BindView fields from view; the fields can be used only after this call.
            ButterKnife.bind(this, view);
        }
    }

}
