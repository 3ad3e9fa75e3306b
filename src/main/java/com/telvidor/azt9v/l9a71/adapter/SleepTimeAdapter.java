/*
 * Shows an array of time strings as a RecyclerView list, one row per string, and reports taps to
 * an optional listener by position. Rows are inflated in onCreateViewHolder, their views are bound
 * by ButterKnife in the holder, and the rows are filled in onBindViewHolder.
 */
package com.telvidor.azt9v.l9a71.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvidor.azt9v.l9a71.R;

public class SleepTimeAdapter extends RecyclerView.Adapter<SleepTimeAdapter.ViewHolder> {
    public String[] times;
    public ItemClickListener listener;
    public SleepTimeAdapter(String[] times, ItemClickListener listener) {
        this.times = times;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvSleepTime.setText(times[position]);
        // Recycled rows may arrive with the divider hidden, so each bind sets visibility both ways
        // and only the last row hides it. With three times, position 2 hides the divider.
        if(times.length - 1 == position){
            holder.viewDiv.setVisibility(View.GONE);
        } else {
            holder.viewDiv.setVisibility(View.VISIBLE);
        }
        holder.tvSleepTime.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read from the holder when the tap happens, not from the bound
                // position, so it follows later moves of the row.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public SleepTimeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sleep_time, viewGroup, false);
        return new SleepTimeAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return times.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSleepTime)
        public TextView tvSleepTime;
        @BindView(R.id.viewDiv)
        public View viewDiv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
