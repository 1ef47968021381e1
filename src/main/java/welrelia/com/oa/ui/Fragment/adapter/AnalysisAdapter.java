/*
 * Lists TuoGangInfo.DataBean people in ana_item rows, each with an avatar, the name plus
 * organization, and a time string. getView recycles rows through a Viewhodler tag, then fills the
 * text. It picks the avatar source per item: a local drawable when the head URL is empty,
 * otherwise a Glide load tied to the adapter's Context.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.TuoGangInfo;

public class AnalysisAdapter extends BaseAdapter {
    Context context;
    ArrayList<TuoGangInfo.DataBean>  list;
    public AnalysisAdapter(Context context, ArrayList<TuoGangInfo.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewhodler viewhodler;
        if(convertView==null){
            viewhodler=new Viewhodler();
            convertView=View.inflate(context, R.layout.ana_item,null);
            viewhodler.iv=convertView.findViewById(R.id.ivhead);
            viewhodler.name=convertView.findViewById(R.id.tvname);
            viewhodler.licheng=convertView.findViewById(R.id.zhuangtai);
            viewhodler.phone=convertView.findViewById(R.id.phone);
            convertView.setTag(viewhodler);

        }else{
            viewhodler= (Viewhodler) convertView.getTag();
        }
        // Name and organization are joined with parentheses, e.g. name "Li" and organize "Ops"
        // become "Li(Ops)".
        viewhodler.name.setText(list.get(position).getName()+"("+list.get(position).getOrganize()+")");
        viewhodler.licheng.setText(list.get(position).getTimestr());
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // bundled avatar. Both branches set the image, so a recycled row does not keep the
        // previous person's picture.
        if (TextUtils.isEmpty(list.get(position).getHead_url())){
            viewhodler.iv.setImageResource(R.drawable.avatar_small_icon_2x);
        }else {
            Glide.with(context).load(list.get(position).getHead_url()).into(viewhodler.iv);
        }
        return convertView;
    }
    class  Viewhodler{
        TextView name,licheng;
        ImageView iv,phone;
    }
}
