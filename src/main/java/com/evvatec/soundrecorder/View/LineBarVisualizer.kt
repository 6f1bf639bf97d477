/*
 * Turns the waveform of a playing audio session into a row of bars. setPlayer attaches a
 * Visualizer whose callback keeps the newest capture in bytes and schedules a redraw. onDraw
 * samples that array once per bar and moves each bar part way toward the sample's loudness,
 * keeping the heights in levels between frames. setPlayer calls release first, so the view holds
 * at most one Visualizer.
 */
package com.evvatec.soundrecorder.View

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View
import com.evvatec.soundrecorder.R
import kotlin.math.abs
import kotlin.math.max

/**
 * Draws the waveform of a playing audio session as vertical bars. Attributes (BaseVisualizer):
 * avColor, avDensity (number of bars), avGravity (top, bottom or center), avSpeed (slow, medium
 * or fast: how quickly the bars follow the sound), avType (fill or outline), avWidth (outline
 * width).
 */
class LineBarVisualizer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var density = 50f
    private var gravity = "center"
    private var speedFactor = 0.3f
    private var visualizer: Visualizer? = null
    private var bytes: ByteArray? = null
    /**
     * Bar heights in pixels, carried from frame to frame; replaced by a zeroed array whenever the
     * bar count changes.
     */
    private var levels = FloatArray(0)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BaseVisualizer, defStyleAttr, 0)
        paint.color = a.getColor(R.styleable.BaseVisualizer_avColor, Color.BLUE)
        density = a.getFloat(R.styleable.BaseVisualizer_avDensity, density)
        gravity = a.getString(R.styleable.BaseVisualizer_avGravity) ?: gravity
        // Share of the gap between a bar's height and its target that is closed on each frame. Any
        // value other than slow or fast, including none, gives 0.3.
        speedFactor = when (a.getString(R.styleable.BaseVisualizer_avSpeed)) {
            "slow" -> 0.1f
            "fast" -> 0.6f
            else -> 0.3f
        }
        paint.style = if (a.getString(R.styleable.BaseVisualizer_avType) == "outline") Paint.Style.STROKE else Paint.Style.FILL
        paint.strokeWidth = a.getDimension(R.styleable.BaseVisualizer_avWidth, 1f)
        a.recycle()
    }

    /** Starts capturing the waveform of the given audio session. */
    fun setPlayer(audioSessionId: Int) {
        release()
        visualizer = Visualizer(audioSessionId).apply {
            enabled = false
            // Asks for waveform data only, not FFT, at half the highest rate that
            // Visualizer.getMaxCaptureRate reports.
            setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                override fun onWaveFormDataCapture(visualizer: Visualizer?, waveform: ByteArray?, samplingRate: Int) {
                    bytes = waveform
                    // postInvalidate may be called from any thread, so the capture callback need
                    // not run on the UI thread.
                    postInvalidate()
                }

                override fun onFftDataCapture(visualizer: Visualizer?, fft: ByteArray?, samplingRate: Int) {}
            }, Visualizer.getMaxCaptureRate() / 2, true, false)
            enabled = true
        }
    }

    fun setDensity(density: Float) {
        this.density = density
        invalidate()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** Stops capturing and frees the Visualizer. */
    fun release() {
        visualizer?.release()
        visualizer = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = bytes ?: return
        // At least one bar is drawn, even when density is below 1. With density 50 and width 500,
        // each slot is 10 px, and left and right trim 20% from each side, leaving a 6 px bar.
        val count = max(1, density.toInt())
        if (levels.size != count) levels = FloatArray(count)
        val barWidth = width.toFloat() / count
        for (i in 0 until count) {
            // 8-bit unsigned samples centred on 128.
            val sample = data[i * data.size / count].toInt() and 0xFF
            // The index spreads the bars over the whole capture: 1024 bytes and 50 bars put bar 1
            // at byte 20. A sample of 192 is 64 from centre, so the target is half the view
            // height, 100 px of 200.
            val target = abs(sample - 128) / 128f * height
            // Easing step: moving from 0 toward 100 at speed 0.3, the bar reads 30, then 51, then
            // about 66.
            levels[i] += (target - levels[i]) * speedFactor
            val left = i * barWidth + barWidth * 0.2f
            val right = (i + 1) * barWidth - barWidth * 0.2f
            // Never below 1 px, so a silent bar stays visible. In the centre case, a 30 px bar in
            // a 200 px view runs from 85 to 115.
            val barHeight = max(levels[i], 1f)
            when (gravity) {
                "top" -> canvas.drawRect(left, 0f, right, barHeight, paint)
                "bottom" -> canvas.drawRect(left, height - barHeight, right, height.toFloat(), paint)
                else -> canvas.drawRect(left, (height - barHeight) / 2, right, (height + barHeight) / 2, paint)
            }
        }
    }
}
