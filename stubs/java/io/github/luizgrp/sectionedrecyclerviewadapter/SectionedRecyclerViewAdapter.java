// Working replacement for io.github.luizgrp:sectionedrecyclerviewadapter SectionedRecyclerViewAdapter: lays the sections
// out one after another, each as its header followed by its items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Every section is counted; the library leaves out sections set invisible.
        for (StatelessSection s : sections) count += s.getSectionItemsTotal();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < sections.size(); i++) {
            StatelessSection s = sections.get(i);
            int size = s.getSectionItemsTotal();
            if (position < size) return i * 2 + (s.parameters.headerResourceId != 0 && position == 0 ? 0 : 1);
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatelessSection s = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? s.parameters.headerResourceId : s.parameters.itemResourceId, parent, false);
        return header ? s.getHeaderViewHolder(view) : s.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (StatelessSection s : sections) {
            int size = s.getSectionItemsTotal();
            if (position < size) {
                if (s.parameters.headerResourceId == 0) {
                    s.onBindItemViewHolder(holder, position);
                } else if (position == 0) {
                    s.onBindHeaderViewHolder(holder);
                } else {
                    s.onBindItemViewHolder(holder, position - 1);
                }
                return;
            }
            position -= size;
        }
    }
}
