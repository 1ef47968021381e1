/*
 * Shows selectable images backed by a list of SelectBean rows, drawing each bean's URL and checked
 * flag, and reports selection changes through two callbacks. Tapping an image opens SwipeActivity
 * on the separate pictures list at that position. Tapping the row's ivselect view flips the
 * checkbox and the bean's isChecked together. It then calls OnCheckedBoxListener when the row
 * becomes checked, or OnDeleteListener when it is cleared. allCheck applies one state to every
 * bean, fires the matching callback for each and redraws. The row count follows beanList, while
 * the tap sends a beanList position into the pictures list.
 */
package welrelia.com.oa.ui.Fragment.adapter.pictures;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.SelectBean;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.utils.LogUtils;

public class SelectorPhotoAdapter extends RecyclerView.Adapter {

    Context context;
    private OnCheckedBoxListener listener;
    private OnDeleteListener onDeleteListener;
    List<String> pictures;
    List<SelectBean> beanList;
    public SelectorPhotoAdapter(List<String> pictures, List<SelectBean> beanList, Context context) {
        this.beanList = beanList;
        this.pictures = pictures;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_item, parent, false);
        return new HalderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder  holder, final int position) {
        final HalderViewHolder viewHolder = (HalderViewHolder) holder;
        final SelectBean selectBean = beanList.get(position);
        Glide.with(context).load(selectBean.imgUrl).into(viewHolder.imageView);
        // The checked state comes from the bean rather than the recycled view, so a reused holder
        // shows the right state for its new row.
        viewHolder.selectIV.setChecked(selectBean.isChecked);

        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SwipeActivity.class);
                // pictures, not beanList, goes to the viewer and is cast to Serializable, so a
                // non-serializable list throws ClassCastException when tapped.
                intent.putExtra("imagelist", (Serializable) pictures);
                intent.putExtra("position", position + "");
                intent.putExtra("select", "select");
                context.startActivity(intent);
            }
        });

        // The selection handler is attached only when a checked listener is set at bind time.
        // setOnCheckedBoxListener must therefore be called before rows are bound, or rows bound
        // earlier get no selection handler until they are rebound.
        if (listener != null) {
            viewHolder.ivselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean check = viewHolder.selectIV.isChecked();
                    LogUtils.d("check----", check);
                    viewHolder.selectIV.setChecked(!check);
                    // 这里要修改,adapter的数据
                    selectBean.isChecked = !check;
                    if (viewHolder.selectIV.isChecked()) {
                        listener.onCheckedBox(selectBean.imgUrl, selectBean);
                    } else {
                        // Unchecking goes to onDeleteListener, which must also be set by then; it
                        // gets the bound position and the bean's URL.
                        onDeleteListener.OnDelete(position,selectBean.imgUrl);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    public static class HalderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final CheckBox selectIV;
        private final ImageView ivselect;

        public HalderViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image_first);
            ivselect = (ImageView) view.findViewById(R.id.ivselect);
            selectIV = (CheckBox) view.findViewById(R.id.select);
        }
    }

    public void setOnCheckedBoxListener(OnCheckedBoxListener listener) {
        this.listener = listener;
    }

    public void setOnDeleteBoxListener(OnDeleteListener deleteListener) {
        this.onDeleteListener = deleteListener;
    }

    /**
     * Sets every bean to isCheck and fires one callback per bean: onCheckedBox with the URL when
     * true, OnDelete with the index when false. For three beans and false, OnDelete gets 0, 1 and
     * 2. The listener for the branch taken must be set. notifyDataSetChanged then rebinds all rows
     * so the checkboxes show the new state.
     */
    public void allCheck(boolean isCheck) {
        for (int i=0; i < beanList.size(); i++) {
            SelectBean selectBean = beanList.get(i);
            selectBean.isChecked = isCheck;
            if (isCheck) {
                listener.onCheckedBox(selectBean.imgUrl, selectBean);
            } else {
                onDeleteListener.OnDelete(i,selectBean.imgUrl);
            }
        }
        notifyDataSetChanged();
    }

    public interface OnCheckedBoxListener {
        void onCheckedBox(String url, SelectBean selectBean);
    }

    public interface OnDeleteListener{
        void OnDelete(int position,String url);
    }
}
