/*
 * Feeds a RecyclerView grid with emoji images from either a PNG list or a GIF list, and uses the
 * PNG list whenever it has items. The constructor trims both lists. getItemCount and
 * onBindViewHolder then pick a list by the same non-empty test, so row positions match. Each bound
 * row loads its image URL with Glide behind a spinning placeholder. A tapped row opens
 * DetailsActivity with that URL and the category, and on API 23 and up it first needs storage
 * write permission. GIF entries are read as Gson maps keyed by "emoji_image", not through the
 * model's getters.
 */
package com.eltara.christianemoji.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.internal.LinkedTreeMap;
import com.eltara.christianemoji.DetailsActivity;
import com.eltara.christianemoji.MainActivity;
import com.eltara.christianemoji.R;
import com.eltara.christianemoji.modal.ImageModal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.Myholder> {
    /**
     * URL of the GIF row bound most recently; each GIF bind overwrites it.
     */
    private String emoji_gif;
    private String mCat;
    private Context mContext;
    /**
     * The constructor replaces both defaults on every path, so these end up as the caller's lists
     * or sublist views of them.
     */
    private List<ImageModal.PngEmojiDatum> list = new ArrayList<>();
    private List<ImageModal.PngEmojiDatum> Giflist = new ArrayList<>();

    public RecyclerViewAdapter(Context mContext, ArrayList<ImageModal.PngEmojiDatum> pngList, ArrayList<ImageModal.PngEmojiDatum> gifList, String category) {
        this.mContext = mContext;

        // the first six items of each list are skipped
        if (gifList.size() != 0) {
            // Only a list longer than six is trimmed: with 10 items, subList(6, 10) keeps the last
            // 4, while a list of 6 or fewer is kept whole. subList gives a view backed by the
            // caller's list, not a copy.
            if (gifList.size() > 6) {
                Giflist = gifList.subList(6, gifList.size());

            } else {
                Giflist = gifList;
            }
        } else {
            Giflist = gifList;
        }

        if (pngList.size() != 0) {
            if (pngList.size() > 6) {
                list = pngList.subList(6, pngList.size());
            } else {
                list = pngList;
            }
        } else {
            list = pngList;
        }
        mCat = category;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_item_layout, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {

        // Each bind makes a new spinner that Glide shows as the placeholder until the image
        // arrives; the stroke width and radius are in pixels.
        CircularProgressDrawable mProgress;
        mProgress = new CircularProgressDrawable(mContext);
        mProgress.setStrokeWidth(5f);
        mProgress.setCenterRadius(30f);
        mProgress.start();


        LinkedTreeMap gifItems = null;
        try {
            // GIF elements are read as Gson LinkedTreeMap objects even though the declared type is
            // PngEmojiDatum, so the cast goes through Object to compile. If there is no item at
            // this position or the cast fails, the exception is printed and gifItems stays null.
            gifItems = (LinkedTreeMap) (Object) Giflist.get(position);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // Copied into an effectively final local so that the click listener can capture it.
        LinkedTreeMap finalGifItems = gifItems;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Later taps on this row's view are ignored until MainActivity's onResume rebinds
                // it.
                holder.itemView.setClickable(false);

                // Below API 23, storage permission is granted at install time, so the else branch
                // opens the details screen without checking.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // Uses the same list choice as getItemCount: the PNG entry when any exist,
                        // otherwise the GIF map's "emoji_image" value, at the position captured
                        // when the row was bound.
                        if (list.size()>0) {
                            Intent intent = new Intent(mContext, DetailsActivity.class);
                            intent.putExtra("item", list.get(position).getEmojiImage());
                            intent.putExtra("cat", mCat);
                            mContext.startActivity(intent);
                        }else {
                            Intent intent = new Intent(mContext, DetailsActivity.class);
                            intent.putExtra("item", (Serializable) finalGifItems.get("emoji_image"));
                            intent.putExtra("cat", mCat);
                            mContext.startActivity(intent);
                        }
                    } else {
                        // No screen opens, so nothing rebinds the row: it takes taps again.
                        holder.itemView.setClickable(true);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                        alertDialogBuilder.setTitle("Permission missing");
                        alertDialogBuilder
                                .setMessage("In order to use this app you need to accept the access permissions")
                                .setCancelable(false)
                                .setIcon(R.drawable.ic_launcher)
                                .setPositiveButton("Accept permissions now", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // mContext must be an Activity here, or the cast throws.
                                        // The result arrives with MainActivity's request code.
                                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MainActivity.STORAGE_PERMISSION_REQUEST);
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                } else {
                    if (list.size() > 0) {
                        Intent intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra("cat", mCat);
                        intent.putExtra("item", list.get(position).getEmojiImage());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra("item", (Serializable) finalGifItems.get("emoji_image"));
                        intent.putExtra("cat", mCat);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // centerCrop scales the image to fill the grid cell and cuts off the overflow.
        RequestOptions options = new RequestOptions().centerCrop();
        if (list.size() != 0) {
            Glide.with(mContext)
                    .load(list.get(position).getEmojiImage())
                    .placeholder(mProgress)
                    .apply(options)
                    .into(holder.imageView);
        } else {
            // toString on the map value gives the URL string that Glide loads.
            emoji_gif = finalGifItems.get("emoji_image").toString();
            Glide.with(mContext)
                    .load(emoji_gif)
                    .placeholder(mProgress)
                    .apply(options)
                    .into(holder.imageView);
        }


    }

    @Override
    public int getItemCount() {
        // The PNG list wins whenever it is non-empty, so a category with both kinds shows only its
        // PNGs; when both are empty the grid has no rows.
        if (list.size() > 0) {
            return list.size();
        } else if (Giflist.size() > 0) {
            return Giflist.size();
        }
        return 0;
    }

    /**
     * Caches the cell's views so that each bind avoids repeated findViewById lookups.
     */
    class Myholder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        Myholder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            textView = itemView.findViewById(R.id.text);
        }
    }
}
