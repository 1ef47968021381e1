/*
 * Fills each contact row with a name, a job title and an avatar, and shows an alphabetical section
 * header above the first contact of each letter. Headers come from the SectionIndexer passed to
 * setIndexer. dataChanged swaps in another list, such as search results, and turns headers off
 * until setIndexer is called again, so the indexer and the list it indexes must be set together.
 */
package welrelia.com.oa.ui.Fragment.activity.tongxunlu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.R;

public class ContactAdapter extends CommonAdapter<TongXunLuUserInfoBean.DataBean> {
    private SectionIndexer mIndexer;
    /**
     * True while rows should show section headers. setIndexer sets it and dataChanged clears it.
     */
    private boolean flag = true;
    private Context mContext ;
    public ContactAdapter(Context context, List<TongXunLuUserInfoBean.DataBean> datas,
            int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }
    public void dataChanged(List<TongXunLuUserInfoBean.DataBean> list)
    {
        datas = list ;
        notifyDataSetChanged();
        flag = false;
    }

    @Override
    public void convert(ViewHolder holder, TongXunLuUserInfoBean.DataBean userInfo,int position) {
        TextView     tvName  = (TextView) holder.getView( R.id.tvName);
        TextView     tvJobName = (TextView) holder.getView(R.id.tvJobName);
        ImageView    ivGender = (ImageView) holder.getView((R.id.ivGender));
        LinearLayout sortKeyLayout = (LinearLayout) holder.getView(R.id.sort_key_layout);
        TextView sortKey = (TextView) holder.getView(R.id.sort_key);

        tvName.setText(userInfo.getName());
        tvJobName.setText(userInfo.getJobName());
        if ( !TextUtils.isEmpty(userInfo.getUserLogo())) {
            String UserLogo = userInfo.getUserLogo();
            // A logo that does not start with "http" (a test that also covers "https") is treated
            // as relative to the group URL. For example, "/logo/1.png" becomes
            // Constant.getGroupUrl() + "/logo/1.png".
            if (!UserLogo.startsWith("http")){
                UserLogo = Constant.getGroupUrl() + UserLogo;
            }
            // The memory cache is skipped, so each bind reloads the image from the disk cache or
            // the network. The placeholder and the error image both fall back to touxiang_nan.
            Glide.with(mContext).load(UserLogo)
                    .apply(new RequestOptions().placeholder(R.drawable.touxiang_nan)
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.touxiang_nan)).into(ivGender);
        } else {
            // Without a logo, the drawable is chosen from the gender: exactly "女" gives
            // touxiang_nv, and any other value gives touxiang_nan.
            if (( userInfo.getGender()).compareTo("女") == 0) {
                ivGender.setImageResource(R.drawable.touxiang_nv);
            } else {
                ivGender.setImageResource(R.drawable.touxiang_nan);
            }
        }

        /**
                   * 根据position获取分类的首字母的char ascii值
                   */
        if (flag) {
            // A row shows its header only if it is the first position of its section, and the
            // header shows the upper-cased first pinyin letter. Example: for pinyin "an", "bo",
            // "bu", positions 1 and 2 both map to the B section, whose first position is 1, so
            // only position 1 shows "B".
            int section = mIndexer.getSectionForPosition(position);
            /**
                         * 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
                         */
            if (position == mIndexer.getPositionForSection(section)) {
                sortKey.setText("" + Character.toUpperCase
                        (userInfo.getPinYin().charAt(0)));
                sortKeyLayout.setVisibility(View.VISIBLE);
            } else {
                sortKeyLayout.setVisibility(View.GONE);
            }
        } else {
            //搜索的之后，没有字母项
            sortKeyLayout.setVisibility(View.GONE);
        }
    }
    /**
     * 索引值
     *
     * @param indexer
     */
    public void setIndexer(SectionIndexer indexer) {
        mIndexer = indexer;
        flag = true;
    }

}
