/*
 * Shows a preview of at most six emoji from a category, using the PNG list when it has items and
 * the GIF list otherwise, with Glide loading each image into a grid cell. Tapping a cell opens
 * DetailsActivity with the image address as "item" and the category as "cat". On API 23 and later
 * that only happens once write-storage permission is granted; without it a dialog offers to
 * request the permission from the hosting Activity. Below API 23 the details screen opens straight
 * away.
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

import java.util.ArrayList;

public class MostRRViewAdapter extends RecyclerView.Adapter<MostRRViewAdapter.Myholder> {
    private Context mContext;
    private ArrayList<ImageModal.PngEmojiDatum> list = new ArrayList<>();
    private ArrayList<ImageModal.PngEmojiDatum> Giflist = new ArrayList<>();
    /**
     * Category name, passed unchanged to DetailsActivity under "cat".
     */
    private String mCat;
    /**
     * Overwritten on every GIF bind, so it holds the address of the last GIF row drawn, not of any
     * one row.
     */
    private String emoji_gif;

    public MostRRViewAdapter(Context Context, ArrayList<ImageModal.PngEmojiDatum> list, ArrayList<ImageModal.PngEmojiDatum> giflist, String cat) {
        mContext = Context;
        this.list = list;
        this.Giflist = giflist;
        mCat = cat;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating the layout
        View v = LayoutInflater.from(mContext).inflate(R.layout.grid_item_layout, parent, false);

        return new Myholder(v);
    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        LinkedTreeMap<String, String> GifData = null;
        try {
            // GIF entries are read as Gson LinkedTreeMaps keyed by field name. If the cast fails
            // or the position is past the GIF list's end, as it may be when PNGs are shown, the
            // trace is printed and GifData stays null.
            GifData = (LinkedTreeMap<String, String>) (Object) Giflist.get(position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // GifData is reassigned inside the try, so it is not effectively final and the click
        // listener cannot capture it; this final copy can be captured.
        LinkedTreeMap<String, String> finalGifData = GifData;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops a second tap from opening the details screen twice; the next bind sets a
                // fresh click listener, which makes the row clickable again.
                holder.itemView.setClickable(false);
                // Runtime permissions exist from API 23; below that, manifest permissions are
                // granted at install, so the else branch opens the details screen without a check.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Same list choice as the image loading below: the PNG address when the
                        // PNG list has items, else the GIF entry's emoji_image value.
                        if (list.size() > 0) {
                            Intent i = new Intent(mContext, DetailsActivity.class);
                            i.putExtra("item", list.get(position).getEmojiImage());
                            i.putExtra("cat", mCat);
                            mContext.startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, DetailsActivity.class);
                            i.putExtra("item", finalGifData.get("emoji_image"));
                            i.putExtra("cat", mCat);
                            mContext.startActivity(i);
                        }

                    } else {
                        // No screen opens, so nothing rebinds the row: it takes taps again.
                        holder.itemView.setClickable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("Permission missing");
                        // setCancelable(false) keeps back presses and outside taps from closing
                        // the dialog, so the user must pick one of its two buttons.
                        builder.setMessage("In order to use this app you need to accept the access permissions")
                                .setCancelable(false).setIcon(R.drawable.ic_launcher).setPositiveButton("Accept permissions now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // mContext must be an Activity here, or the cast throws. The
                                // result arrives in that Activity's onRequestPermissionsResult
                                // with MainActivity's request code.
                                ActivityCompat.requestPermissions((Activity) mContext,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MainActivity.STORAGE_PERMISSION_REQUEST);
                            }
                        })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else {
                    if (list.size() > 0) {
                        Intent i = new Intent(mContext, DetailsActivity.class);
                        i.putExtra("cat", mCat);
                        i.putExtra("item", list.get(position).getEmojiImage());
                        mContext.startActivity(i);
                    } else {
                        Intent i = new Intent(mContext, DetailsActivity.class);
                        i.putExtra("item", finalGifData.get("emoji_image"));
                        i.putExtra("cat", mCat);
                        mContext.startActivity(i);
                    }
                }
            }
        });
        RequestOptions options = new RequestOptions().centerCrop();
        if (list.size() != 0) {
            Glide.with(mContext).load(list.get(position).getEmojiImage())
                    .placeholder(circularProgressDrawable)
                    .apply(options)
                    .into(holder.imageView);
        } else {
            // Reached only when the PNG list is empty, so the row's image comes from the GIF entry
            // read above.
            emoji_gif = GifData.get("emoji_image").toString();
            Glide.with(mContext).load(emoji_gif)
                    .placeholder(circularProgressDrawable)
                    .apply(options)
                    .into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // Both lists are capped at six: 10 PNG items give 6 rows and 3 give 3; with no PNG items,
        // 8 GIF items give 6 rows, and a null GIF list gives none.
        int processLength;
        if (list != null && list.size() > 0) {
            processLength = list.size();
            if (processLength > 6) {
                return 6;
            } else {
                return list.size();
            }
        } else if (Giflist != null) {
            processLength = Giflist.size();
            if (processLength > 6) {
                return 6;
            } else {
                return Giflist.size();
            }
        } else {
            return 0;
        }
    }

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
