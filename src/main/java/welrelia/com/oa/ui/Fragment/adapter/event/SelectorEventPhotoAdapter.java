/*
 * Backs a RecyclerView photo grid in which position 0 is a fixed add-photo tile and positions 1 to
 * n show beanList entries shifted down by one. Tapping the tile asks the owner through
 * OnSelectListener to pick more photos. Tapping a photo flips its checkbox and updates
 * MyApplication.selected and the url-to-checked map MyApplication.selecPhototMap, then reports the
 * change through OnCheckedBoxListener on check or OnDeleteListener on uncheck. Photo tap handlers
 * are attached only if setOnCheckedBoxListener was called before the row is bound.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.SelectBean;
import welrelia.com.oa.utils.LogUtils;

/**
 * <p>文件描述：动态选择图片删除适配器<p>
 */
public class SelectorEventPhotoAdapter extends RecyclerView.Adapter {
    private static final String TAG = "SelectorEventPhotoAdapter";
    private Context context;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View view;
    /**
     * Photo entries shown from position 1 on; taps write their isChecked flags in place.
     */
    List<SelectBean> beanList;
    //选择的图片
    List<String> pictures;
    /**
     * Always replaced by the constructor's map, which may be null; a null map skips both the
     * selecPhototMap restore in onBindViewHolder and the removal on uncheck.
     */
    private Map<String, String> myList = new HashMap<>();

    public SelectorEventPhotoAdapter(Context context, List<SelectBean> beanList, List<String> pictures, Map<String, String> list) {
        this.context = context;
        this.beanList = beanList;
        this.pictures = pictures;
        myList = list;
        // These size logs dereference beanList, pictures and the map, so none of the three may be
        // null when the adapter is built.
        LogUtils.i(TAG, "beanList size " + beanList.size());
        LogUtils.i(TAG, "pictures size " + pictures.size());
        LogUtils.i(TAG, "myList size " + myList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.photo_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //第一个是拍照按钮

        final ViewHolder viewHolder = (ViewHolder) holder;
        LogUtils.d("hahahaha---",MyApplication.selected.toString());
        LogUtils.d("wllbutton",beanList.size());
          // Position 0 is the add-photo tile; its checkbox is hidden, so the image click is what
          // fires OnSelect, and onSelectListener must be set before the tile is tapped.
          if (position == 0 ) {
            viewHolder.imageFirst.setImageResource(R.drawable.add_photos_icon);
            viewHolder.select.setVisibility(View.GONE);
          LogUtils.d("check----",position);
            viewHolder.imageFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectListener.OnSelect(true);
                    LogUtils.d("check----",position);
                }
            });
          viewHolder.select.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  onSelectListener.OnSelect(true);
                  LogUtils.d("check----",position);
              }
          });
        } else {
            viewHolder.select.setVisibility(View.VISIBLE);
            viewHolder.ivselect.setVisibility(View.GONE);
            // Shifted by one because position 0 has no bean; for example position 3 shows
            // beanList.get(2).
            final SelectBean selectBean = beanList.get(position - 1);
          Glide.with(context).load(selectBean.imgUrl).into(viewHolder.imageFirst);
          // The bean's own flag is applied first, and the block below may override it.
          viewHolder.select.setChecked(selectBean.isChecked);

          // Once selecPhototMap has any entry, it decides this row's check state, so every shown
          // url must then have an entry, because the Boolean from get is unboxed in the if.
          if (myList != null) {
                //判断上一个界面拿过来的集合不为空
                if (MyApplication.selecPhototMap.size() != 0) {
                    LogUtils.e(TAG, "拍照之后的喗回来的照片" + MyApplication.selecPhototMap.toString());
                    if(MyApplication.selecPhototMap.get(selectBean.imgUrl)){
                        try {
                            viewHolder.select.setChecked(true);
                        } catch (Exception e) {
                        }
                    }else{
                        try {
                            viewHolder.select.setChecked(false);
                        } catch (Exception e) {
                        }
                    }
             }
          }

            // Without a checked-box listener no tap handlers are attached, and a recycled holder
            // keeps whatever handlers an earlier bind gave it.
            if (listener != null) {
                viewHolder.imageFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // b is read before the flip, so it is the old state and !b is the new one,
                        // written to both the checkbox and the bean.
                        boolean b = viewHolder.select.isChecked();
                        LogUtils.d("check----",b);
                        viewHolder.select.setChecked(!b);
                        selectBean.isChecked = !b;
                        // On check, every url in pictures is first marked false, and the url is
                        // added to selected; the loop after this if/else then marks each selected
                        // url true. For example, with pictures [a, b] and selected [a], tapping b
                        // gives a:false, b:false, then a:true, b:true.
                        if (viewHolder.select.isChecked()) {
                            Iterator<String> i = pictures.iterator();
                            while (i.hasNext()) {
                                String PictureImg = i.next();
                                MyApplication.selecPhototMap.put(PictureImg, false);
                            }
                            //将选择图片url全部加进去了
                            MyApplication.selected.add(selectBean.imgUrl);
                            LogUtils.e("选择的图片add==", MyApplication.selected.toString());
                            listener.onCheckedBox(selectBean.imgUrl, selectBean);
                        } else {
                            // On uncheck the url leaves selected and the caller's map, and
                            // OnDelete gets the adapter position, which is the photo's list index
                            // plus one; onDeleteListener must have been set.
                            MyApplication.selected.remove(selectBean.imgUrl);
                            onDeleteListener.OnDelete(position, selectBean.imgUrl);
                            if (myList != null) {
                                myList.remove(selectBean.imgUrl);
                                LogUtils.e("选择的图片remove", myList.toString());
                            }
                        }

                        // Runs after both branches, marking each url still in selected as true in
                        // selecPhototMap.
                        String selectedUir;
                        Iterator<String> i = MyApplication.selected.iterator();
                        while (i.hasNext()) {
                            selectedUir = i.next();
                            MyApplication.selecPhototMap.put(selectedUir, true);
                        }
                        LogUtils.e("选择的图片===", MyApplication.selected.toString());
                    }
                });

                // Same toggle as the image tap, for the ivselect icon that is hidden above; the
                // two handlers must be changed together to keep behaviour the same.
                viewHolder.ivselect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean b = viewHolder.select.isChecked();
                        LogUtils.d("check----",b);
                        viewHolder.select.setChecked(!b);
                        selectBean.isChecked = !b;
                        if (viewHolder.select.isChecked()) {
                            Iterator<String> i = pictures.iterator();
                            while (i.hasNext()) {
                                String PictureImg = i.next();
                                MyApplication.selecPhototMap.put(PictureImg, false);
                            }
                         //将选择图片url全部加进去了
                            MyApplication.selected.add(selectBean.imgUrl);
                            LogUtils.e("选择的图片add==", MyApplication.selected.toString());
                            listener.onCheckedBox(selectBean.imgUrl, selectBean);
                        } else {
                            MyApplication.selected.remove(selectBean.imgUrl);
                            onDeleteListener.OnDelete(position, selectBean.imgUrl);
                            if (myList != null) {
                                myList.remove(selectBean.imgUrl);
                                LogUtils.e("选择的图片remove", myList.toString());
                            }
                        }

                        String selectedUir;
                        Iterator<String> i = MyApplication.selected.iterator();
                        while (i.hasNext()) {
                            selectedUir = i.next();
                            MyApplication.selecPhototMap.put(selectedUir, true);
                        }
                        LogUtils.e("选择的图片===", MyApplication.selected.toString());
                    }
                });
            }
        }
    }



    @Override
    public int getItemCount() {
        // One extra slot for the add-photo tile, so three beans give four items; a null list shows
        // nothing, not even the tile.
        return beanList == null ? 0 : beanList.size() + 1;
    }

    public void setOnCheckedBoxListener(OnCheckedBoxListener listener) {
        this.listener = listener;
    }

    public void setSelectListener(OnSelectListener onSelectListenerr) {
        this.onSelectListener = onSelectListenerr;
    }

    static class ButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_photo)
        Button btnPhoto;

        ButtonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The constructor binds the four annotated views from the photo_item row passed in by
     * onCreateViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_first)
        ImageView imageFirst;
        @BindView(R.id.select)
        CheckBox select;
        @BindView(R.id.ivselect)
        ImageView ivselect;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnCheckedBoxListener listener;
    private OnSelectListener onSelectListener;
    private OnDeleteListener onDeleteListener;

    /**
     * Called with the url and its bean right after a photo becomes checked.
     */
    public interface OnCheckedBoxListener {
        void onCheckedBox(String imgUrl, SelectBean bean);
    }

    /**
     * Called with true when the add-photo tile is tapped.
     */
    public interface OnSelectListener {
        void OnSelect(boolean isCheck);
    }

    /**
     * Called with the adapter position and url right after a photo becomes unchecked.
     */
    public interface OnDeleteListener {
        void OnDelete(int position, String imgUrl);
    }

    public void setOnDeleteBoxListener(OnDeleteListener onDeleteListener){
        this.onDeleteListener = onDeleteListener;
    }
}
