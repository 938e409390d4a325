package ru.pelralin.mitetix.ui.custom.wavesView

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import ru.pelralin.mitetix.individual.R

/**
 * Circles spreading from the centre, as waves from the phone in layout_circles_and_phone. They move
 * while the animation is available (NFC on) and stand still otherwise.
 */
class WavesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.orange)
    }

    /** 0..1: how far the first wave has spread out. */
    private var phase = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = WAVE_DURATION_MS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    fun setAvailableAnimation(available: Boolean) {
        if (available) {
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
            phase = 0f
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxRadius = minOf(width, height) / 2f
        for (i in 0 until WAVES) {
            val fraction = (phase + i.toFloat() / WAVES) % 1f
            paint.alpha = (255 * (1f - fraction)).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * fraction, paint)
        }
    }

    private companion object {
        const val WAVES = 3
        const val WAVE_DURATION_MS = 2400L
    }
}
