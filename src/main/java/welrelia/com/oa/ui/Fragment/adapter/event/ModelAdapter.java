/*
 * Lists saved EventModel templates and, in editable mode, gives each row edit and delete actions.
 * Edit opens EventModelActivity with the model's id. Delete asks for confirmation in a dialog,
 * removes the record through LitePal's DataSupport, reloads every model and redraws the list. The
 * two listener setters only store their callbacks.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.dao.EventModel;
import welrelia.com.oa.ui.Fragment.activity.event.EventModelActivity;

import org.litepal.crud.DataSupport;

public class ModelAdapter extends BaseAdapter {
    Context context;
    List<EventModel> list;

    /**
     * Set once in the constructor; it decides whether the edit and delete labels show on every
     * row.
     */
    boolean isEditable;

    private OnItemListener itemListener;
    private OnItemitemListener itemitemListener;

    public interface OnItemListener {
        public void onClick(View view, int position);
    }

    public interface OnItemitemListener {
        public void onClick(View view, int position);
    }


    public ModelAdapter(List<EventModel> list, Context context, boolean isEditable) {
        this.list = list;
        this.context = context;
        this.isEditable = isEditable;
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
        if (convertView == null) {
            // Rows are reused but no holder is cached, so the four views are looked up on every
            // call.
            convertView = View.inflate(context, R.layout.model_item, null);

        }
        TextView tvName = (TextView) convertView.findViewById(R.id.model_tvname);
        TextView tvtype = (TextView) convertView.findViewById(R.id.model_type);
        TextView tvbj = (TextView) convertView.findViewById(R.id.model_item_dec);
        TextView tvdel = (TextView) convertView.findViewById(R.id.model_item_dele);

        // Both branches set visibility explicitly, because a recycled row may keep the state of
        // another mode.
        if (isEditable) {
            tvbj.setVisibility(View.VISIBLE);
            tvdel.setVisibility(View.VISIBLE);

        } else {
            tvdel.setVisibility(View.GONE);
            tvbj.setVisibility(View.GONE);

        }
        tvName.setText(list.get(position).getName());
        // The second line reads as grade, dash, type. For example, grade 2 and type "Fire" show as
        // "2-Fire".
        tvtype.setText(list.get(position).getGrade() + "-" + list.get(position).getType());

        tvbj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventModel eventModel = list.get(position);
                // Only the model's id is passed; the editor reads the rest itself.
                context.startActivity(new Intent(context, EventModelActivity.class).putExtra("id", list.get(position).getId()));
            }
        });

        tvdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomizeDialog(position);
            }
        });
        return convertView;
    }

    /**
     * Builds the confirmation from the custom dialog_customize layout and wires its own dismiss
     * and confirm labels.
     */
    private void showCustomizeDialog(final int position) {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_customize, null);

        TextView tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        tvTitle.setText("是否删除当前模板?");

        customizeDialog.setView(dialogView);
        final AlertDialog dialog = customizeDialog.show();
        // Touches outside the dialog do not close it; the user must pick one of the two labels.
        dialog.setCanceledOnTouchOutside(false);
        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The database row is found by the model's id, not by the list position.
                DataSupport.delete(EventModel.class, list.get(position).getId());
                // The whole table is reloaded into a new list, so the list object the caller
                // passed in is not modified.
                list = DataSupport.findAll( EventModel.class);
                // Redraws every row from the reloaded list.
                ModelAdapter.this.notifyDataSetChanged();
            }
        });


    }

    public void setOnItemListener(ModelAdapter.OnItemListener onItemListener) {
        itemListener = onItemListener;
    }

    public void setOnItemitemListener(ModelAdapter.OnItemitemListener onitemItemListener) {
        itemitemListener = onitemItemListener;
    }

}
