package com.renrilin.stepaward.module.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.module.main.bean.BasketBallBean;

import java.util.List;

/** The game lengths of the scoreboard's edit dialog; the one clicked last is shown as chosen. */
public class BasketBallListAdapter extends RecyclerView.Adapter<BasketBallListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<BasketBallBean> data;
    private OnItemClickListener listener;
    private int selected = RecyclerView.NO_POSITION;

    public BasketBallListAdapter(List<BasketBallBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_basket_ball_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(data.get(position).getText());
        holder.text.setBackgroundColor(ContextCompat.getColor(holder.text.getContext(),
                position == selected ? R.color.frags_item_selected : R.color.frags_item_normal));
        holder.text.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            if (selected != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
