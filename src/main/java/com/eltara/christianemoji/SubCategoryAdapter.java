/*
 * Binds a list of drawable resource ids to image rows, and supplies a touch listener that turns
 * single taps on a RecyclerView into item callbacks. The adapter draws row n from images.get(n).
 * The nested listener, once added to a RecyclerView, watches touches without consuming them and
 * reports the tapped child view and its adapter position.
 */
package com.eltara.christianemoji;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<Integer> images;
    public SubCategoryAdapter(Activity activity, ArrayList<Integer> images) {
        this.images=images;
        this.activity=activity;

    }

    @NonNull
    @Override
    public SubCategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_cat_list_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryAdapter.MyViewHolder holder, int position) {
        // Each entry is used directly as a drawable resource id for the row's image.
        holder.imgSub.setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSub;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgSub = itemView.findViewById(R.id.imgSub);
        }
    }

    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        private OnItemClickListener mListener;

        public interface OnItemClickListener {
            public void onItemClick(View view, int position);
        }

        GestureDetector mGestureDetector;

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // Only onSingleTapUp returns true, so the detector reports true just for the lift of a
            // tap, not for scrolls or flings.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }
        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {

            View childView = view.findChildViewUnder(e.getX(), e.getY());

            // Every event is fed to the detector, but the callback fires only when a tap ends over
            // a child; the position passed on can be RecyclerView.NO_POSITION if that child is no
            // longer bound to an adapter item.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {

                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));

            }

            // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
            // its children still receive the touch.
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }
    }
}
