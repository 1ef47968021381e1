/*
 * Shows a list of inventory-person records in a BaseAdapter, one row of five labelled text fields
 * per record. getView inflates pancha_item only when no recycled row is passed in. It caches the
 * row's TextViews in a ViewHodler stored as the view's tag, and on every call rewrites the field
 * texts from the record at that position.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.NewEventdateinfo;

public class PanchaAdapter extends BaseAdapter {
    /**
     * Stored by reference, not copied, and must not be null, since getCount calls size() on it
     * directly.
     */
    ArrayList<NewEventdateinfo.InfoBean.InventoryPersonBean> inventorylist;

    public PanchaAdapter(ArrayList<NewEventdateinfo.InfoBean.InventoryPersonBean> inventorylist){
        this.inventorylist = inventorylist;
    }

    @Override
    public int getCount() {
        return inventorylist.size();
    }

    @Override
    public Object getItem(int position) {
        return inventorylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the slot, not the record, if the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // The else branch reads the holder back from the tag, so every row built here must keep
        // its setTag call or recycled rows would fail the cast.
        if(convertView == null){
            hodler = new ViewHodler();
            convertView = View.inflate(parent.getContext(), R.layout.pancha_item, null);
            hodler.tvname = (TextView) convertView.findViewById(R.id.itme_name);
            hodler.tvchusheng = (TextView) convertView.findViewById(R.id.itme_chusheng);
            hodler.tvsex = (TextView) convertView.findViewById(R.id.itme_sex);
            hodler.tvadd = (TextView) convertView.findViewById(R.id.item_add);
            hodler.tvidcard = (TextView) convertView.findViewById(R.id.item_idcard);
            convertView.setTag(hodler);
        }else{
            hodler = (ViewHodler) convertView.getTag();
        }
        hodler.tvname.setText("姓名 : " + inventorylist.get(position).getName());

        // A null or empty birthday, address or card id shows the placeholder 暂无 after the label
        // instead of a bare label.
        if(TextUtils.isEmpty(inventorylist.get(position).getBirthday())){
            hodler.tvchusheng.setText("出生日期 : " + "暂无");
        }else{
            hodler.tvchusheng.setText("出生日期 : " + inventorylist.get(position).getBirthday());
        }
        // Sex code "1" maps to 男 and "2" to 女; any other value, including null, sets no text, so
        // this field keeps what the view last held.
        if("1".equals(inventorylist.get(position).getSex())){
            hodler.tvsex.setText("性别 : " + "男");
        }else if("2".equals(inventorylist.get(position).getSex())){
            hodler.tvsex.setText("性别 : " + "女");
        }
        if(TextUtils.isEmpty(inventorylist.get(position).getLive_address())){
            hodler.tvadd.setText("住址 : " + "暂无");
        }else{
            hodler.tvadd.setText("住址 : " + inventorylist.get(position).getLive_address());
        }

        if(TextUtils.isEmpty(inventorylist.get(position).getCard_id())){
            hodler.tvidcard.setText("证件号 : " + "暂无");
        }else{
            hodler.tvidcard.setText("证件号 : " + inventorylist.get(position).getCard_id());
        }
        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row instead of on every
     * getView call.
     */
    class ViewHodler{
        TextView tvname;
        TextView tvchusheng;
        TextView tvsex;
        TextView tvadd;
        TextView tvidcard;
        ImageView iv_hade;
    }
}
