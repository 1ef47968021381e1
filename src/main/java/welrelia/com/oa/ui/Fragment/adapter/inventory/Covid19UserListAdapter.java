/*
 * Backs an editable list of person records (name, phone, sex, ID card number, address), one row
 * per InventoryBean in mData. getView fills a new or recycled row from its bean and wires
 * listeners that write edits straight back into the bean at the row's position, which each bound
 * label or radio button carries as its tag. Row icons insert a placeholder record after the row,
 * remove the row, or start an ID-card camera capture through the hosting Covid19InventoryActivity
 * after storing the row index in MyApplication.position. When the last row is removed, the list
 * view is hidden and the screen's separate add icon is shown.
 */
package welrelia.com.oa.ui.Fragment.adapter.inventory;

import android.app.Application;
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
import com.google.gson.Gson;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.inventory.InventoryBean;
import welrelia.com.oa.ui.Fragment.activity.inventory.Covid19InventoryActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.FileUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

public class Covid19UserListAdapter extends BaseAdapter {
    private Context context;
    private List<InventoryBean> mData;
    private int index = -1;
    /**
     * The add icon and list view belong to the hosting screen; the delete handler swaps their
     * visibility once mData becomes empty.
     */
    private ImageView ivAddUser;
    private NoScrollListView noScrollListView;
    /**
     * Used only to resolve, through FileUtil, the file path the camera activity writes its capture
     * to.
     */
    private Application application;

    public Covid19UserListAdapter(Context context, List<InventoryBean> mData, Application application, ImageView ivAddUser, NoScrollListView noScrollListView) {
        this.context = context;
        this.mData = mData;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh row is inflated and bound; a recycled convertView already carries its
        // holder as its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.add_covid19user_message, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Tags are set to the current position on every bind, recycled rows included, so the
        // listeners below, which read the tag only when they fire, update the bean now shown
        // rather than the one the row held before. For example, a row recycled from position 6 to
        // position 0 gets tag 0 here.
        viewHolder.tvUserName.setTag(position);
        viewHolder.tvUserIdCard.setTag(position);
        viewHolder.tvUserAddress.setTag(position);
        viewHolder.rbUserMan.setTag(position);
        viewHolder.rbUserWoman.setTag(position);
        viewHolder.tvUserPhone.setTag(position);
        // A final copy of the holder lets the anonymous listeners capture it.
        ViewHolder finalViewHolder = viewHolder;
        viewHolder.etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the name in row 2 calls setName on mData.get(2), because this tag was
                // set to 2 in the row's latest bind.
                int pos = (int) finalViewHolder.tvUserName.getTag();
                mData.get(pos).setName(s + "");
                LogUtils.i("打印数据---", s + "");
                LogUtils.i("打印数据---", "内容  " + s + "角标---" + pos);
            }
        });
        viewHolder.etUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int pos = (int) finalViewHolder.tvUserPhone.getTag();
                mData.get(pos).setPhone(s + "");
                LogUtils.i("打印数据---", s + "");
                LogUtils.i("打印数据---", "内容  " + s + "角标---" + pos);
            }
        });
        viewHolder.etUserIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int pos = (int) finalViewHolder.tvUserIdCard.getTag();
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
                int pos = (int) finalViewHolder.tvUserAddress.getTag();
                mData.get(pos).setLive_address(s + "");
                LogUtils.i("打印数据---", s + "");
                LogUtils.i("打印数据---", "内容  " + s + "角标---" + pos);
            }
        });
        // A checked man button stores sex "1" and a checked woman button stores "2" in the bean at
        // the tagged position; clearCheck reports -1, which matches neither case and leaves the
        // bean unchanged.
        viewHolder.rgUserSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_user_man:
                        int pos = (int) finalViewHolder.rbUserMan.getTag();
                        mData.get(pos).setSex("1");
                        break;
                    case R.id.rb_user_woman:
                        int pos1 = (int) finalViewHolder.rbUserWoman.getTag();
                        mData.get(pos1).setSex("2");
                        break;
                }
            }
        });
        // The bean's sex drives the radio state: "1" or "2" checks the matching button, which also
        // fires the listener above, while an empty or null value clears the group.
        if (!TextUtils.isEmpty(mData.get(position).getSex())) {
            if (mData.get(position).getSex().equals("1")) {
                viewHolder.rbUserMan.setChecked(true);
                int pos = (int) finalViewHolder.rbUserMan.getTag();
                mData.get(pos).setSex("1");
            } else if (mData.get(position).getSex().equals("2")) {
                viewHolder.rbUserWoman.setChecked(true);
                int pos = (int) finalViewHolder.rbUserWoman.getTag();
                mData.get(pos).setSex("2");
            }
        } else {
            viewHolder.rgUserSex.clearCheck();
        }
        // Each field is set to the bean's value or to an empty string, so a recycled row never
        // keeps the previous record's text. The watchers are already attached, so each setText
        // also fires afterTextChanged and writes the shown text back into the bean; a null name,
        // for example, comes back as "".
        if (!TextUtils.isEmpty(mData.get(position).getName())) {
            viewHolder.etUserName.setText(mData.get(position).getName());
        } else {
            viewHolder.etUserName.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getPhone())) {
            viewHolder.etUserPhone.setText(mData.get(position).getPhone());
        } else {
            viewHolder.etUserPhone.setText("");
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
                // Adding is refused once mData holds exactly four records; otherwise the new
                // record goes into MyApplication.addUserList at position + 1, right after this
                // row, and notifyDataSetChanged redraws the list.
                if (mData.size() == 4){
                    ShowToast.show(context,"随行人员最多4个人");
                }else {
                    // The placeholder's text fields hold single spaces, so TextUtils.isEmpty is
                    // false for them and the new row shows those spaces; sex "1" makes the man
                    // button checked on the next bind.
                    InventoryBean bean = new InventoryBean();
                    bean.setLive_address(" ");
                    bean.setBirthday(" ");
                    bean.setName(" ");
                    bean.setCard_id(" ");
                    bean.setSex("1");
                    bean.setPhone(" ");
                    MyApplication.addUserList.add(position + 1, bean);
                    notifyDataSetChanged();
                }
            }
        });
        viewHolder.ivDelUserMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("点击的====", position);
                // Removes by the position captured when this listener was created during the row's
                // latest bind, then redraws the list.
                mData.remove(position);
                notifyDataSetChanged();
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
                // The row index goes into the shared MyApplication.position inside the log call,
                // so code handling the capture result can read which row started it.
                LogUtils.i("扫描身份--dddd-", MyApplication.position = position);
                Intent intent = new Intent(context, CameraActivity.class);
                // The camera activity receives the output path from FileUtil.getSaveFile, the OCR
                // license token, native mode switched on and the ID-card front side as content
                // type.
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(application).getAbsolutePath());
                intent.putExtra("nativeToken", OCR.getInstance().getLicense());
                intent.putExtra("nativeEnable", true);
                intent.putExtra("contentType", "IDCardFront");
                // The cast requires the adapter's context to be a Covid19InventoryActivity,
                // otherwise the click throws ClassCastException; the result comes back to that
                // activity under REQUEST_FOLLOW.
                Covid19InventoryActivity activity = (Covid19InventoryActivity) context;
                activity.startActivityForResult(intent, Covid19InventoryActivity.REQUEST_FOLLOW);
            }
        });
        // The whole list is serialized to JSON on every getView call, only to log it.
        Gson gson = new Gson();
        String json = gson.toJson(mData);
        LogUtils.i("打印数据", json);
        return convertView;
    }

    /**
     * Holds one row's views; the label views and radio buttons also carry the row position in
     * their tags, while the edit fields take the user's input.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.et_user_name)
        EditText etUserName;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.et_user_phone)
        EditText etUserPhone;
        @BindView(R.id.tv_user_sex)
        TextView tvUserSex;
        @BindView(R.id.rb_user_man)
        RadioButton rbUserMan;
        @BindView(R.id.rb_user_woman)
        RadioButton rbUserWoman;
        @BindView(R.id.rg_user_sex)
        RadioGroup rgUserSex;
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
