// Stand-in for the sticker library (com.xiaopo.flying.sticker), which no reachable registry serves:
// what a sticker's corner icon does when it is dragged or released.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    default void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
