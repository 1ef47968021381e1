/*
 * A RecyclerView adapter that shows one avatar image per user bean. Each item is inflated from
 * share_rv_item, and its ImageView is bound through ButterKnife. On bind, an empty head_url falls
 * back to a built-in drawable; otherwise Glide loads the URL into the view.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.AddUserBean;

public class ShiftHeadUrlRVAdaspter extends RecyclerView.Adapter{
    private Context context;
    private List<AddUserBean.DataBean> selectpopMap;

    public ShiftHeadUrlRVAdaspter(Context context, List<AddUserBean.DataBean> selectpopMap) {
        this.context = context;
        this.selectpopMap = selectpopMap;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_rv_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

        @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AddUserBean.DataBean bean = selectpopMap.get(position);
        // Both null and "" count as empty here and show the default avatar. Any other value is
        // handed to Glide as-is.
        if (TextUtils.isEmpty(bean.getHead_url())) {
            viewHolder.shareIv.setImageResource(R.drawable.avatar_event_list_icon_2x);
        } else {
            Glide.with(context).load(bean.getHead_url()).into(viewHolder.shareIv);
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no items, so the adapter may be built before the user list exists.
        return selectpopMap == null ? 0 : selectpopMap.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.share_iv)
        ImageView shareIv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
