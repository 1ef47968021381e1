/*
 * Shows a list of image URLs in a RecyclerView, loading each into its row with Glide. Tapping an
 * image opens SwipeActivity with the whole URL list and the tapped index. The two listener setters
 * only store their callbacks.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;

public class GatewayAdapter extends RecyclerView.Adapter<GatewayAdapter.myViewHolder> {
    Context context;
    ArrayList<String> list;

    private OnItemListener listener;

    public interface OnItemListener {
        public void onClick(View view, int position);
    }

    private OnLongItemListener onLongItemListener;

    public interface OnLongItemListener {
        public void onClick(View view, int position);
    }

    public GatewayAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so no layout params from the RecyclerView are
        // applied to its root.
        View convertView = View.inflate(parent.getContext(), R.layout.item_gateway_adapter, null);
        myViewHolder vh = new myViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, final int position) {


        // The image keeps memory caching on, and Glide's AUTOMATIC strategy picks the disk cache.
        Glide.with(context).load(list.get(position)).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(holder.iv);

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SwipeActivity.class);
                // The full list is sent as a Serializable extra, so the viewer can page through
                // every image.
                intent.putExtra("imagelist", list);
                // The position travels as a String, so the receiving activity must read it as a
                // string extra.
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("select", "");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must not be null; there is no null guard here.
        return list.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public myViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.ic_iam);
        }
    }

    public void setOnItemListener(GatewayAdapter.OnItemListener onItemListener) {
        listener = onItemListener;
    }

    public void setOnLongItemListener(GatewayAdapter.OnLongItemListener onLongItemListener) {

        this.onLongItemListener = onLongItemListener;
    }

}
