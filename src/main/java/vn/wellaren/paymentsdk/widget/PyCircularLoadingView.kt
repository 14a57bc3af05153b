/*
 * Draws a spinner of eight rounded dashes placed 45 degrees apart on a circle with rising opacity,
 * and turns the whole ring once per second. A repeating ValueAnimator moves progress from 0 to 1
 * and invalidates; onDraw turns progress into a base angle. The animator starts in init, starts
 * again on attach if it is not running, and is cancelled on detach.
 */
package vn.wellaren.paymentsdk.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PyCircularLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val defaultStyle = 0
    }

    /**
     * The dash size is 2.4dp by 6dp, converted to pixels.
     */
    private val dotWidth = 2.4f * resources.displayMetrics.density
    private val dotHeight = 6f * resources.displayMetrics.density
    private val dotColor = Color.parseColor("#8E8E93")

    /**
     * There is one opacity per dash, and eight dashes at 45-degree steps fill the 360-degree
     * circle.
     */
    private val alphas = listOf(0.15f, 0.27f, 0.39f, 0.51f, 0.63f, 0.75f, 0.87f, 1f)
    private val angleStep = 45f

    private var progress: Float = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * RESTART makes progress jump from 1 to 0, which is 360 and 0 degrees, the same position, so
     * the rotation looks continuous.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        paint.color = dotColor
        paint.style = Paint.Style.FILL
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        // The radius leaves half a dash length of margin, so the radial dashes stay inside the
        // view. For example, a 48 by 48 px view with a dotHeight of 18 px gives a radius of 15.
        val radius = min(width, height) / 2f - dotHeight / 2f
        val centerX = width / 2f
        val centerY = height / 2f

        val baseAngle = 360f * progress

        // Angles grow clockwise on screen. At progress 0.25 the base angle is 90, so dash 0 (alpha
        // 0.15) sits at the bottom and dash 7 (alpha 1) sits at 405, that is 45 degrees.
        for (i in alphas.indices) {
            val angle = baseAngle + i * angleStep
            val alpha = alphas[i]
            val radians = Math.toRadians(angle.toDouble())
            val x = (cos(radians) * radius + centerX).toFloat()
            val y = (sin(radians) * radius + centerY).toFloat()

            canvas.save()
            // Rotating by angle plus 90 around the dash centre points its long side along the
            // radius.
            canvas.rotate(angle + 90, x, y)
            paint.color = dotColor
            // Each opacity is scaled to the 0 to 255 range; for example, 0.15 becomes 38.
            paint.alpha = (alpha * 255).toInt()
            canvas.drawRoundRect(
                x - dotWidth / 2, y - dotHeight / 2,
                x + dotWidth / 2, y + dotHeight / 2,
                dotWidth / 2, dotWidth / 2,
                paint
            )
            canvas.restore()
        }
    }
}
