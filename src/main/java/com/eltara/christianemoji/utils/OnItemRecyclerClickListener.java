/*
 * Callback for a tapped grid row, giving its position and category.
 */
package com.eltara.christianemoji.utils;

public interface OnItemRecyclerClickListener {
    public void onItemClick(int position, String cat);
}
