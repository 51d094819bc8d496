package com.zenrotor.sdkmaster.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrotor.sdkmaster.utils.RUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Voucher list of the pay screen (layout zenrotor_newpay_ticket). Vouchers whose condition the
 * order amount does not reach are dimmed; MasterActivity ignores taps on them.
 */
public class JuanAdapter extends BaseAdapter {

    private final Context context;
    private final List<JuanDetails> list;
    private final float realAmount;
    /**
     * Drops trailing zeros and keeps at most two decimals: 10.0 shows as "10" and 9.5 as "9.5".
     */
    private final DecimalFormat yuan = new DecimalFormat("0.##");

    /**
     * The list is stored as given, not copied, so after changing it call notifyDataSetChanged.
     */
    public JuanAdapter(Context context, List<JuanDetails> list, float realAmount) {
        this.context = context;
        this.list = list;
        this.realAmount = realAmount;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public JuanDetails getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the voucher's own id, not its position.
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. Every view below, alpha included, is set again so no earlier
        // voucher shows through.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(RUtils.layout(context, "zenrotor_newpay_ticket"), parent, false);
        JuanDetails juan = list.get(position);
        TextView price = view.findViewById(RUtils.id(context, "tv_voucher_price_ladder"));
        TextView title = view.findViewById(RUtils.id(context, "tv_voucher_title"));
        TextView scope = view.findViewById(RUtils.id(context, "tv_voucher_scope"));
        price.setText(yuan.format(juan.getPrice()) + "元");
        title.setText(juan.getTitle());
        scope.setText("满" + yuan.format(juan.getCondition()) + "元可用");
        // Usable when the amount reaches the condition. Amount 50 with condition 50 shows at full
        // opacity; amount 30 with condition 50 shows at 0.4.
        view.setAlpha(realAmount >= juan.getCondition() ? 1f : 0.4f);
        return view;
    }
}
