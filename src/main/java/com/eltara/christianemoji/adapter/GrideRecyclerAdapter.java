/*
 * Feeds a grid view with emoji images loaded by Glide, taking them from a PNG list when it has
 * items and from a GIF list otherwise. getCount and getView make the same choice, so the grid's
 * size and the images drawn come from the same list. Each cell shows a spinning progress drawable
 * while its image loads.
 */
package com.eltara.christianemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.internal.LinkedTreeMap;
import com.eltara.christianemoji.R;
import com.eltara.christianemoji.modal.ImageModal;

import java.util.ArrayList;

public class GrideRecyclerAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutinflater;
    private ImageModal.Category mImageList;
    int pos = 1;
    private ArrayList<ImageModal.PngEmojiDatum> list = new ArrayList<>();
    private ArrayList<ImageModal.PngEmojiDatum> Giflist = new ArrayList<>();
    String emoji_gif;


    static class ViewHolder {
        TextView textInListView;
        ImageView imageInListView;
    }

    public GrideRecyclerAdapter(Context context, ArrayList<ImageModal.PngEmojiDatum> list, ArrayList<ImageModal.PngEmojiDatum> Giflist) {
        mContext = context;
        layoutinflater = LayoutInflater.from(context);
        this.list = list;
        this.Giflist = Giflist;
    }

    @Override
    public int getCount() {
        if (list.size() > 0)
            return list.size();
        else
            return Giflist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the datum, so a caller asking for an item gets an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        pos = position;
        ViewHolder viewHolder = null;
        LinkedTreeMap<String, String> GifData = null;
        // GIF entries are read as Gson LinkedTreeMaps keyed by field name. Any failure here,
        // including an index past the GIF list's end when only PNGs are shown, is printed and
        // leaves GifData null.
        try {
            GifData = (LinkedTreeMap<String, String>) (Object) Giflist.get(position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A null convertView means no recycled cell, so one is inflated and its holder stored in
        // the view's tag; otherwise the holder is taken back from that tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutinflater.inflate(R.layout.grid_item_layout, parent, false);
            viewHolder.textInListView = convertView.findViewById(R.id.text);
            viewHolder.imageInListView = convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
            viewHolder.imageInListView.setTag(position);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RequestOptions options = new RequestOptions().centerCrop();
        if (list.size() != 0) {
            Glide.with(mContext).load(list.get(position).getEmojiImage())
                    .placeholder(circularProgressDrawable)
                    .apply(options).into(viewHolder.imageInListView);
        } else {
            // This branch relies on GifData having been read above, since it runs only when the
            // PNG list is empty.
            emoji_gif = GifData.get("emoji_image").toString();
            Glide.with(mContext).load(emoji_gif)
                    .placeholder(circularProgressDrawable)
                    .apply(options).into(viewHolder.imageInListView);
        }
        return convertView;
    }
}
