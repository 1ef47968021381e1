/*
 * RecyclerView adapter that shows a list of image paths, one row per entry inflated from
 * photo_item. Each image is loaded with Glide into the row's image view, and the adapter itself is
 * set as that view's click listener.
 */
package welrelia.com.oa.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import welrelia.com.oa.R;

public class PhotoAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    List<String> imgs;
    Context context;
    public PhotoAdapter(List<String> imgs,Context context){
        this.imgs=imgs;
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.photo_item,parent,false);
        return new HalderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HalderViewHolder viewHolder=(HalderViewHolder)holder;
        // Glide.with(context) ties the load to the adapter's context; the list must hold an entry
        // for every position below getItemCount.
        Glide.with(context).load(imgs.get(position +0)).into(viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return imgs ==null?0: imgs.size();
    }

    @Override
    public void onClick(View v) {

    }

    static class HalderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        HalderViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, so binding does not search the view
            // tree again.
            imageView=itemView.findViewById(R.id.image_first);
        }
    }
}
