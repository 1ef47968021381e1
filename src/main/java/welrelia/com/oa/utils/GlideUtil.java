/*
 * Loads an image path into an ImageView through a caller-supplied Glide RequestManager, with one
 * avatar drawable shown while loading and on failure.
 */
package welrelia.com.oa.utils;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import welrelia.com.oa.R;

public class GlideUtil {
    // 因为外部封装改造过Glide了，只能传递一个RequestManager，否则内部得到的都是空实例
    public static void loadImage(RequestManager glide, String path, ImageView imageView) {
        // The memory cache stays on, and AUTOMATIC lets Glide pick the disk cache per resource;
        // dontAnimate swaps the placeholder without a fade.
        glide.load(path)
                .apply(
                        new RequestOptions()
                                .placeholder(R.drawable.avatar_event_list_icon_2x)
                                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .dontAnimate()
                                .error(R.drawable.avatar_event_list_icon_2x))
                .into(imageView);
    }
}
