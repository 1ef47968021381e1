/*
 * Shows a contact list whose first row is a fixed "群组" heading and whose other rows each show a
 * ListItemBean's user name beside the launcher icon. getViewTypeCount and getItemViewType split
 * rows into two types, so the list only passes getView a recycled view of the same type, and that
 * is what keeps the tag casts in getView valid. The heading row fills its small holder by hand
 * with findViewById, while name rows use a ButterKnife-bound ComViewHolder.
 */
package welrelia.com.oa.ui.Fragment.adapter.communication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.ListItemBean;

public class ComListAdapter extends BaseAdapter {
    //定义BaseAdapter用于显示是一个标题还是一个姓名
    public static final int TYPE_TITLE=0;
    public static final int TYPE_COMPANY=1;
    private Context context;
    private List<ListItemBean> listItemBeanList;

    public ComListAdapter(Context context,List<ListItemBean> listItemBeanLists){
        this.context = context;
        listItemBeanList = listItemBeanLists;
    }
    @Override
    public int getCount() {
        // The count equals the list size while position 0 is the heading, so row i shows bean i
        // only for i of 1 or more and the bean at index 0 is never shown; three beans give a
        // heading plus two names.
        return listItemBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    //行的数据类型数量（标题或姓名）与底下方法配合
    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, here TYPE_TITLE and
        // TYPE_COMPANY.
        return 2;
    }

    //返回当前项的数据类型
    @Override
    public int getItemViewType(int position) {
        if(position==0){        //该位置为标题项则返回标题  TYPE_TITLE
            return TYPE_TITLE;
        }else {      //该位置为姓名项则返回姓名   TYPE_COMPANY
            return TYPE_COMPANY;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TitleViewHolder titleHolder;
        ComViewHolder comHolder;

        // Because recycling is per view type, a non-null view here always came from the same case,
        // so the tag holds the matching holder type.
        switch (getItemViewType(i)) {
            case TYPE_TITLE:
                if(view==null){
                    //没有可复用的视图时加载布局
                    view= LayoutInflater.from(context).inflate(R.layout.item_text,null);
                    //创建视图辅助缓存类对象
                    titleHolder =new TitleViewHolder();
                    //实例化成员
                    titleHolder.title= (TextView) view.findViewById(R.id.tv_title);
                    //将视图辅助缓存类对象与view进行一个绑定
                    view.setTag(titleHolder);
                }else{
                    //否则直接取出缓存对象
                    titleHolder = (TitleViewHolder) view.getTag();
                }
                // The heading text is constant, so no bean data is read for this row.
                titleHolder.title.setText("群组");
                break;

            case TYPE_COMPANY:
                if (view==null){
                    //没有可复用的视图时加载布局
                    view= LayoutInflater.from(context).inflate(R.layout.list_item,null);
                    //创建视图辅助缓存类对象
                    comHolder =new ComViewHolder(view);
                    //将视图辅助缓存类对象与view进行一个绑定
                    view.setTag(comHolder);
                }else{
                    //否则直接取出缓存对象
                    comHolder = (ComViewHolder) view.getTag();
                }
                // Index i is used unshifted even though row 0 is the heading.
                ListItemBean listItemBean = listItemBeanList.get(i);
                comHolder.tvUname.setText(listItemBean.uName);
                // Every name row shows the same launcher icon whatever the bean holds.
                comHolder.headSculpture.setImageResource(R.mipmap.ic_launcher);
                break;
        }
        return view;
    }

    /**
     * 视图辅助缓存类
     */
    class TitleViewHolder{
        TextView title;
    }
    /**
     * Bound by ButterKnife in its constructor; its fields stay package-visible so the binding
     * class can set them.
     */
    static class ComViewHolder{
        @BindView(R.id.head_sculpture)
        ImageView headSculpture;
        @BindView(R.id.tv_uname)
        TextView tvUname;

        ComViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
