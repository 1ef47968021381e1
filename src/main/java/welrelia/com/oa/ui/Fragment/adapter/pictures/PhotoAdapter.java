/*
 * Shows a list of image URLs, each loaded into its row's image view with Glide, and opens
 * SwipeActivity when an image is tapped. The tap passes the whole URL list, the row's position as
 * a string and a "select" flag, so the viewer can start at that image. Each row's checkbox is
 * hidden, so this adapter only displays images and never tracks selection.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;

public class PhotoAdapter extends RecyclerView.Adapter{
    List<String> imgs;
    Context context;
    public PhotoAdapter(List<String> imgs,Context context) {
        this.imgs = imgs;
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
        // Glide loads the URL at this position into the recycled image view, replacing whatever
        // image the view showed for an earlier row.
        Glide.with(context).load(imgs.get(position)).into(viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SwipeActivity.class);
                // The list is cast to Serializable for the extra, so the List given to the
                // constructor must be serializable (an ArrayList is), or the cast throws
                // ClassCastException on tap.
                intent.putExtra("imagelist", (Serializable) imgs);
                // Row 3 is sent as the string "3", not as an int extra.
                intent.putExtra("position", position + "");
                intent.putExtra("select", "select");
                context.startActivity(intent);
            }
        });
        viewHolder.selectIV.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return imgs == null ? 0 : imgs.size();
    }

    static class HalderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final CheckBox selectIV;
        private final TextView showText;

        HalderViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image_first);
            selectIV = (CheckBox) view.findViewById(R.id.select);
            showText= (TextView) view.findViewById(R.id.showtext);
        }
    }
}
