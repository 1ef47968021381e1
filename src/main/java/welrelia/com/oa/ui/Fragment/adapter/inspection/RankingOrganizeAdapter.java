/*
 * Feeds a ListView with organization ranking rows, each showing a rank badge, the organization
 * name and its count. getView inflates a row only when no recycled view is offered, keeps the
 * row's views in a ViewHolder stored as the view's tag, and reuses that holder on later calls. The
 * badge depends only on the row position, so the order of rankingBeanList alone decides each rank.
 */
package welrelia.com.oa.ui.Fragment.adapter.inspection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.inspection.RankingOrganizeBean;

public class RankingOrganizeAdapter extends BaseAdapter {
    private Context context;
    private List<RankingOrganizeBean.OrganizeRankingBean> rankingBeanList;

    public RankingOrganizeAdapter(Context context, List<RankingOrganizeBean.OrganizeRankingBean> rankingBeanList) {
        this.context = context;
        this.rankingBeanList = rankingBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return rankingBeanList != null ? rankingBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return rankingBeanList != null ? rankingBeanList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh row is inflated and bound; a recycled convertView already carries its
        // holder as its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ranking_list_iteam, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RankingOrganizeBean.OrganizeRankingBean organizeRankingBean = rankingBeanList.get(position);
        // Positions 0 to 2 get a drawable badge with empty text, positions 3 and 4 show their rank
        // number in their own color, and from position 5 on the number is shown in one shared
        // color. Every branch resets both background and text because a recycled row may still
        // show another row's badge. For example, position 7 shows "8" on the null_2x background.
        if(position == 0){
            viewHolder.ivRankingName.setBackgroundResource(R.drawable.first_department_icon_2x);
            viewHolder.ivRankingName.setText("");
        }else if (position == 1) {
            viewHolder.ivRankingName.setBackgroundResource(R.drawable.second_department_icon_2x);
            viewHolder.ivRankingName.setText("");
        }else if(position == 2) {
            viewHolder.ivRankingName.setBackgroundResource(R.drawable.third_department_icon_2x);
            viewHolder.ivRankingName.setText("");
        }else if (position == 3){
            viewHolder.ivRankingName.setText("4");
            viewHolder.ivRankingName.setTextColor(Color.parseColor("#6cc36c"));
            viewHolder.ivRankingName.setBackgroundResource(R.drawable.null_2x);
        }else if(position == 4){
            viewHolder.ivRankingName.setTextColor(Color.parseColor("#a8d1f9"));
            viewHolder.ivRankingName.setText("5");
            viewHolder.ivRankingName.setBackgroundResource(R.drawable.null_2x);
        }else {
            viewHolder.ivRankingName.setBackgroundResource(R.drawable.null_2x);
            viewHolder.ivRankingName.setText(""+(position + 1));
            viewHolder.ivRankingName.setTextColor(Color.parseColor("#bababa"));
        }
        // Name and count come from the bean at this position, so they are rewritten on every bind,
        // recycled rows included.
        viewHolder.tvRankingName.setText(organizeRankingBean.getOrganize_name());
        viewHolder.tvRankingNum.setText(organizeRankingBean.getCc());
        return convertView;
    }

    /**
     * Holds one row's three views so getView skips repeated lookups; ButterKnife fills the fields
     * by their ids when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.iv_ranking_name)
        TextView ivRankingName;
        @BindView(R.id.tv_ranking_name)
        TextView tvRankingName;
        @BindView(R.id.tv_ranking_num)
        TextView tvRankingNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
