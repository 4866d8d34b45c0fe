/*
 * Lists saved routes in a RecyclerView, one item_route_history row each, and passes row taps and
 * delete-button taps to a single listener that the screen sets. The adapter keeps its own copy of
 * the rows in data, filled through setData. setData does not call notifyDataSetChanged, so a
 * caller that changes the rows afterwards must notify the RecyclerView itself.
 */
package com.alvedor.a213.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvedor.a213.entity.RouteHistoryBean;
import com.xiaoye.awwxdt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row a route: the end point's name and address, and a delete button.
 */
public class RouteHistoryAdapter extends RecyclerView.Adapter<RouteHistoryAdapter.ViewHolder> {
    private final Context context;
    /**
     * This is the adapter's own list: setData copies the given elements in with addAll, so later
     * changes to the caller's list don't show here.
     */
    private final List<RouteHistoryBean> data = new ArrayList<>();
    /**
     * This may stay null; both click handlers check for that and then do nothing.
     */
    private OnRouteHistoryDeleteListener listener;

    public interface OnRouteHistoryDeleteListener {
        void onRouteHistoryDelete(RouteHistoryBean route);

        void onRouteHistoryClick(RouteHistoryBean route);
    }

    public RouteHistoryAdapter(Context context, List<RouteHistoryBean> data) {
        this.context = context;
        setData(data, true);
    }

    public void setOnRouteHistoryDeleteListener(OnRouteHistoryDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * isRefresh: the rows are replaced, else added to; null adds none.
     */
    public void setData(List<RouteHistoryBean> data, boolean isRefresh) {
        if (isRefresh) {
            this.data.clear();
        }
        if (data != null) {
            this.data.addAll(data);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_route_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The lambdas below capture this bean, so a tap reports the route bound to the row at bind
        // time, not one looked up again when the tap happens.
        RouteHistoryBean route = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(route.getNameEnd());
        ((TextView) holder.itemView.findViewById(R.id.tvAddress)).setText(route.getAddressEnd());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRouteHistoryClick(route);
            }
        });
        holder.itemView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRouteHistoryDelete(route);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
