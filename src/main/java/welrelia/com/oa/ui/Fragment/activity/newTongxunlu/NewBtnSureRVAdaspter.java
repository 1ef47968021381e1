package welrelia.com.oa.ui.Fragment.activity.newTongxunlu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import welrelia.com.oa.R;

/**
 * 选人页底部 已选人员的头像条
 */
public class NewBtnSureRVAdaspter extends RecyclerView.Adapter<NewBtnSureRVAdaspter.ViewHolder> {
    private Context context;
    private List<TongxunluBean.OrganizeListBean> selectpopMap;

    public NewBtnSureRVAdaspter(Context context, List<TongxunluBean.OrganizeListBean> selectpopMap) {
        this.context = context;
        this.selectpopMap = selectpopMap;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.share_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TongxunluBean.OrganizeListBean bean = selectpopMap.get(position);
        if (TextUtils.isEmpty(bean.getHead_url())) {
            holder.shareIv.setImageResource(R.drawable.avatar_event_list_icon_2x);
        } else {
            Glide.with(context).load(bean.getHead_url()).into(holder.shareIv);
        }
        holder.shareIv.setContentDescription(bean.getName());
    }

    @Override
    public int getItemCount() {
        return selectpopMap == null ? 0 : selectpopMap.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView shareIv;

        ViewHolder(View view) {
            super(view);
            shareIv = view.findViewById(R.id.share_iv);
        }
    }
}
