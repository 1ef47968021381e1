package welrelia.com.oa.ui.Fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaderListBean;

/**
 * 他的领导: 头像、姓名、职务
 */
public class WhoLeaderAdapter extends BaseAdapter {
    private Context context;
    private List<LeaderListBean.LeadersBean> leadersList;

    public WhoLeaderAdapter(Context context, List<LeaderListBean.LeadersBean> leadersList) {
        this.context = context;
        this.leadersList = leadersList;
    }

    @Override
    public int getCount() {
        return leadersList != null ? leadersList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return leadersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.add_leadership, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LeaderListBean.LeadersBean leadersBean = leadersList.get(position);
        if (TextUtils.isEmpty(leadersBean.getHead_url())) {
            viewHolder.ivTouxiang.setImageResource(R.drawable.avatar_small_icon_2x);
        } else {
            Glide.with(context).load(leadersBean.getHead_url()).into(viewHolder.ivTouxiang);
        }
        viewHolder.tvUname.setText(leadersBean.getName());
        viewHolder.tvZhiwei.setText(leadersBean.getJob());
        viewHolder.selectCheckbox.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivTouxiang;
        TextView tvUname;
        TextView tvZhiwei;
        ImageView selectCheckbox;

        ViewHolder(View view) {
            ivTouxiang = view.findViewById(R.id.iv_touxiang);
            tvUname = view.findViewById(R.id.tv_uname);
            tvZhiwei = view.findViewById(R.id.tv_zhiwei);
            selectCheckbox = view.findViewById(R.id.select_checkbox);
        }
    }
}
