/*
 * Renders an approval timeline with one row per approver step, each showing a dot icon, a message
 * and an action time. The row's look is picked by comparing the step's status string with the
 * names of ApprovalResult's PROGRESS_WAIT, PROGRESS_PASSED and PROGRESS_FAIL. Each status has its
 * own pair of dot drawables and its own text colour. The last row takes the second drawable of its
 * pair and every other row takes the first. Only a waiting step shows the call button, which opens
 * the dialer on that approver's phone.
 */
package welrelia.com.oa.ui.Fragment.adapter.leave;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaveDetailBean;
import welrelia.com.oa.enums.ApprovalResult;

public class LeaveDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<LeaveDetailBean.LeaveBean.SubjectBean> subjectBeanList;
    /**
     * The holder is kept in a field rather than a local variable, but every getView call assigns
     * it before use, so it always refers to the row being built.
     */
    private ViewHolder viewHolder;

    public LeaveDetailsAdapter(Context context, List<LeaveDetailBean.LeaveBean.SubjectBean> subjectBeanList) {
        this.context = context;
        this.subjectBeanList = subjectBeanList;
    }

    @Override
    public int getCount() {
        return subjectBeanList != null ? subjectBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return subjectBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.leave_dtils_iteam, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final LeaveDetailBean.LeaveBean.SubjectBean subjectBean = subjectBeanList.get(position);
        // Hidden first because rows are recycled; only the waiting branch shows it again, so a row
        // reused from a waiting step does not keep the button.
        viewHolder.ivCallOut.setVisibility(View.GONE);
        // A status that matches none of the three names leaves the icon, texts and colour as they
        // were on the reused view.
        if (subjectBean.getStatus().equals(ApprovalResult.PROGRESS_WAIT.getName())) {
            //审批中
            if (position != subjectBeanList.size() - 1) {
                viewHolder.leaveDtilsIvCommitType.setBackgroundResource(R.drawable.dot_wait_icon1);
            } else {
                viewHolder.leaveDtilsIvCommitType.setBackgroundResource(R.drawable.dot_wait_icon2);
            }
            viewHolder.leaveDtilsTvCommitName.setText("等待" + subjectBean.getName() + "审批");
            viewHolder.leaveDtilsTvCommitTime.setText(subjectBean.getAction_time());
            viewHolder.leaveDtilsTvCommitName.setTextColor(Color.parseColor("#4490da"));
            viewHolder.ivCallOut.setVisibility(View.VISIBLE);
            // Declared final so the click listener below can capture it; concatenating with ""
            // turns the phone value into a String.
            final String Phone=""+subjectBean.getPhone();
            //拨打电话
            viewHolder.ivCallOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" +Phone);
                    intent.setData(data);
                    context.startActivity(intent);
                }
            });

        } else if (subjectBean.getStatus().equals(ApprovalResult.PROGRESS_PASSED.getName())){
            if (position != subjectBeanList.size() - 1) {
                viewHolder.leaveDtilsIvCommitType.setBackgroundResource(R.drawable.dot_adopt_icon1);
            } else {
                viewHolder.leaveDtilsIvCommitType.setBackgroundResource(R.drawable.dot_adopt_icon2);
            }
            String  nameString;
           // The name is followed by the passed text and a space, then the explain text, or a
           // fixed default text when explain is null.
           nameString = subjectBean.getName() + "审批通过 "+(subjectBean.getExplain() == null ? "同意":subjectBean.getExplain());
            viewHolder.leaveDtilsTvCommitName.setText(nameString);
            viewHolder.leaveDtilsTvCommitTime.setText(subjectBean.getAction_time());
            viewHolder.leaveDtilsTvCommitName.setTextColor(Color.parseColor("#6cc36c"));
        }else if (subjectBean.getStatus().equals(ApprovalResult.PROGRESS_FAIL.getName())){
            if (position != subjectBeanList.size() - 1) {
                viewHolder.leaveDtilsIvCommitType.setBackgroundResource(R.drawable.dot_not_pass_icon1);
            } else {
                viewHolder.leaveDtilsIvCommitType.setBackgroundResource(R.drawable.dot_not_pass_icon2);
            }
            // Unlike the passed branch, a null explain adds nothing after the name here.
            viewHolder.leaveDtilsTvCommitName.setText(subjectBean.getName() + "审批未通过 "+(subjectBean.getExplain() == null?"":subjectBean.getExplain()));
            viewHolder.leaveDtilsTvCommitTime.setText(subjectBean.getAction_time());
            viewHolder.leaveDtilsTvCommitName.setTextColor(Color.parseColor("#f7963f"));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.leave_dtils_iv_commit_type)
        ImageView leaveDtilsIvCommitType;
        @BindView(R.id.leave_dtils_tv_commit_name)
        TextView leaveDtilsTvCommitName;
        @BindView(R.id.leave_dtils_tv_commit_time)
        TextView leaveDtilsTvCommitTime;
        @BindView(R.id.iv_callout)
        ImageView ivCallOut;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
