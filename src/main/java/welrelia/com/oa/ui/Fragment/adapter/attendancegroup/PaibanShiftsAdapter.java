package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.BangDingBean;

/**
 * 考勤地点(地点名称、地址、绑定的班次),可删除
 */
public class PaibanShiftsAdapter extends BaseAdapter {
    private Context context;
    private List<BangDingBean> list;
    private String joinType; //1添加 2修改
    private String delId = "";//删除的已保存地点id, 逗号结尾

    public PaibanShiftsAdapter(Context context, List<BangDingBean> list, String joinType) {
        this.context = context;
        this.list = list;
        this.joinType = joinType;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.paiban_shifts_item, parent, false);
        }
        TextView tvAddressName = (TextView) convertView.findViewById(R.id.tv_address_name);
        TextView tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
        TextView tvAddressShift = (TextView) convertView.findViewById(R.id.tv_address_shift);
        ImageView ivDelAddress = (ImageView) convertView.findViewById(R.id.iv_del_address);
        final BangDingBean bangDingBean = list.get(position);
        tvAddressName.setText(bangDingBean.getAddree_name());
        tvAddress.setText(bangDingBean.getAddress());
        tvAddressShift.setText("班次: " + bangDingBean.getShift_name());
        ivDelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改时已保存的地点记下id, 保存时提交删除
                if ("2".equals(joinType) && !TextUtils.isEmpty(bangDingBean.getId()) && !"-1".equals(bangDingBean.getId())) {
                    delId = delId + bangDingBean.getId() + ",";
                }
                list.remove(bangDingBean);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public String getDelId() {
        return delId;
    }
}
