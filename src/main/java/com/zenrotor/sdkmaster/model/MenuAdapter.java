package com.zenrotor.sdkmaster.model;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.sdkmaster.utils.MetricUtil;

import java.util.List;

/**
 * Side tabs of the float menu, one row per item name; the tapped tab is highlighted.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.TabHolder> {

    private final Context context;
    private final List<FloatItem> items;
    private ItemClickListener itemClickListener;
    /**
     * Index of the highlighted tab. The first tab starts highlighted.
     */
    private int selected = 0;

    public MenuAdapter(Context context, List<FloatItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tab = new TextView(context);
        // Each tab is a full-width row 50 dp high.
        tab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MetricUtil.getDip(context, 50)));
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        return new TabHolder(tab);
    }

    @Override
    public void onBindViewHolder(final TabHolder holder, int position) {
        TextView tab = (TextView) holder.itemView;
        tab.setText(items.get(position).getName());
        boolean isSelected = position == selected;
        // Every bind sets both colors, so a recycled row never keeps an old highlight.
        tab.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#C8C8C8"));
        tab.setBackgroundColor(isSelected ? Color.parseColor("#FF650B") : Color.TRANSPARENT);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, because items may have
                // moved. NO_POSITION means the row is no longer bound, so the tap is dropped.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Redraws the old tab and then the new one, so exactly one stays highlighted.
                notifyItemChanged(selected);
                selected = pos;
                notifyItemChanged(selected);
                // A listener must be set before the first tap, or this throws.
                itemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        TabHolder(View itemView) {
            super(itemView);
        }
    }
}
