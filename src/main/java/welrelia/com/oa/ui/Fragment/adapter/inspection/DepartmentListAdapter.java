package welrelia.com.oa.ui.Fragment.adapter.inspection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.inspection.DetailsBean;

/**
 * 事件/盘查/里程统计 的单位排行: 名次、单位、分数(无分数时显示数量)
 */
public class DepartmentListAdapter extends BaseAdapter {
    private Context context;
    private List<DetailsBean.OrganizeRankingBean> organizeRankingList;

    public DepartmentListAdapter(Context context, List<DetailsBean.OrganizeRankingBean> organizeRankingList) {
        this.context = context;
        this.organizeRankingList = organizeRankingList;
    }

    @Override
    public int getCount() {
        return organizeRankingList != null ? organizeRankingList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return organizeRankingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ranking_list_iteam, parent, false);
            viewHolder = new RankingAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RankingAdapter.ViewHolder) convertView.getTag();
        }
        DetailsBean.OrganizeRankingBean bean = organizeRankingList.get(position);
        RankingAdapter.setRanking(viewHolder.ivRankingName, position);
        viewHolder.tvRankingName.setText(bean.getOrganize_name());
        viewHolder.tvRankingNum.setText(TextUtils.isEmpty(bean.getScore_sum()) ? bean.getCc() : bean.getScore_sum());
        return convertView;
    }
}
