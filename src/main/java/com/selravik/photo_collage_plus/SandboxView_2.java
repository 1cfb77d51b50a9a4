/*
 * A view that draws one bitmap, which the user can drag with one finger and pinch to scale and
 * rotate with two. Touch events go to a TouchManager and update the shared position, scale and
 * angle fields, and onDraw rebuilds the matrix from them on every frame. On the first draw, the
 * bitmap is scaled to cover the frame rectangle spanned by xy0 and xy1 and is centered in it.
 */
package com.selravik.photo_collage_plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.bornander.math.Vector2D;

public class SandboxView_2 extends View implements View.OnTouchListener {
	private Matrix transform = new Matrix();
	
	private Vector2D position = new Vector2D();
	private float scale = 1.0f;
	private float angle = 0;
	
	private TouchManager touchManager = new TouchManager(2);
	private boolean isInitialized = false;

	private final int width;
	private final int height;
	private final Bitmap bitmap;
	private Point xy0;
	private Point xy1;

	public SandboxView_2(final Context context, final Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		// Without frame corners, the frame is the bitmap's own bounds, so it shows at its own size.
		this.xy0 = new Point(0, 0);
		this.xy1 = new Point(width, height);
		setOnTouchListener(this);
	}

	public SandboxView_2(final Context context, final Bitmap bitmap, Point xy0, Point xy1) {
	    super(context);
	    this.bitmap = bitmap;
	    this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
	    this.xy0 = xy0;
	    this.xy1 = xy1;
	    setOnTouchListener(this);
	}
	
	private static float getDegreesFromRadians(float angle) {
		return (float) (angle * 180 / Math.PI);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// First draw: scale the bitmap to cover the frame and center it there
		if (!isInitialized) {
		    // This is a cover fit: scale is 1 over the smaller bitmap-to-frame ratio. An 800x600
		    // bitmap in a 400x400 frame gives ratios 2 and 1.5, so scale is 1/1.5 = 0.667 and the
		    // bitmap becomes 533x400, filling the frame.
		    int w = Math.abs(xy1.x - xy0.x); 
		    int h = Math.abs(xy1.y - xy0.y); 
			float aspectFrame = (float)width/w;
			float aspectPhoto = (float)height/h;
			if (aspectFrame > aspectPhoto) {
				scale = 1.0f / aspectPhoto;
			}
			else {
			  scale = 1.0f / aspectFrame;
			}
		    position.set((xy0.x + xy1.x) / 2, (xy0.y + xy1.y) / 2);
		    isInitialized = true;
		}
		
		
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		
		transform.reset();
		// Order matters here. The bitmap's center moves to the origin first, so rotation and
		// scaling pivot on it. The last translate then puts that center at position.
		transform.postTranslate(-this.width / 2.0f, -this.height / 2.0f);
		transform.postRotate(getDegreesFromRadians(angle));
		transform.postScale(scale, scale);
		transform.postTranslate(position.getX(), position.getY());
		canvas.drawBitmap(bitmap, transform, paint);
	}

	public boolean onTouch(final View view, final MotionEvent event) {
		try {
		touchManager.update(event);
		
		if (touchManager.getPressCount() == 1) {
			position.add(touchManager.moveDelta(0));
		}
		// Two fingers - use for scale and rotate
		else if (touchManager.getPressCount() == 2) {
			final Vector2D current = touchManager.getVector(0, 1);
			final Vector2D previous = touchManager.getPreviousVector(0, 1);
			
			final float currentDistance = current.getLength();
			final float previousDistance = previous.getLength();
			// Skipping a zero previous distance avoids dividing by zero when both fingers share a
			// point.
			if (previousDistance != 0) {
				scale *= currentDistance / previousDistance;
			}
			
			// angle is kept in radians and converted to degrees only at draw time.
			angle -= Vector2D.getSignedAngleBetween(current, previous);
		}
		
		invalidate();
		} catch (Throwable t) {
			// prevent crash
		}
		return true;
	}
}
