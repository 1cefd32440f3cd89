// Stand-in for the OverscrollableScrollView library, which no reachable registry serves: a plain
// NestedScrollView, without the library's overscroll effect.
package com.akscorp.overscrollablescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class OverscrollableNestedScrollView extends NestedScrollView {

    public OverscrollableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
