/*
 * Draws a horizontal row of unselected dots, one per page, plus a selected dot that slides between
 * neighbouring dots as a ViewPager scrolls. The page count comes from the count attribute at
 * construction, or from the pager's adapter when setViewPager is called, which then requests a new
 * layout. onMeasure sizes the view from the dot row plus padding and rebuilds dotCenters for the
 * measured size. onDraw paints every dot and then the selected dot on top. onPageScrolled stores
 * the pager's position and offset and asks for a redraw; until the first measure, dotCenters is
 * null and nothing is drawn.
 */
package com.welvarel.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import com.welvarel.R

class AnimatedCirclePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs), ViewPager.OnPageChangeListener {

  // Attrs
  private var pageCount = 0
  /**
   * Gap in pixels between the edges of adjacent dots, 16dp if the attribute is absent.
   */
  private val dotMargin: Float
  private val dotRadius: Float

  // Paints
  private val selectedPaint: Paint
  private val unselectedPaint: Paint

  // State
  private var currentPage: Int = 0
  /**
   * Fraction of the scroll from currentPage toward the next page, from 0 to 1. Starting at 1.0
   * with currentPage 0 and two or more pages, the selected dot is first drawn at full radius on
   * the second dot's centre.
   */
  private var pageOffset = 1.0f

  // Layout
  private var defaultWidth: Float = 0.toFloat()

  /**
   * Null until the first onMeasure; both draw methods skip drawing while it is null.
   */
  private var dotCenters: Array<PointF>? = null

  init {
    val defaultSelectedColor = ContextCompat.getColor(context, android.R.color.white)
    val defaultUnselectedColor = ContextCompat.getColor(context, android.R.color.darker_gray)
    val attributes = context.obtainStyledAttributes(attrs, R.styleable.AnimatedCirclePageIndicator)
    val dotColor = attributes.getColorStateList(R.styleable.AnimatedCirclePageIndicator_dotColor)
    pageCount = attributes.getInt(R.styleable.AnimatedCirclePageIndicator_count, 0)
    dotMargin = attributes.getDimension(R.styleable.AnimatedCirclePageIndicator_dotMargin, 16f * resources.displayMetrics.density)
    dotRadius = attributes.getDimension(R.styleable.AnimatedCirclePageIndicator_dotRadius, 3f * resources.displayMetrics.density)
    attributes.recycle()
    selectedPaint = Paint()
    selectedPaint.isAntiAlias = true
    selectedPaint.color = getSelectedColor(dotColor, defaultSelectedColor)
    selectedPaint.style = Paint.Style.FILL
    // Copies the selected paint's settings, so only the colour below differs.
    unselectedPaint = Paint(selectedPaint)
    unselectedPaint.isAntiAlias = true
    unselectedPaint.color = getUnselectedColor(dotColor, defaultUnselectedColor)
    unselectedPaint.style = Paint.Style.FILL
  }

  private fun getUnselectedColor(dotColor: ColorStateList?, defaultUnselectedColor: Int): Int {
    // An empty state set picks the colour the list gives to the plain, unselected state.
    return if (dotColor != null) dotColor.getColorForState(intArrayOf(), defaultUnselectedColor) else defaultUnselectedColor
  }

  private fun getSelectedColor(dotColor: ColorStateList?, defaultSelectedColor: Int): Int {
    return if (dotColor != null) dotColor.getColorForState(intArrayOf(android.R.attr.state_selected), defaultSelectedColor) else defaultSelectedColor
  }

  fun setViewPager(viewPager: ViewPager) {
    // Removing first keeps this listener from being registered twice when the same pager is set
    // again.
    viewPager.removeOnPageChangeListener(this)
    viewPager.addOnPageChangeListener(this)
    // A pager with no adapter yields zero dots.
    pageCount = viewPager.adapter?.count ?: 0
    requestLayout()
  }

  override fun onDraw(c: Canvas) {
    super.onDraw(c)
    drawDots(c)
    // The selected dot is drawn last so it covers the unselected dot beneath it.
    drawSelectedDot(c)
  }

  private fun drawSelectedDot(c: Canvas) {
    dotCenters?.let {
      val curPageCenter = it[currentPage]
      val offsetX: Float
      val offsetY: Float
      val radius: Float

      // On the last page there is no next dot, so the selected dot stays put at full radius.
      if (it.size > currentPage + 1) {
        offsetX = (it[currentPage + 1].x - curPageCenter.x) * pageOffset
        offsetY = 0f
        // The radius shrinks linearly to half at offset 0.5 and grows back. With dotRadius 6,
        // offsets 0.25 and 0.75 both give 4.5, and 0.5 gives 3.
        radius = if (pageOffset >= 0f && pageOffset <= 0.5f) dotRadius - pageOffset * dotRadius else dotRadius - (1 - pageOffset) * dotRadius
      } else {
        offsetX = 0f
        offsetY = 0f
        radius = dotRadius
      }

      c.drawCircle(curPageCenter.x + offsetX, curPageCenter.y + offsetY, radius, selectedPaint)
    }
  }

  private fun drawDots(c: Canvas) {
    dotCenters?.let {
      for (pt in it) {
        c.drawCircle(pt.x, pt.y, dotRadius, unselectedPaint)
      }
    }
  }

  override fun onMeasure(widthSpec: Int, heightSpec: Int) {
    val measuredHeight = measureHeight(heightSpec)
    val measuredWidth = measureWidth(widthSpec)

    setMeasuredDimension(measuredWidth, measuredHeight)
    // Dot positions depend on the measured size, so they are recomputed on every measure.
    layoutDots(dotRadius, measuredWidth, measuredHeight)
  }

  private fun layoutDots(dotRadius: Float, measuredWidth: Int, measuredHeight: Int) {
    val dotDiameter = dotRadius + dotRadius
    // Example: 3 pages, radius 3 and margin 16 give (6 + 16) * 3 - 16 = 50.
    val contentWidth = (dotDiameter + dotMargin) * pageCount - dotMargin
    // The row is centred in the full measured width, without padding. With width 100 and the
    // numbers above, the first centre is 3 + 25 = 28, then 50 and 72.
    var l = dotRadius + (measuredWidth.toFloat() - contentWidth) / 2f
    // Integer division of the height, so odd heights round the centre down.
    val t = measuredHeight / 2
    val dotCenters = mutableListOf<PointF>()

    // With zero pages the range is empty and dotCenters becomes an empty array.
    for (i in 0..pageCount - 1) {
      val dotCenter = PointF(l, t.toFloat())
      dotCenters.add(dotCenter)
      l += dotDiameter + dotMargin
    }

    this.dotCenters = dotCenters.toTypedArray()
  }

  private fun measureWidth(widthSpec: Int): Int {
    // The preferred width fits the row of dots plus horizontal padding.
    defaultWidth = paddingLeft.toFloat() + paddingRight.toFloat() + Math.max(0f, (dotRadius + dotRadius + dotMargin) * pageCount - dotMargin)
    // Rounding up keeps a fractional row width from losing its last pixel.
    return resolveSpecSize(widthSpec, Math.ceil(defaultWidth.toDouble()).toInt())
  }

  private fun measureHeight(heightSpec: Int): Int {
    // The sum is truncated to whole pixels.
    val defaultHeight = (paddingTop.toFloat() + dotRadius + dotRadius.toFloat() + paddingBottom.toFloat()).toInt()
    return resolveSpecSize(heightSpec, defaultHeight)
  }

  /**
   * EXACTLY uses the parent's size, AT_MOST caps the preferred size at it, and UNSPECIFIED takes
   * the preferred size as is.
   */
  private fun resolveSpecSize(spec: Int, defaultSize: Int): Int {
    val specSize: Int = View.MeasureSpec.getSize(spec)
    val result: Int
    val mode = View.MeasureSpec.getMode(spec)
    when (mode) {
      View.MeasureSpec.EXACTLY -> result = specSize
      View.MeasureSpec.AT_MOST -> result = Math.min(defaultSize, specSize)
      else -> result = defaultSize
    }
    return result
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    // position is the page on the left of the scroll, and positionOffset is the progress toward
    // position + 1.
    currentPage = position
    pageOffset = positionOffset
    // postInvalidate schedules a redraw on the UI thread, so this also works when called from
    // another thread.
    postInvalidate()
  }

  override fun onPageSelected(position: Int) {
  }

  override fun onPageScrollStateChanged(state: Int) {
  }
}
