package welrelia.com.oa.ui.Fragment.adapter.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import welrelia.com.oa.R;
import welrelia.com.oa.model.TaskDateinfo;

/**
 * Describe：任务详情中的操作记录（谁、做了什么、何时）
 */
public class TaskDateAdapter extends BaseAdapter {
    private ArrayList<TaskDateinfo.TaskinfoBean.OperationBean> list;

    public TaskDateAdapter(ArrayList<TaskDateinfo.TaskinfoBean.OperationBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_list_iteam, parent, false);
        }
        TaskDateinfo.TaskinfoBean.OperationBean operationBean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_action)).setText(operationBean.getName() + operationBean.getAction());
        ((TextView) convertView.findViewById(R.id.tv_ctime)).setText(operationBean.getCtime());
        return convertView;
    }
}
