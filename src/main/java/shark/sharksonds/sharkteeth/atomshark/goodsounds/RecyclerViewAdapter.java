/*
 * Binds a list of Animal to grid cells inflated from the given layout. Clicks go from each cell's
 * view to one shared listener, which is read at tap time, so it can be set or replaced after the
 * cells exist.
 */
package shark.sharksonds.sharkteeth.atomshark.goodsounds;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One cell per Animal, showing its small image. A tap hands the cell's own view to the listener.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRecyclerClickListener {
        void onRecyclerItemClicked(View v);
    }

    /**
     * Kept by reference; getItemCount reads its size on every call, so changes made by the caller
     * show up once the adapter is notified.
     */
    private ArrayList<Animal> items;
    private int layoutId;
    private OnRecyclerClickListener clickListener;

    public RecyclerViewAdapter(ArrayList<Animal> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setClickListener(OnRecyclerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root must itself be an ImageView, because onBindViewHolder casts itemView
        // to ImageView directly.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set when the tap happens, the click does nothing.
                if (clickListener != null)
                    clickListener.onRecyclerItemClicked(v);
            }
        });
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; it adds no fields, since
        // binding only needs itemView.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(items.get(position).getSmallImgUri());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
