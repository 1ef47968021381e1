/*
 * Shows a row of share images whose URLs are the values of a map. Glide loads each non-empty URL,
 * and a default avatar drawable stands in for empty ones. The constructor copies the map values
 * into a list once, in the map's key iteration order. Every later call reads only that list, so
 * changes to the map after construction do not appear.
 */
package welrelia.com.oa.ui.Fragment.adapter.pictures;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.R;

public class ShareRVAdapter extends RecyclerView.Adapter{

    private Context context;
    private Map<String,String> sharemap;
    private List<String> shareList= new ArrayList<>();

    public ShareRVAdapter(Context context, Map<String, String> sharemap) {
        this.context = context;
        this.sharemap = sharemap;
        // sharemap must be non-null because keySet is called on it; a null value in the map is
        // added as is and later shows the default avatar.
        Iterator<String> iterator = sharemap.keySet().iterator();
        while (iterator.hasNext()){
            String next = iterator.next();
            shareList.add(sharemap.get(next));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_rv_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder  holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String imgUrl= shareList.get(position);
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // bundled avatar.
        if (TextUtils.isEmpty(imgUrl)){
            viewHolder.shareIv.setImageResource(R.drawable.avatar_event_list_icon_2x);
        }else{
            Glide.with(context).load(imgUrl).into(viewHolder.shareIv);
        }
    }

    @Override
    public int getItemCount() {
        return shareList==null?0:shareList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.share_iv)
        ImageView shareIv;

        ViewHolder(View view){
            super(view);
            // Fills shareIv through the matching ViewBinding class, so the inflated row must
            // contain share_iv.
            ButterKnife.bind(this,view);
        }
    }
}
