// Stand-in for the HorizontalScrollMenu library, which no reachable registry serves: a horizontal
// strip of icon-and-text items; the selected one has a coloured background, and a tap is reported
// with the item and its position.
package com.darwindeveloper.horizontalscrollmenulibrary.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.darwindeveloper.horizontalscrollmenulibrary.extras.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class HorizontalScrollMenuView extends HorizontalScrollView {

    public interface OnHSMenuClickListener {
        void onHSMClick(MenuItem menuItem, int position);
    }

    private static final int SELECTED_COLOR = Color.rgb(0xFF, 0xCA, 0x28);

    private final LinearLayout strip;
    private final List<MenuItem> items = new ArrayList<>();
    private int selected = -1;
    private OnHSMenuClickListener listener;

    public HorizontalScrollMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void addItem(String text, int icon) {
        items.add(new MenuItem(text, icon));
    }

    public void showItems() {
        strip.removeAllViews();
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(items.get(i).getIcon());
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            if (!items.get(i).getText().isEmpty()) {
                TextView text = new TextView(getContext());
                text.setText(items.get(i).getText());
                cell.addView(text);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onHSMClick(items.get(position), position);
                    }
                }
            });
            strip.addView(cell);
        }
        setItemSelected(selected);
    }

    public void setItemSelected(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setBackgroundColor(i == position ? SELECTED_COLOR : Color.TRANSPARENT);
        }
    }

    public void setOnHSMenuClickListener(OnHSMenuClickListener listener) {
        this.listener = listener;
    }
}
