package welrelia.com.oa.ui.Fragment.adapter.inventory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import welrelia.com.oa.R;

/**
 * 盘查现场照片：点击看大图，删除按钮去掉一张
 */
public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.MyViewHolder> {
    private List<String> list;
    private Context context;
    private OnDelImgListener onDelImgListener;
    private OnShowBigListener onShowBigListener;

    public interface OnDelImgListener {
        void onDelImg(String url, int position);
    }

    public interface OnShowBigListener {
        void onShowBig(String url, int position);
    }

    public InventoryAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView does not apply the item root's
        // layout_width and layout_height.
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.item_inventory_photo, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Captured once per bind, so both click handlers report the url and position this holder
        // was bound with.
        final String url = list.get(position);
        // Keeps both Glide's memory cache and its automatic disk cache, so rebinding a row after
        // scrolling does not refetch the photo.
        Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(holder.ivPhoto);
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are optional; a tap does nothing until its setter has been
                // called.
                if (onShowBigListener != null) {
                    onShowBigListener.onShowBig(url, position);
                }
            }
        });
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelImgListener != null) {
                    onDelImgListener.onDelImg(url, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty; onBindViewHolder assumes a non-null list.
        return list != null ? list.size() : 0;
    }

    public void setOnDelImgListener(OnDelImgListener onDelImgListener) {
        this.onDelImgListener = onDelImgListener;
    }

    public void setOnShowBigListener(OnShowBigListener onShowBigListener) {
        this.onShowBigListener = onShowBigListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        /**
         * Typed as a plain View because only its click listener is used.
         */
        View tvDel;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            tvDel = itemView.findViewById(R.id.tv_del_photo);
        }
    }
}
