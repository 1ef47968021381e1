/*
 * Adapts a list of image URLs to rows that each show one picture loaded with Glide. Each row
 * reuses an ImageView held in a tag-stored holder, and every bind starts a new Glide load into it.
 */
package welrelia.com.oa.ui.Fragment.adapter.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.utils.LogUtils;

/**
 * Describe：网络图片数据适配
 *
 */

public class ImageviewAdapter extends BaseAdapter {
    List<String> pics;
    public ImageviewAdapter(List<String> pics) {
        this.pics = pics;
    }

    @Override
    public int getCount() {
        // Requires a non-null list.
        return pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtils.d("000000000hahahaha地址"+pics.get(position));
        viewholder vh = null;
        if (convertView == null) {
            vh = new viewholder();
            convertView = View.inflate(parent.getContext(), R.layout.imagview, null);
            vh.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(vh);
        } else {
            vh = (viewholder) convertView.getTag();
        }

        // Memory cache is skipped, so a row scrolled back into view reloads from Glide's disk
        // cache or the network. The picture drawable covers both loading and failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.picture)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.picture);

        // Loading into a reused ImageView cancels the request started for the row's previous
        // position, so fast scrolling does not leave an older image in place.
        Glide.with(parent.getContext())
                .load(pics.get(position))
                .apply(options)
                .into(vh.iv);

        return convertView;
    }

    class viewholder {
        ImageView iv;
    }
}
