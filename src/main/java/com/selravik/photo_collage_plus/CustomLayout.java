/*
 * A transparent FrameLayout that strokes an open outline through a list of points, in the given
 * color and stroke width with anti-aliasing. The constructor builds the path once, and onDraw
 * strokes that stored path each time the view draws.
 */
package com.selravik.photo_collage_plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.widget.FrameLayout;

import java.util.List;

public class CustomLayout extends FrameLayout {
    Path path;
    int colorFile;
    Paint paint;
    Region region;
    List<Point> listPoint;
    /**
     * The list must hold at least one point, because the path starts at index 0. Points are joined
     * in list order, and the last point is not joined back to the first.
     */
    public CustomLayout(Context context, List<Point> listPoint, int color, int strokeWidth) {
        super(context);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.listPoint = listPoint;
        this.colorFile = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colorFile);
        paint.setAntiAlias(true);

        // Outline through all given points
        path.moveTo(listPoint.get(0).x, listPoint.get(0).y);
        for(int i=1;i<listPoint.size();i++)
        {
            path.lineTo(listPoint.get(i).x, listPoint.get(i).y);
        }

    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {
            // The save/restore pair keeps the clip set below from reaching any later drawing.
            canvas.save(Canvas.MATRIX_SAVE_FLAG);

            canvas.drawPath(path, paint);
            canvas.clipPath(path);
            canvas.restore();

        }

    }

}
