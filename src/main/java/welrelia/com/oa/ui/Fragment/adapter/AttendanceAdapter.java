/*
 * Renders attendance records in attendance_item rows with three text columns whose meaning depends
 * on the type string given to the constructor. Type "1" shows a begin–end shift span with separate
 * clock-in and clock-out status labels. Type "2" shows a month/day date, a single normal/abnormal
 * status and a name. Views are recycled via a ViewHodler tag, and the inflating Context comes from
 * the parent, so no Context is stored.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.Attendanceinfp;

public class AttendanceAdapter extends BaseAdapter {
    ArrayList<Attendanceinfp.DataBean> list;
    /**
     * Display mode: only "1" and "2" are handled, and any other value leaves the row's text as it
     * was. It must be non-null because equals is called on it.
     */
    String type;
    public AttendanceAdapter(ArrayList<Attendanceinfp.DataBean> list,String type){
        this.type=type;
        this.list=list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler;
        if(convertView==null){
            viewHodler=new ViewHodler();
            convertView=View.inflate(parent.getContext(), R.layout.attendance_item,null);
            viewHodler.bc=convertView.findViewById(R.id.attendance_item_tvbc);
            viewHodler.upin=convertView.findViewById(R.id.attendance_item_tv_up);
            viewHodler.xiaban=convertView.findViewById(R.id.attendance_item_tv_lower);
            convertView.setTag(viewHodler);
        }else{
            viewHodler= (ViewHodler) convertView.getTag();
        }
        if(type.equals("1")){
            viewHodler.bc.setText(list.get(position).getBegin()+"-"+list.get(position).getEnd());
            // Status "1" maps to normal and "2" to abnormal; any other value leaves the label's
            // current text in place.
            if("1".equals(list.get(position).getBegin_status())){
                viewHodler.upin.setText("正常");
            }else if("2".equals(list.get(position).getBegin_status())){
                viewHodler.upin.setText("不正常");
            }
            if("1".equals(list.get(position).getEnd_status())){
                viewHodler.xiaban.setText("正常");
            }else if("2".equals(list.get(position).getEnd_status())){
                viewHodler.xiaban.setText("不正常");
            }
        }else if(type.equals("2")){
            // The date reads month + "月" + day + "日", e.g. month 3 and day 15 give "3月15日". Status
            // "0" counts as normal and every other value as abnormal; getStatus must be non-null
            // because equals is called on it.
            viewHodler.bc.setText(list.get(position).getMonth()+"月"+list.get(position).getDay()+"日");            if(list.get(position).getStatus().equals("0")) {
                viewHodler.upin.setText("正常");
            }else{
                viewHodler.upin.setText("异常");
            }
            viewHodler.xiaban.setText(list.get(position).getName());
        }

        return convertView;
    }
    class ViewHodler{
     TextView bc,upin,xiaban;
    }
}
