/*
 * TextView that draws its text turned by 90 degrees. onMeasure measures with the width and height
 * specs swapped and then swaps the result back, so the text is laid out horizontally in a rotated
 * box; onDraw rotates the canvas to match. The init block chooses the direction from the gravity.
 */
package ru.pelralin.mitetix.views

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(
    @Nullable context: Context?, @Nullable attrs: AttributeSet?
) :
    AppCompatTextView(context!!, attrs) {
    var textPaint: TextPaint
    var topDown: Boolean

    override fun onDraw(canvas: Canvas) {
        textPaint.color = this.currentTextColor
        textPaint.drawableState = drawableState
        canvas.save()
        // Top-down moves the origin to the right edge and turns clockwise; otherwise it moves the
        // origin to the bottom edge and turns counter-clockwise, so the text reads bottom-up.
        if (topDown) {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }
        // Applies the paddings in the rotated frame and draws the text layout directly instead of
        // calling super.onDraw, which would draw unrotated.
        canvas.translate(this.compoundPaddingLeft.toFloat(), this.extendedPaddingTop.toFloat())
        this.layout.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a 100 wide by 40 high slot, the text is measured as 40 wide and 100 tall, and that
        // result is then reported flipped.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    init {
        textPaint = this.paint
        var currentGravity = gravity
        // Bottom vertical gravity is swapped for top while the horizontal bits are kept, and the
        // text is drawn bottom-up; any other gravity gives top-down.
        if (Gravity.isVertical(currentGravity) && (currentGravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((currentGravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.TOP)
            topDown = false
        } else {
            topDown = true
        }
    }
}
