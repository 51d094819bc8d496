/*
 * Shows payment types in a RecyclerView, one row per PayType with its icon, name and a choice
 * mark, and reports a tapped row's index to an IPayChoiceListener. The ptbEngough flag, set
 * through setPtbEnough, overrides the list: while it is true, no row shows a mark and taps are
 * ignored. Row layouts and view ids are found by name through MResource, using the context kept in
 * a static field.
 */
package com.zenrotor.sdkmaster.model;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.utils.MResource;

import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.ViewHolder> {

    public interface IPayChoiceListener{
        void click(int index);
    }
    private IPayChoiceListener listener;
    /**
     * Static so the static ViewHolder can resolve ids. Every new adapter overwrites it, so all
     * holders use the latest adapter's context.
     */
    static Context mContext;
    private List<PayType> payTypes;
    private float gmCnt;
    private int benefitType;
    private int width;
    private boolean ptbEngough = false;

    public PayAdapter(Context context, int width, int benefitType, List<PayType> payTypes,float gmCnt) {
        mContext = context;
        this.width = width;
        this.benefitType = benefitType;
        this.payTypes = payTypes;
        this.gmCnt = gmCnt;
    }

    @Override
    public int getItemCount() {
        // payTypes must be non-null. The constructor stores the caller's list as given, so changes
        // to that list show up here.
        return payTypes.size();
    }

    public void setListener(IPayChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks read the flag when they happen. Marks on rows already bound change only at their next
     * bind, since no notify call is made here.
     */
    public void setPtbEnough(boolean ptbEnough) {
        this.ptbEngough = ptbEnough;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayType payType = payTypes.get(position);
        Glide.with(mContext).load(payType.getIcon()).into(holder.imageView);
        // INVISIBLE rather than GONE keeps the mark's space in the row layout whether or not the
        // row is chosen.
        int choice = View.INVISIBLE;
        if (!ptbEngough){
            if (payType.isChoice()){
                choice = View.VISIBLE;
            }
        }
        holder.flChoice.setVisibility(choice);
        holder.tvPayName.setText(payType.getName());

        // Only row 0 shows zfbData. Other rows clear the text because a recycled view may still
        // hold row 0's text.
        if (position == 0){
            Log.i("PayAdapter",InnerSdkManager.getInstance().zfbData);
            holder.tvPayZekou.setText(InnerSdkManager.getInstance().zfbData);
        } else {
            holder.tvPayZekou.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && !ptbEngough){
                    listener.click(position);
                }
            }
        });

    }

    @Override
    public PayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(MResource.getIdByName(mContext,"layout","huo_item_pay"),null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView tvPayName,tvPayZekou;
        FrameLayout flChoice;
        LinearLayout llRoot;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(MResource.getIdByName(mContext,"id","huo_iv_pay"));
            tvPayName = view.findViewById(MResource.getIdByName(mContext,"id","huo_tv_pay_name"));
            tvPayZekou = view.findViewById(MResource.getIdByName(mContext,"id","huo_tv_pay_zekou"));
            flChoice = view.findViewById(MResource.getIdByName(mContext,"id","huo_ll_choice"));
            llRoot = view.findViewById(MResource.getIdByName(mContext,"id","ll_root"));
        }
    }

}
