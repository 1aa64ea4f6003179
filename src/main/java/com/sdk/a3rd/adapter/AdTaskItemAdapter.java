/*
 * Binds a list of UserDayAdRecordsVO to RecyclerView rows inflated from rv_task_record_item, one
 * row per record in list order. Each row shows a 1-based index, the platform name, the version
 * code prefixed with "V" and the ad time. The view holder caches its four TextView lookups.
 */
package com.sdk.a3rd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sdk.a3rd.api.vo.results.UserDayAdRecordsVO;
import com.sdk.a3rd.util.LogUtils;
import com.xc.mm.R;

import java.util.List;

public class AdTaskItemAdapter extends RecyclerView.Adapter<AdTaskItemAdapter.AdTaskViewHolder> {
    private Context context;
    /**
     * Held by reference, so callers that change it must call the adapter's notify methods to keep
     * getItemCount in step.
     */
    private List<UserDayAdRecordsVO> list;

    public AdTaskItemAdapter(Context context, List<UserDayAdRecordsVO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AdTaskViewHolder holder, int position) {
        UserDayAdRecordsVO vo = list.get(position);
        // Serializes the record to JSON on every bind, including re-binds while scrolling.
        LogUtils.error("onBindViewHolder;"+new Gson().toJson(vo));
        // Concatenating with "" passes text rather than an int, which setText would treat as a
        // resource id; the 0-based position 0 shows as "1".
        holder.indexTV.setText(""+(position+1));
        holder.adPlatformTV.setText(vo.getAdPlatformName());
        // Example: versionCode 12 is shown as "V12".
        holder.versionCodeTV.setText("V"+vo.getVersionCode());
        holder.adTimeTV.setText(vo.getAdTime());
    }

    @NonNull
    @Override
    public AdTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new AdTaskViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_task_record_item, parent, false));
    }

    class AdTaskViewHolder extends RecyclerView.ViewHolder {
        TextView indexTV;
        TextView adPlatformTV;
        TextView versionCodeTV;
        TextView adTimeTV;

        public AdTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            indexTV = itemView.findViewById(R.id.indexTV);
            adPlatformTV = itemView.findViewById(R.id.adPlatformTV);
            versionCodeTV = itemView.findViewById(R.id.versionCodeTV);
            adTimeTV = itemView.findViewById(R.id.adTimeTV);
        }
    }
}
