// Stand-in for the sticker library (com.xiaopo.flying.sticker), which no reachable registry serves:
// the canvas. A touch selects the topmost sticker under it and drags it; the selected sticker
// shows its icons at their corners, and a touch on one runs its event.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    private final List<DrawableSticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private DrawableSticker current;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private boolean constrained;
    private float downX, downY, lastX, lastY;
    private final Matrix downMatrix = new Matrix();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** Puts the sticker on top, centred and shrunk to fit the view, and selects it. */
    public void addSticker(DrawableSticker sticker) {
        RectF bounds = sticker.getBounds();
        float scale = Math.min(1f, Math.min(getWidth() / bounds.width(), getHeight() / bounds.height()));
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - bounds.width() * scale) / 2,
                (getHeight() - bounds.height() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public boolean isNoneSticker() {
        return stickers.isEmpty();
    }

    /** Writes what the canvas shows, without the selection's icons, as a PNG. */
    public void save(File file) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        DrawableSticker selected = current;
        current = null;
        draw(new Canvas(bitmap));
        current = selected;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("StickerView", "save failed", e);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current != null) {
            float[] corners = current.getCorners();
            for (BitmapStickerIcon icon : icons) {
                int r = (int) icon.getRadius();
                int x = (int) corners[icon.gravity * 2];
                int y = (int) corners[icon.gravity * 2 + 1];
                icon.drawable.setBounds(x - r, y - r, x + r, y + r);
                icon.drawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Only one pointer is followed here, and a second finger's ACTION_POINTER_DOWN is ignored;
        // the library's StickerView zooms and rotates the selected sticker with two fingers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    current = findSticker(x, y);
                }
                if (current != null) {
                    downMatrix.set(current.matrix);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (current != null) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                }
                constrain();
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                    currentIcon = null;
                }
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    void removeCurrentSticker() {
        stickers.remove(current);
        current = null;
    }

    void flipCurrentSticker() {
        RectF bounds = new RectF(current.drawable.getBounds());
        current.matrix.preScale(-1, 1, bounds.centerX(), bounds.centerY());
    }

    /** Scales by how much farther from the sticker's centre the touch is than where it went down. */
    void zoomCurrentSticker(MotionEvent event) {
        // This only scales and never rotates; the library's ZoomIconEvent both zooms and rotates
        // the sticker as its icon is dragged.
        current.matrix.set(downMatrix);
        RectF bounds = current.getBounds();
        float scale = (float) (Math.hypot(event.getX() - bounds.centerX(), event.getY() - bounds.centerY())
                / Math.hypot(downX - bounds.centerX(), downY - bounds.centerY()));
        current.matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (current == null) {
            return null;
        }
        float[] corners = current.getCorners();
        for (BitmapStickerIcon icon : icons) {
            if (Math.hypot(x - corners[icon.gravity * 2], y - corners[icon.gravity * 2 + 1]) <= icon.getRadius()) {
                return icon;
            }
        }
        return null;
    }

    private DrawableSticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** With constrained set, moves the selected sticker back inside the view. */
    private void constrain() {
        if (!constrained || current == null) {
            return;
        }
        RectF bounds = current.getBounds();
        float dx = bounds.left < 0 ? -bounds.left : Math.min(0, getWidth() - bounds.right);
        float dy = bounds.top < 0 ? -bounds.top : Math.min(0, getHeight() - bounds.bottom);
        current.matrix.postTranslate(dx, dy);
    }
}
