/*
 * Shows a list of HandleResultModel items passed in the "result" extra and lets the user pick one.
 * The pick is returned to the caller with result code RESULT_HANDLERESULT. A row tap returns the
 * row's id and name. The header back area returns a selection stored in
 * MyApplication.resultDataMap under "typeID", or just closes when none is stored. The hardware
 * back key closes the screen without setting a result.
 */
package welrelia.com.oa.ui.Fragment.activity.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.model.HandleResultModel;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;

public class HandleResultActivity extends AppCompatActivity {

	private static String TAG = "HandleResultActivity";
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rvHandleResult)
	RecyclerView rvHandleResult;
	/**
	 * 返回给上一界面的结果码
	 */
	public static final int RESULT_HANDLERESULT = 101;
	/**
	 * Holds the caller's list as received; the adapter is built on this same reference.
	 */
	private List<HandleResultModel> mList;
	private QuickAdapter<HandleResultModel> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_handle_result);
		ButterKnife.bind(this);
		ivBack.setVisibility(View.VISIBLE);
		tvTitle.setText("盘查结果");
		// This is an unchecked cast, so the caller must put a Serializable List of
		// HandleResultModel, such as an ArrayList, under the key "result".
		mList = (List<HandleResultModel>) getIntent().getSerializableExtra("result");

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rvHandleResult.setLayoutManager(layoutManager);
		rvHandleResult.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		// Each row uses item_one and shows only the model's name in its tvTitle view.
		adapter = new QuickAdapter<HandleResultModel>(mList) {
			@Override
			public int getLayoutId(int viewType) {
				return R.layout.item_one;
			}

			@Override
			public void convert(VH holder, final HandleResultModel data, int position) {
				holder.setText(R.id.tvTitle, data.getName());
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent();
						// Concatenating with an empty string sends the id as a String whatever its
						// type; for example, id 3 arrives as "3".
						intent.putExtra("resultId", "" + data.getId());
						intent.putExtra("resultName", data.getName());
						// setResult comes before finish() so the caller's onActivityResult
						// receives code 101 together with the id and name extras.
						setResult(RESULT_HANDLERESULT, intent);
						finish();
					}
				});
			}
		};
		rvHandleResult.setAdapter(adapter);
	}

	@OnClick(R.id.rl_back)
	public void onViewClicked() {
		Intent intent = new Intent();
		// The same extra keys are used as for a row tap, but here the stored id is passed with its
		// own type, whereas a row tap always sends a String.
		if ( MyApplication.resultDataMap.get("typeID")!=null)
		{

			if ( MyApplication.resultDataMap.get("typeID").getId()!=null&&MyApplication.resultDataMap.get("typeID").getName()!=null)
			{


			intent.putExtra("resultId", MyApplication.resultDataMap.get("typeID").getId());
			intent.putExtra("resultName", MyApplication.resultDataMap.get("typeID").getName());
			setResult(RESULT_HANDLERESULT, intent);
			finish();
			}
		}
		else
		{
			finish();
		}



	}

	/**
	 * No setResult is called on this path, so the caller sees the default cancelled result with no
	 * extras, unlike the header back area.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The Umeng analytics calls are paired with onResume so each visit to this screen is timed
		// as a page session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
