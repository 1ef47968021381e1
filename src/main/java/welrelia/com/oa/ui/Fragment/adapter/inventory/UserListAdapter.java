/*
 * Edits a list of InventoryBean person entries in place through a list view, one row per entry
 * with name, sex, birthday, ID card number and address. getView binds each row from its entry and
 * attaches listeners that write user input back into mData. Those listeners find their entry
 * through the row index stored in view tags, so a recycled row writes to the entry it shows now.
 * Row icons insert a blank entry into MyApplication.addUserList, remove the row's entry, or start
 * ID-card camera capture with the row index left in MyApplication.position. Birthdays come from a
 * date dialog.
 */
package welrelia.com.oa.ui.Fragment.adapter.inventory;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.inventory.InventoryBean;
import welrelia.com.oa.ui.Fragment.activity.inventory.FileUtil;
import welrelia.com.oa.ui.Fragment.activity.inventory.InventoryCommitActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

public class UserListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The backing list, changed in place by the text watchers, the sex radio group, the birthday
     * dialog and the delete icon.
     */
    private List<InventoryBean> mData;
    private ImageView ivAddUser;
    private int index = -1;
    private Application application;
    private NoScrollListView noScrollListView;

    public UserListAdapter(Context context, List<InventoryBean> data, Application application, ImageView ivAddUser, NoScrollListView noScrollListView) {
        this.context = context;
        this.mData = data;
        this.application = application;
        this.ivAddUser = ivAddUser;
        this.noScrollListView = noScrollListView;
    }


    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.add_user_message, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The tags are set before the listeners and the setText calls below. setText fires the
        // text watchers and setChecked fires the radio listener, and both read the index from
        // these tags. For example, a row recycled from position 2 to position 5 carries tag 5, so
        // its watchers update mData.get(5).
        viewHolder.tvUserName.setTag(position);
        viewHolder.tvUserBornTime.setTag(position);
        viewHolder.tvUserIdCard.setTag(position);
        viewHolder.tvUserAddress.setTag(position);
        viewHolder.rbUserMan.setTag(position);
        viewHolder.rbUserWoman.setTag(position);
        viewHolder.etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the row's current index from the tag rather than from the captured
                // position, so the edit lands on the entry this row is bound to now.
                int pos = (int) viewHolder.tvUserName.getTag();
                mData.get(pos).setName(s + "");
                LogUtils.i("打印数据---", s + "");
                LogUtils.i("打印数据---", "内容  " + s + "角标---" + pos);
            }
        });
        viewHolder.etUserBornTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg(viewHolder);
            }
        });
        // The ID card number uses the same pattern, keyed through tvUserIdCard's tag.
        viewHolder.etUserIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int pos = (int) viewHolder.tvUserIdCard.getTag();
                mData.get(pos).setCard_id(s + "");
                LogUtils.i("打印数据---", s + "");
                LogUtils.i("打印数据---", "内容  " + s + "角标---" + pos);
            }
        });
        viewHolder.etUserAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The address likewise, keyed through tvUserAddress's tag.
                int pos = (int) viewHolder.tvUserAddress.getTag();
                mData.get(pos).setLive_address(s + "");
                LogUtils.i("打印数据---", s + "");
                LogUtils.i("打印数据---", "内容  " + s + "角标---" + pos);

            }
        });
        // Sex is stored as "1" for the man button and "2" for the woman button. The listener is
        // registered before the setChecked calls below, so those calls also write the value.
        viewHolder.rgUserSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_user_man:
                        int pos = (int) viewHolder.rbUserMan.getTag();
                        mData.get(pos).setSex("1");
                        break;
                    case R.id.rb_user_woman:
                        int Pos = (int) viewHolder.rbUserWoman.getTag();
                        mData.get(Pos).setSex("2");
                        break;
                }
            }
        });

        // Restores the radio selection from the entry. A sex that is empty, or neither "1" nor
        // "2", leaves the group as it is. Checking a button fires the listener above, and the
        // following two lines store the same code again.
        if (!TextUtils.isEmpty(mData.get(position).getSex())) {
            if (mData.get(position).getSex().equals("1")) {
                viewHolder.rbUserMan.setChecked(true);
                int pos = (int) viewHolder.rbUserMan.getTag();
                mData.get(pos).setSex("1");
            } else if (mData.get(position).getSex().equals("2")) {
                viewHolder.rbUserWoman.setChecked(true);
                int Pos = (int) viewHolder.rbUserWoman.getTag();
                mData.get(Pos).setSex("2");
            }
        }
        // Every field is set even when the entry's value is empty, so a recycled row never shows
        // the previous entry's text. Because the watchers are already attached, a null name turns
        // into "": setText("") fires afterTextChanged, which calls setName(""). The birthday field
        // has no watcher, so a null birthday stays null.
        if (!TextUtils.isEmpty(mData.get(position).getName())) {
            viewHolder.etUserName.setText(mData.get(position).getName());
        } else {
            viewHolder.etUserName.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getBirthday())) {
            viewHolder.etUserBornTime.setText(mData.get(position).getBirthday());
        } else {
            viewHolder.etUserBornTime.setText("");
        }

        if (!TextUtils.isEmpty(mData.get(position).getCard_id())) {
            viewHolder.etUserIdCard.setText(mData.get(position).getCard_id());
        } else {
            viewHolder.etUserIdCard.setText("");
        }

        if (!TextUtils.isEmpty(mData.get(position).getLive_address())) {
            viewHolder.etUserAddress.setText(mData.get(position).getLive_address());
        } else {
            viewHolder.etUserAddress.setText("");
        }


        viewHolder.ivAddUserMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("点击的==dd==", position);
                // The cap is checked against mData, but the insert goes into
                // MyApplication.addUserList, so the new row appears here only if that shared list
                // is mData itself.
                if (mData.size() == 4) {
                    ShowToast.show(context, "随行人员最多4个人");
                    return;
                }
                // Placeholder entry: a single space in each text field and sex "1". The new row
                // therefore opens with the man button checked and its fields holding a space
                // rather than being empty.
                InventoryBean inventoryBean = new InventoryBean();
                inventoryBean.setLive_address(" ");
                inventoryBean.setBirthday(" ");
                inventoryBean.setName(" ");
                inventoryBean.setCard_id(" ");
                inventoryBean.setSex("1");
                // Example: tapping add on row 0 of a two-entry list inserts at index 1, between
                // the two existing entries.
                MyApplication.addUserList.add(position + 1, inventoryBean);
                UserListAdapter.this.notifyDataSetChanged();
            }
        });

        viewHolder.ivDelUserMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("点击的====", position);
                // Removes the entry at the position captured when this row was last bound.
                // notifyDataSetChanged then rebinds the visible rows, replacing these click
                // listeners with ones that hold the new positions.
                mData.remove(position);
                UserListAdapter.this.notifyDataSetChanged();
                // Once the last entry is gone, the list is hidden and the separate add icon is
                // shown in its place.
                if (mData.size() == 0) {
                    ivAddUser.setVisibility(View.VISIBLE);
                    noScrollListView.setVisibility(View.GONE);
                }
            }
        });
        viewHolder.ivScanUserMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("点击的==ddsss==", position);
                // The result comes back under request code 103, which does not say which row it
                // belongs to, so the index is kept in the shared MyApplication.position for the
                // code that handles it.
                MyApplication.position = position;
                LogUtils.i("扫描身份--dddd-", MyApplication.position);
                //身份证正面扫描
                Intent intent = new Intent(context, CameraActivity.class);
                // Extras for the Baidu OCR camera screen: the capture file path from FileUtil, the
                // OCR licence token, nativeEnable set to true, and front-of-ID-card content. The
                // context is cast to InventoryCommitActivity to start the capture for a result, so
                // any other context throws ClassCastException.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(application).getAbsolutePath());
                intent.putExtra("nativeToken", OCR.getInstance().getLicense());

                intent.putExtra("nativeEnable", true);

                intent.putExtra("contentType", "IDCardFront");

                ((InventoryCommitActivity) context).startActivityForResult(intent, 103);
            }
        });

        // Serialises the whole list to JSON only to log it, on every row bind.
        Gson gson = new Gson();
        String jsonString = gson.toJson(mData);
        LogUtils.i("打印数据", jsonString);
        return convertView;
    }

    private void useSystemTime(final UserListAdapter.ViewHolder viewHolder) {
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(
                context,
                new DatePickerDialog.OnDateSetListener() {
                    private String brothday;

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        c.set(year, monthOfYear, dayOfMonth);
                        int pos = (int) viewHolder.tvUserIdCard.getTag();
                        brothday = year + "年" + monthOfYear + "月" + dayOfMonth + "日";
                        viewHolder.etUserBornTime.setText(brothday);
                        mData.get(pos).setBirthday(brothday + "");

                    }
                }
                ,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        ).show();
    }

    private void showdioalg(final ViewHolder viewHolder) {
        DatePickDialog dialog = new DatePickDialog(context);
        //设置上下年分限制
        dialog.setYearLimt(70);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy年MM月dd日");
        // On confirm, the date is formatted with the same pattern as the dialog message, so 5
        // March 1990 becomes "1990年03月05日". It is then shown in the row and stored as the entry's
        // birthday.
        dialog.setOnSureLisener(new OnSureLisener() {
            private String dateString;

            @Override
            public void onSure(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                dateString = formatter.format(date);
                // The index is read from tvUserIdCard's tag, which holds the same row index as the
                // other label tags set in getView.
                int pos = (int) viewHolder.tvUserIdCard.getTag();
                viewHolder.etUserBornTime.setText(dateString);
                mData.get(pos).setBirthday(dateString + "");
            }
        });
        dialog.show();
    }

    public static class ViewHolder {

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.et_user_name)
        EditText etUserName;
        @BindView(R.id.tv_user_sex)
        TextView tvUserSex;
        @BindView(R.id.rb_user_man)
        RadioButton rbUserMan;
        @BindView(R.id.rb_user_woman)
        RadioButton rbUserWoman;
        @BindView(R.id.rg_user_sex)
        RadioGroup rgUserSex;
        @BindView(R.id.tv_user_born_time)
        TextView tvUserBornTime;
        /**
         * A TextView, not an EditText: birthdays are set only through the dialog, so no text
         * watcher is attached to this field.
         */
        @BindView(R.id.et_user_born_time)
        TextView etUserBornTime;
        @BindView(R.id.tv_user_id_card)
        TextView tvUserIdCard;
        @BindView(R.id.et_user_id_card)
        EditText etUserIdCard;
        @BindView(R.id.tv_user_address)
        TextView tvUserAddress;
        @BindView(R.id.et_user_address)
        EditText etUserAddress;
        @BindView(R.id.iv_add_user_message)
        ImageView ivAddUserMessage;
        @BindView(R.id.iv_del_user_message)
        ImageView ivDelUserMessage;
        @BindView(R.id.iv_scan_user_message)
        ImageView ivScanUserMessage;
        @BindView(R.id.ll_add_user_massage)
        LinearLayout llAddUserMassage;


        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
