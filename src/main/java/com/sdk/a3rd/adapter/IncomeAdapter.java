/*
 * Binds a list of AccountPageRecordVO income records to rows inflated from rv_item_income, one row
 * per record in list order. Each row shows the income type name, the creation time and the amount
 * as a positive points value.
 */
package com.sdk.a3rd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.a3rd.api.vo.results.AccountPageRecordVO;
import com.sdk.a3rd.util.DecimalUtil;
import com.xc.mm.R;

import java.util.List;

public class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.IncomeViewHolder> {
    private Context context;
    /**
     * Held by reference; callers must notify the adapter after changing it.
     */
    List<AccountPageRecordVO> list;

    public IncomeAdapter(Context context, List<AccountPageRecordVO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull IncomeViewHolder holder, int position) {
        AccountPageRecordVO vo = list.get(position);
        holder.incomeTypeName.setText(vo.getIncomeTypeName());
        holder.createTime.setText(vo.getCreateTime());
        // The amount is formatted by DecimalUtil.trimFormatZero, then given a "+" prefix and the
        // points suffix.
        holder.amount.setText("+" + DecimalUtil.trimFormatZero(vo.getAmount()) + "积分");
    }

    @NonNull
    @Override
    public IncomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IncomeViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_income, parent, false));
    }

    class IncomeViewHolder extends RecyclerView.ViewHolder {
        TextView incomeTypeName;
        TextView createTime;
        TextView amount;

        public IncomeViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout's generic title, remark and right-hand views hold the type name, the time
            // and the amount, in that order.
            incomeTypeName = itemView.findViewById(R.id.tv_title);
            createTime = itemView.findViewById(R.id.tv_remark);
            amount = itemView.findViewById(R.id.tv_right);
        }
    }
}
