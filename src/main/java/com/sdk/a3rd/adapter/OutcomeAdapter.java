/*
 * Binds a list of AccountPageRecordVO withdrawal records to rows inflated from rv_item_outcome,
 * one row per record. A single payPlatForm string chosen at construction labels every row. Each
 * row also shows the time, the amount as a negative points value and the status name.
 */
package com.sdk.a3rd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.vo.results.AccountPageRecordVO;
import com.sdk.a3rd.util.DecimalUtil;
import com.xc.mm.R;

import java.util.List;

public class OutcomeAdapter extends RecyclerView.Adapter<OutcomeAdapter.OutcomeViewHolder> {
    private Context context;
    List<AccountPageRecordVO> list;
    /**
     * Applies to the whole list, so every row carries the same platform label; it must be non-null
     * because equals is called on it.
     */
    String payPlatForm;

    public OutcomeAdapter(Context context, List<AccountPageRecordVO> list, String payPlatForm) {
        this.context = context;
        this.list = list;
        this.payPlatForm = payPlatForm;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OutcomeViewHolder holder, int position) {
        AccountPageRecordVO vo = list.get(position);
        // Only an exact match with the string form of Enums.PayPlatForm.AliPay gets the first
        // label; any other value gets the second.
        holder.payPlatform.setText(payPlatForm.equals(Enums.PayPlatForm.AliPay.toString()) ? "支付宝" : "微信");
        holder.createTime.setText(vo.getCreateTime());
        // A "-" prefix marks these as deductions, mirroring the "+" used for income rows.
        holder.amount.setText("-" + DecimalUtil.trimFormatZero(vo.getAmount()) + "积分");
        holder.statusName.setText(vo.getStatusName());
        // Hidden on every bind, so the instructions view never appears in this list, even in a
        // recycled row.
        holder.extra.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public OutcomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OutcomeViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_outcome, parent, false));
    }

    class OutcomeViewHolder extends RecyclerView.ViewHolder {
        TextView payPlatform;
        TextView createTime;
        TextView amount;
        TextView statusName;
        TextView extra;

        public OutcomeViewHolder(@NonNull View itemView) {
            super(itemView);
            payPlatform = itemView.findViewById(R.id.tv_title);
            createTime = itemView.findViewById(R.id.tv_remark);
            amount = itemView.findViewById(R.id.tv_right);
            statusName = itemView.findViewById(R.id.tv_right_state);
            extra = itemView.findViewById(R.id.tv_instructions);
        }
    }
}
