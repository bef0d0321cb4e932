/*
 * Draws a count badge: a filled red circle near the top-right corner of its bounds, with the count
 * centred in white. setCount decides whether the badge is visible and requests a redraw, and draw
 * sizes and places the circle from the current bounds. Alpha and colour filters are ignored.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;

public class CountDrawable extends Drawable {
	private Paint mBadgePaint;
	private Paint mTextPaint;
	private Rect mTxtRect = new Rect();

	/**
	 * Starts empty with mWillDraw false, so nothing is drawn until setCount runs.
	 */
	private String mCount = "";
	private boolean mWillDraw;

	public CountDrawable(Context context) {
		float mTextSize = context.getResources().getDimensionPixelSize(R.dimen.badge_count_textsize);
		mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mTextSize, App.getApp().getResources().getDisplayMetrics());

		mBadgePaint = new Paint();
		mBadgePaint.setColor(ContextCompat.getColor(context
		                                               .getApplicationContext(), R.color.md_red_400));
		mBadgePaint.setAntiAlias(true);
		mBadgePaint.setStyle(Paint.Style.FILL);

		mTextPaint = new Paint();
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTypeface(Typeface.DEFAULT);
		mTextPaint.setTextSize(mTextSize);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		if (!mWillDraw) {
			return;
		}

		Rect bounds = getBounds();
		float width = bounds.right - bounds.left;
		float height = bounds.bottom - bounds.top;

		// Position the badge in the top-right quadrant of the icon.
		float radius = Math.max(width, height) / 2 / 2;
		float centerX = (width - radius - 1) + 5;
		float centerY = radius - 5;

		// Counts longer than two characters get a slightly larger circle to fit "99+": with radius
		// 24 that is (int)35.5 = 35 instead of (int)34.5 = 34.
		if (mCount.length() <= 2) {
			canvas.drawCircle(centerX, centerY, (int) (radius + 10.5), mBadgePaint);
		} else {
			canvas.drawCircle(centerX, centerY, (int) (radius + 11.5), mBadgePaint);
		}
		mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);

		// drawText positions text by its baseline, so adding half the measured text height to the
		// centre makes the glyphs look vertically centred, while Align.CENTER handles the
		// horizontal position.
		float textY = centerY + (mTxtRect.bottom - mTxtRect.top) / 2f;
		if (mCount.length() > 2) {
			canvas.drawText("99+", centerX, textY, mTextPaint);
		} else {
			canvas.drawText(mCount, centerX, textY, mTextPaint);
		}
	}

	public void setCount(String count) {
		mCount = count;

		// Only draw a badge if there are notifications.
		mWillDraw = !mCount.equalsIgnoreCase("0");
		invalidateSelf();
	}

	@Override
	public void setAlpha(int alpha) {
		// do nothing
	}

	@Override
	public void setColorFilter(@Nullable ColorFilter colorFilter) {
		// do nothing
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}
}
