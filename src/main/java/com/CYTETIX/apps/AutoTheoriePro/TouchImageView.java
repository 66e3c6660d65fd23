/*
 * Lets the picture be zoomed with a pinch and dragged with one finger by changing a Matrix the
 * view keeps and applying it after each change. On the first touch the view switches to matrix
 * scaling, starting from the layout's fitted matrix. Pinches then scale around the focus point,
 * and one-finger moves translate by the distance since the last event.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with two fingers and moves its picture with one.
 */
public class TouchImageView extends ImageView {

	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Scaling about the focus keeps the point between the fingers still; a
						// factor of 1.1 enlarges the picture 10% around that point.
						matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
								detector.getFocusX(), detector.getFocusY());
						setImageMatrix(matrix);
						return true;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getScaleType() != ScaleType.MATRIX) {
			// Starts from the picture as the layout fitted it.
			matrix.set(getImageMatrix());
			setScaleType(ScaleType.MATRIX);
		}
		scaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& !scaleDetector.isInProgress()) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			setImageMatrix(matrix);
		}
		// Recorded on every event, down included, so the first move is measured from where the
		// finger landed.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
