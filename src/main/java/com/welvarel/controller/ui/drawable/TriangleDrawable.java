/*
 * Drawable that fills a triangle in a grey colour taken from resources. The path is rebuilt from
 * the current bounds on every draw call, so the shape follows any change of bounds.
 */
package com.welvarel.controller.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.welvarel.controller.amcrest.R;

import kotlin.jvm.internal.Intrinsics;

public final class TriangleDrawable extends Drawable {

  /**
   * Anti-aliasing smooths the slanted edge of the triangle.
   */
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();

  public TriangleDrawable(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    paint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.secondary_grey_12, null));
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  public void draw(Canvas canvas) {
    Intrinsics.checkParameterIsNotNull(canvas, "canvas");
    updatePath();
    canvas.drawPath(path, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    // Alpha and the colour filter both act on the single paint, so they affect every later draw.
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }

  private void updatePath() {

    // Points are built from the bounds' width and height, starting at (0,0). For 40×20 bounds they
    // are (0,10), (40,10) and (40,0), giving a triangle in the top half with its vertical edge on
    // the right.
    PointF leftPoint = new PointF(0, getBounds().height() * 0.5f);
    PointF bottomRightPoint = new PointF(getBounds().width(), getBounds().height() * 0.5f);
    PointF topRightPoint = new PointF(getBounds().width(), 0);

    // Reset drops the previous contour; without it each draw would add one more triangle to the
    // same path.
    path.reset();

    path.moveTo(leftPoint.x, leftPoint.y);
    path.lineTo(bottomRightPoint.x, bottomRightPoint.y);
    path.lineTo(topRightPoint.x, topRightPoint.y);
    path.close();
  }
}
