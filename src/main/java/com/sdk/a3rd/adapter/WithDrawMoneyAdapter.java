/*
 * Shows withdrawal amount options from WithdrawMoneyConfigVO as rows, highlights the selected one
 * and reports row taps by position to a ClickListener. The adapter never changes selection itself:
 * it reads each VO's isSelect flag on bind. To move the highlight, the caller must update the VOs
 * and refresh the adapter.
 */
package com.sdk.a3rd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.a3rd.api.listener.ClickListener;
import com.sdk.a3rd.api.vo.results.WithdrawMoneyConfigVO;
import com.sdk.a3rd.util.DecimalUtil;
import com.xc.mm.R;

import java.util.List;

public class WithDrawMoneyAdapter extends RecyclerView.Adapter<WithDrawMoneyAdapter.WithdrawMoneyViewHolder> {
    private Context context;
    private List<WithdrawMoneyConfigVO> list;
    /**
     * Receives only the tapped row's position, so the caller must look up the VO in its own list.
     */
    private ClickListener clickListener;

    public WithDrawMoneyAdapter(Context context, List<WithdrawMoneyConfigVO> list,ClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawMoneyViewHolder holder, int position) {
        WithdrawMoneyConfigVO vo = list.get(position);
        // The money value is formatted by DecimalUtil.trimFormatZero and followed by the yuan
        // unit; the limit reads as a daily count built from getLimitTimes.
        holder.amount.setText(DecimalUtil.trimFormatZero(vo.getMoney())+"元");
        holder.limitTimes.setText("每日"+vo.getLimitTimes()+"次");
        int normalColor = Color.parseColor("#666666");
        int selectedColor = Color.parseColor("#EA582A");
        // Only the string "1" counts as selected; putting the constant first means a null isSelect
        // leaves the row unselected instead of throwing.
        if (("1").equals(vo.getIsSelect())){
            holder.limitTimes.setTextColor(selectedColor);
            holder.cashLabel.setTextColor(selectedColor);
            holder.amount.setTextColor(selectedColor);
        }else {
            holder.limitTimes.setTextColor(normalColor);
            holder.cashLabel.setTextColor(normalColor);
            holder.amount.setTextColor(normalColor);
        }
        // A new listener captures the position at bind time, so after the list changes the rows
        // must be rebound for taps to report current positions.
        holder.rootLayout.setOnClickListener(new PositionClickListener(position));
    }


    /**
     * Forwards the stored position, not the VO, to the adapter's ClickListener.
     */
    class PositionClickListener implements View.OnClickListener{
        final int position;
        PositionClickListener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            clickListener.onClick(position);
        }
    }

    @NonNull
    @Override
    public WithdrawMoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WithdrawMoneyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_with_draw_money, parent, false));
    }

    class WithdrawMoneyViewHolder extends RecyclerView.ViewHolder {
        TextView amount;
        TextView cashLabel;
        TextView tv2;
        TextView limitTimes;
        ConstraintLayout rootLayout;

        /**
         * The layout's title, label and logo views hold the amount, the cash label and the daily
         * limit; con_layout_item is the tap target.
         */
        public WithdrawMoneyViewHolder(@NonNull View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.tv_money_title);
            cashLabel = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv2);
            limitTimes = itemView.findViewById(R.id.tv_logo);
            rootLayout = itemView.findViewById(R.id.con_layout_item);
        }
    }
}
