package welrelia.com.oa.ui.Fragment.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.DuojiBean;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class TransparentActivity extends Activity{

    private AlertDialog.Builder customizeDialog;
    private AlertDialog dialog;
    List<DuojiBean.UnitdataBean> unitdataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparet);
        showCustomizeDialog();
    }

    private void showCustomizeDialog() {
        customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_quit_sure, null);
        TextView tv_wc_sure = (TextView) dialogView.findViewById(R.id.tv_wc_sure);

        customizeDialog.setView(dialogView);
        dialog = customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);//按对话框以外的地方不起作用
        dialog.setCancelable(false);//按返回键也不起作用

        tv_wc_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceUtils.setString(TransparentActivity.this,UserSP.USERID,"");
                PreferenceUtils.setString(TransparentActivity.this,UserSP.TOKEN,"");
                //删除map
                MyApplication.SelectInventoryMap.clear();
                MyApplication.SelectMap.clear();
                PreferenceUtils.putHashMapData(TransparentActivity.this,"selectEventUserMap",MyApplication.SelectMap);
                PreferenceUtils.putHashMapData(TransparentActivity.this,"selectUserMap",MyApplication.SelectInventoryMap);

                //关闭之前的界面
                MyApplication.finish();
                PreferenceUtils.setInt(TransparentActivity.this,"tuisong_num",0);
                PreferenceUtils.setInt(TransparentActivity.this,"tongzhi_num",0);
                PreferenceUtils.setInt(TransparentActivity.this,"task",0);
                RongIM.getInstance().logout();//融云断开连接
                startActivity(new Intent(TransparentActivity.this, LoginActivity.class));
                finish();
            }
        });

    }

    private void request() {

        String base_url = "http://oa-server.example/index.php?s=App/Index/getUnitInfo/time_stamp/"+MyApplication.getTimeMillis()+"/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(base_url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(TransparentActivity.this,"网络连接错误,请检查网络");
                        LogUtils.i("请求失败",e.toString());
                    }
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("请求成功",response);
                        Gson gson = new Gson();
                        DuojiBean duojiBean = gson.fromJson(response, DuojiBean.class);
                        if(duojiBean.getStatus() == 1){
                            List<DuojiBean.UnitdataBean> unitdata = duojiBean.getUnitdata();
                            if(unitdata != null) {
                                unitdataList.clear();
                                unitdataList.addAll(unitdata);
                                if (unitdata.size() != 0){
                                    for (int i = 0; i <unitdata.size() ; i++) {
                                        DuojiBean.UnitdataBean unitdataBean = unitdata.get(i);
                                        PreferenceUtils.setString(TransparentActivity.this,unitdataBean.getOrganize_name(),unitdataBean.getTeam());
                                    }
                                }
                            }
                        }

                    }
                });
    }

    private void  sendmasg(){
        boolean netstate = isNetworkConnected(this);
        String net ;
        if (netstate){
            net = "1";
        }else {
            net = "2";
        }

        String base_url = "http://oa-server.example/index.php?s=App/Index/addMonitor/uid/"+PreferenceUtils.getString(TransparentActivity.this,UserSP.USERID,"")+"/team/"+
                PreferenceUtils.getString(TransparentActivity.this,PreferenceUtils.getString(TransparentActivity.this,UserSP.Max_organize))+"/time_stamp/"+MyApplication.getTimeMillis()+"/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("监听"+base_url);
        OkHttpUtils.post().url(base_url)
                .addParams("electricity", PreferenceUtils.getString(TransparentActivity.this,"dianliang",""))//电量
                .addParams("net_status", net)//网络状态
                .addParams("address", PreferenceUtils.getString(TransparentActivity.this,"city",""))//城市
                .addParams("longitude", PreferenceUtils.getString(TransparentActivity.this,"jingdu",""))//经度
                .addParams("latitude", PreferenceUtils.getString(TransparentActivity.this,"weidu",""))//纬度
                .addParams("fictitious_address", PreferenceUtils.getString(TransparentActivity.this,"city",""))//城市
                .addParams("fictitious_longitude", PreferenceUtils.getString(TransparentActivity.this,"jingdu",""))//经度
                .addParams("fictitious_latitude", PreferenceUtils.getString(TransparentActivity.this,"weidu",""))//纬度
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d("监听失败");
                    }
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("监听"+response);

                    }
                });
    }

    /**
     * 检查网络是否连接
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
}
