/*
 * Lets the user pick one shift for a location and confirm it. The shift list, address, coordinates
 * and a name arrive as intent extras, and the list feeds MyAdapter. Tapping a row stores that
 * row's id and name and redraws the list so only its radio button is checked. The confirm title
 * button requires a chosen shift, then posts a BangDingBean with the coordinates, address, shift
 * and edited name on the default EventBus and calls MyApplication.finshactivity().
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import java.text.ParseException;
import java.util.ArrayList;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.BangDingBean;
import welrelia.com.oa.model.NewShiftInfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.ShowToast;

import org.greenrobot.eventbus.EventBus;

public class BinDingActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.listview)
    ListView listview;
    private MyAdapter adapter;
    String shift_name;
    String address;
    String shift_id;
    String latitude;
    String longitude;
    /**
     * Index of the tapped row in list1. -1 means none is tapped, so no radio button starts
     * checked. Only the item click listener sets it.
     */
    private int selectPosition = -1;
    ArrayList<String> list=new ArrayList();
    private ArrayList<NewShiftInfo.DataBean> list1=new ArrayList<>();
    @Override
    protected int initContentView() {
        return R.layout.activity_bin_ding;
    }

    @Override
    protected void initData() throws ParseException {
        MyApplication.addshit(this);
        // The caller must pass the "list" extra: getSerializableExtra returns null when it is
        // absent, and the adapter calls size() on this list at the first layout.
        list1=(ArrayList <NewShiftInfo.DataBean>)getIntent().getSerializableExtra("list");
        setTitleText("请完善位置信息");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
         address = getIntent().getStringExtra("address");
         // The coordinates come from the "jingdu" and "weidu" extras as strings and are passed on
         // unchanged in the posted bean, longitude first.
         longitude = getIntent().getStringExtra("jingdu");
         latitude = getIntent().getStringExtra("weidu");
        setTitleRight("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shift_id and shift_name are only set by the item click listener, so both stay
                // null until a row is tapped and the toast stops the confirm. The name text is not
                // checked, so an empty name is posted as "".
                if (TextUtils.isEmpty(shift_name)||TextUtils.isEmpty(shift_id)){
                    ShowToast.show(BinDingActivity.this,"请选择班次");
                    return;
                }

                EventBus.getDefault().post(new BangDingBean(longitude, latitude, address, shift_name,shift_id,etName.getText().toString()));
                MyApplication.finshactivity();
            }
        });
         etName.setText(getIntent().getStringExtra("name"));
        adapter = new MyAdapter(BinDingActivity.this,list1);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Storing the position and calling notifyDataSetChanged makes getView re-check
               // every visible row against selectPosition, which unchecks the earlier choice.
               selectPosition = position;
               shift_id=list1.get(selectPosition).getId();
               shift_name=list1.get(selectPosition).getName();
               adapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Single-choice adapter that reads the current choice from the outer selectPosition.
     */
    public class MyAdapter extends BaseAdapter {
        int i;
        Context context;
        ArrayList<NewShiftInfo.DataBean> list;
        public MyAdapter(Context context, ArrayList<NewShiftInfo.DataBean>   list) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is ignored, so no recycled
            // row can carry an old checked state.
            View view = View.inflate(context, R.layout.item_loccccc111, null);
            RadioButton select = (RadioButton) view.findViewById(R.id.id_select);
            TextView id_name = (TextView) view.findViewById(R.id.id_name);
            TextView tvtime = (TextView) view.findViewById(R.id.itme);
            // work_time holds comma-separated parts. For example "a,b,c" gives three parts: the
            // first two go on one line separated by spaces and the third goes on a new line. With
            // more than three parts the time text keeps whatever the layout sets.
            String[] split = list.get(position).getWork_time().split(",");
             id_name.setText(list1.get(position).getName());
            if (split.length==1){
                 tvtime.setText(split[0]);
             }else if(split.length==2){
                tvtime.setText(split[0]+"    "+split[1]);
            }else if(split.length==3){
                 tvtime.setText(split[0]+"    "+split[1]+"\r\n"+split[2]);
             }
            if (selectPosition == position ) {
                select.setChecked(true);
            } else {
                select.setChecked(false);
            }

            return view;
        }
    }

}
