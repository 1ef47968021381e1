package welrelia.com.oa.ui.Fragment.activity.newTongxunlu;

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
import welrelia.com.oa.bean.conversation.SearchListBean;

/**
 * 按姓名搜索到的人员: 头像、姓名、职务
 */
public class PersonAdapter extends BaseAdapter {
    private Context context;
    private List<SearchListBean.DataBean> dataBeanList;

    public PersonAdapter(Context context, List<SearchListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.person_item, parent, false);
        }
        SearchListBean.DataBean dataBean = dataBeanList.get(position);
        ImageView ivHead = convertView.findViewById(R.id.iv_person_head);
        if (TextUtils.isEmpty(dataBean.getHead_url())) {
            ivHead.setImageResource(R.drawable.avatar_event_list_icon_2x);
        } else {
            Glide.with(context).load(dataBean.getHead_url()).into(ivHead);
        }
        ((TextView) convertView.findViewById(R.id.tv_person_name)).setText(dataBean.getName());
        ((TextView) convertView.findViewById(R.id.tv_person_job)).setText(dataBean.getJob());
        return convertView;
    }
}
