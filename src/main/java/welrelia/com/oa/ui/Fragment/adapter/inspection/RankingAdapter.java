package welrelia.com.oa.ui.Fragment.adapter.inspection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.inspection.RankingUserBean;

/**
 * 队员排行: 名次、姓名、数量
 */
public class RankingAdapter extends BaseAdapter {
    private Context context;
    private List<RankingUserBean.UserRankingBean> rankingBeanList;

    public RankingAdapter(Context context, List<RankingUserBean.UserRankingBean> rankingBeanList) {
        this.context = context;
        this.rankingBeanList = rankingBeanList;
    }

    @Override
    public int getCount() {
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
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ranking_list_iteam, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RankingUserBean.UserRankingBean userRankingBean = rankingBeanList.get(position);
        setRanking(viewHolder.ivRankingName, position);
        viewHolder.tvRankingName.setText(userRankingBean.getName());
        viewHolder.tvRankingNum.setText(userRankingBean.getCc());
        return convertView;
    }

    // 前三名显示奖牌, 其余显示名次
    static void setRanking(TextView ivRankingName, int position) {
        if (position == 0) {
            ivRankingName.setBackgroundResource(R.drawable.first_department_icon_2x);
            ivRankingName.setText("");
        } else if (position == 1) {
            ivRankingName.setBackgroundResource(R.drawable.second_department_icon_2x);
            ivRankingName.setText("");
        } else if (position == 2) {
            ivRankingName.setBackgroundResource(R.drawable.third_department_icon_2x);
            ivRankingName.setText("");
        } else {
            ivRankingName.setBackgroundResource(R.drawable.null_2x);
            ivRankingName.setText("" + (position + 1));
            ivRankingName.setTextColor(Color.parseColor("#bababa"));
        }
    }

    static class ViewHolder {
        TextView ivRankingName;
        TextView tvRankingName;
        TextView tvRankingNum;

        ViewHolder(View view) {
            ivRankingName = view.findViewById(R.id.iv_ranking_name);
            tvRankingName = view.findViewById(R.id.tv_ranking_name);
            tvRankingNum = view.findViewById(R.id.tv_ranking_num);
        }
    }
}
