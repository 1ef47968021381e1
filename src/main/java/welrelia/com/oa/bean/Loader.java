package welrelia.com.oa.bean;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yzs.imageshowpickerview.ImageLoader;

// Loads the pictures of an ImageShowPickerView with Glide
public class Loader extends ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void displayImage(Context context, Integer resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
