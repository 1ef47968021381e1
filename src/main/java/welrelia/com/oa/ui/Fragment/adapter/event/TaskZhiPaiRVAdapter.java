/*
 * Shows a list of image urls in a RecyclerView with one Glide-loaded ImageView per url. Tapping an
 * image opens SwipeActivity, passing it the whole url list and the tapped index so the viewer can
 * start at that picture.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;

public class TaskZhiPaiRVAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Stored by reference; it must be a Serializable List implementation, because the click
     * handler casts it to Serializable for the intent extra.
     */
    private List<String> pics;

    public TaskZhiPaiRVAdapter(Context context,List<String> pics){
        this.context = context;
        this.pics = pics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.task_zhipai_photo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        String imgUrl = pics.get(position);

        // Glide loads into the holder's view on each bind, which also replaces the image a
        // recycled holder showed before.
        Glide.with(context)
                .load(imgUrl)
                .apply( new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(viewholder.ivShowPhoto);

        viewholder.ivShowPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SwipeActivity.class);
                intent.putExtra("imagelist", (Serializable) pics);
                // The index travels as a string, so position 2 is sent as "2", and select as an
                // empty string; the receiving activity must read them as strings.
                intent.putExtra("position", "" + position);
                intent.putExtra("select", "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items rather than an exception.
        return pics != null ? pics.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_show_photo)
        ImageView ivShowPhoto;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
