/*
 * Draws the category strip from an ImageModal: each row shows a category's icon, loaded by Glide,
 * and its name, and the row at selectedPosition also shows a marker view. A tap records the new
 * selection, redraws every row so the marker moves, and passes the position and category name to
 * the listener given in the constructor.
 */
package com.eltara.christianemoji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.eltara.christianemoji.R;
import com.eltara.christianemoji.modal.ImageModal;
import com.eltara.christianemoji.utils.OnItemRecyclerClickListener;

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.Myholder> {
    private ImageModal mModal;
    private Context mContext;
    /**
     * Starts at 0, so the first category is marked before any tap.
     */
    private int selectedPosition = 0;
    private final OnItemRecyclerClickListener mListener;

    public HorizontalRecyclerAdapter(Context context, ImageModal modal, OnItemRecyclerClickListener listener) {
        mContext = context;
        mModal = modal;
        this.mListener = listener;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.horizontal_recycle_item_layout, parent, false);
        return new Myholder(view);
    }


    @Override
    public void onBindViewHolder(final Myholder holder, @SuppressLint("RecyclerView") final int position) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.image_icon_bg);
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.image_icon_bg);
            // The icon marker shows on the selected row only.
            holder.view.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeat taps on this row; the rebind that notifyDataSetChanged triggers
                // sets a new click listener, and setting a click listener makes the row clickable
                // again.
                holder.itemView.setClickable(false);
                selectedPosition = position;
                // Rebinding all rows is what clears the marker from the old selection and shows it
                // on the new one.
                notifyDataSetChanged();
                mListener.onItemClick(position, mModal.getCategory().get(position).getCategoryName());
            }
        });
        Glide.with(mContext).load(mModal.getCategory().get(position).getCategoryIcon())
                .placeholder(circularProgressDrawable)
                .into(holder.imageView);
        holder.textView.setText(mModal.getCategory().get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        // A null category list counts as zero rows, so onBindViewHolder, which reads the list
        // without a null check, is never reached in that case.
        if (mModal.getCategory() != null) {
            return mModal.getCategory().size();
        } else {
            return 0;
        }
    }

    class Myholder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        View view;

        Myholder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_recycle);
            textView = itemView.findViewById(R.id.text_recycle);
            view = itemView.findViewById(R.id.view_icon);
        }
    }
}
