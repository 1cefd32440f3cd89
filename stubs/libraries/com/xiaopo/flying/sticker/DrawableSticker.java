// Stand-in for the sticker library (com.xiaopo.flying.sticker), which no reachable registry serves:
// a drawable placed on the canvas through its own matrix (move, scale, mirror).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class DrawableSticker {

    final Drawable drawable;
    final Matrix matrix = new Matrix();

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /** Left-top, right-top, left-bottom and right-bottom corners as they are on the canvas. */
    float[] getCorners() {
        RectF b = getBounds();
        return new float[]{b.left, b.top, b.right, b.top, b.left, b.bottom, b.right, b.bottom};
    }

    RectF getBounds() {
        RectF bounds = new RectF(drawable.getBounds());
        matrix.mapRect(bounds);
        return bounds;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return drawable.getBounds().contains((int) point[0], (int) point[1]);
    }
}
