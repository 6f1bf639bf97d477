package com.belrovia.amplitude

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.evvatec.soundrecorder.R
import java.util.Calendar
import java.util.Random

/**
 * Scrolling bar visualizer; update() feeds amplitude bars (bottom-aligned, or centred when
 * updateSample() has fed nothing) and updateSample() feeds raw 16-bit samples drawn as lines
 * mirrored about the centre.
 */
class AudioRecordView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    // region Constructor

    // when creating the view programmatically
    constructor(context: Context) : this(context, null, 0)

    // when creating the view from xml
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    // endregion

    // region Attributes
    companion object {
        private const val LOG_TAG = "AudioRecordView"
        private const val MAX_HEIGHT_PLACER_HIZER_EXPANDER = 2.2f
    }

    // vertical alignment of the chunks
    enum class AlignTo(var  value :Int ){
        /**
         * These values must match the integers of the chunkAlignTo XML attribute, because
         * init(attrs) maps them back by value.
         */
        CENTER(1),
        BOTTOM(2)

    }
    // chunks Direction
    enum class Direction(var  value :Int ){
        RightToLeft(1),
        LeftToRight(2)
    }

    private val maxReportableAmp = 22760f

    var chunkAlignTo : AlignTo = AlignTo.CENTER
    var direction : Direction = Direction.LeftToRight

    private val chunkPaint = Paint()
    /**
     * X positions of the chunk slots; grows only until the history is full, after which slots stay
     * fixed and the data under them shifts.
     */
    private var chunkWidths : ArrayList<WidthData> = ArrayList()
    private var chunkHeights : ArrayList<WidthData> = ArrayList()
    /**
     * Sentinel: a chunkMaxHeight of 0 means derive it from the view height on the first update.
     */
    private val uninitialized = 0f

    // custom attributes
    @ColorInt
    var chunkColor : Int = Color.RED
        set(value) {
            field = value
            chunkPaint.color = field
        }

    var chunkSpace : Float = dp(1)
        set(value) {
            field = value
        }

    var buf :ArrayList<SampleData> = ArrayList()
    var chunkMaxHeight : Float = uninitialized
        set(value) {
            field = value
        }

    var chunkMinHeight : Float = dp(3)
        set(value) {
            field = value
        }
    var chunkRoundedCorners : Boolean = false
        set(value) {
            if (value)
                // ROUND caps extend each line by half the stroke width past both ends.
                chunkPaint.strokeCap = Paint.Cap.ROUND
            else
                chunkPaint.strokeCap = Paint.Cap.BUTT

            field = value
        }
    var chunkWidth : Float = dp(1)
        set(value) {
            // Chunks are drawn as stroked lines, so the stroke width is the chunk width.
            chunkPaint.strokeWidth = value
            field = value
        }

    var chunkSoftTransition : Boolean = false

    private var topBottomPadding : Float = dp(0)

    private var lastUpdateTime : Long = 0

    private var usageWidth : Float = 0f

    init {
        if (attrs != null)
            init(attrs)
        else
            init()
    }
    // endregion
    private val divider=1/5f;
    var  rateX=50;
    var rateY = 1;
    private var line_off: Int=0
    // region Public Methods

    fun recreate() {
        usageWidth = 0f

        chunkWidths.clear()
        chunkHeights.clear()
        buf.clear()


        invalidate()
    }

    fun update(fft : Int, color : Int) {
        // the view has to be laid out before it can be updated
        if (height == 0) {
            Log.w(LOG_TAG , "You must call the update fun when the view is displayed")
            return
        }
        try {
            handleNewFFT(fft, color)
            invalidate()
            // The interval since this stamp selects the soft-transition scale, so it is taken only
            // after a successful update.
            lastUpdateTime = System.currentTimeMillis()
        } catch (e : Exception) {
            // Errors are logged and swallowed so a bad sample never reaches the caller.
            Log.e(AudioRecordView::class.simpleName , e.message ?: e.javaClass.simpleName)
        }
    }

    fun updateSample(fft : Short, color : Int) {
        // the view has to be laid out before it can be updated
        if (height == 0) {
            Log.w(LOG_TAG , "You must call the update fun when the view is displayed")
            return
        }
        try {
            // The sample is appended before handleNewSample so the capacity check already counts it.
            buf.add(buf.size,SampleData(fft,color))
            handleNewSample(fft,color)
            invalidate()
            lastUpdateTime = System.currentTimeMillis()
        } catch (e : Exception) {
            Log.e(AudioRecordView::class.simpleName , e.message ?: e.javaClass.simpleName)
        }
    }
    // endregion

    // region Private Methods

    private fun handleNewSample(fft : Short, color: Int ) {
        Log.e("JKacvhujxhabvc","${(fft)}::")
        val widthDenominator = chunkWidth + chunkSpace
        // Capacity in slots, e.g. width 600, chunkWidth 2, chunkSpace 1 gives 200; once reached
        // the oldest sample is dropped instead of adding an x slot.
        val maxChunkWidth = (width / widthDenominator)

        if ((!buf.isEmpty() && buf.size >= maxChunkWidth)) {
            buf.removeAt(0)
        } else {
            usageWidth += widthDenominator
            chunkWidths.add(WidthData(usageWidth , color))
        }
        // amplitude scaled to the view height around its vertical center
        var Max_rate=21845 / height

        var newChunkHeight = ((height/2)+(fft/Max_rate)).toFloat()
        var newChunkHeight2 = height-newChunkHeight

         if (newChunkHeight <= 0)
         {
             newChunkHeight = 0f
         }

        if (newChunkHeight < 10) newChunkHeight = (Random().nextInt(21 - 11) + 11).toFloat()
        if (newChunkHeight > height) newChunkHeight = height.toFloat()
         if(newChunkHeight2 <=0)
         {
             newChunkHeight2 = 0f
         }

         if(newChunkHeight2 >   height)
         {
             Log.e("SJaghvSCBJAC","${height.toFloat()}.sjdghvsa")
         }

    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.e("JHSGJAGVDJASGHKajs","${Calendar.getInstance().timeInMillis}.::")
        this.drawChunks(canvas)
    }


    private fun init() {
        chunkPaint.strokeWidth = chunkWidth
    }

    private fun init(attrs: AttributeSet) {

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AudioRecordView,
            0,0
        ).apply {

            try {
                chunkSpace = this.getDimension(R.styleable.AudioRecordView_chunkSpace, chunkSpace);
                chunkMaxHeight = this.getDimension(R.styleable.AudioRecordView_chunkMaxHeight, chunkMaxHeight);
                chunkMinHeight = this.getDimension(R.styleable.AudioRecordView_chunkMinHeight, chunkMinHeight);
                chunkRoundedCorners = this.getBoolean(R.styleable.AudioRecordView_chunkRoundedCorners, chunkRoundedCorners);
                chunkWidth = this.getDimension(R.styleable.AudioRecordView_chunkWidth, chunkWidth);
                chunkColor = this.getColor(R.styleable.AudioRecordView_chunkColor, chunkColor);
                // Unknown values fall back to CENTER.
                chunkAlignTo = when (this.getInt(R.styleable.AudioRecordView_chunkAlignTo, chunkAlignTo.value)) {
                    AlignTo.BOTTOM.value -> AlignTo.BOTTOM
                    else -> AlignTo.CENTER
                }
                direction = when (this.getInt(R.styleable.AudioRecordView_direction, direction.value)) {
                    Direction.RightToLeft.value -> Direction.RightToLeft
                    else -> Direction.LeftToRight
                }
                chunkSoftTransition = this.getBoolean(R.styleable.AudioRecordView_chunkSoftTransition, chunkSoftTransition);

                // Specify that this view will do some custom drawing
                setWillNotDraw(false);

                chunkPaint.isAntiAlias = true;
            } finally {

                // Recycled in finally so the TypedArray is returned even if a getter throws.
                recycle()
            }
        }
    }

    private fun handleNewFFT(fft : Int, color: Int) {

        // A zero amplitude adds neither a slot nor a height.
        if (fft == 0)
            return

        val widthDenominator = chunkWidth + chunkSpace
        // Only 70% of the width is used; e.g. width 1000 with 3 px slots holds about 233 chunks,
        // then the oldest height is dropped.
        val maxChunkWidth = (width * 0.7f /widthDenominator)

        if ((!chunkHeights.isEmpty() && chunkHeights.size >= maxChunkWidth)) {
            chunkHeights.removeAt(0)
        } else {
            usageWidth += widthDenominator
            chunkWidths.add(WidthData(usageWidth , color))
        }

        // limit chunkMaxHeight to the view height without the vertical padding
        if (chunkMaxHeight == uninitialized) {
            // Explicitly setting chunkMaxHeight to 0 also lands here.
            chunkMaxHeight = (this.height - 2 * topBottomPadding).toFloat()
        }
        else if (chunkMaxHeight > height - 2 * topBottomPadding) {
            chunkMaxHeight = height - 2f * topBottomPadding
        }

        val avail = (chunkMaxHeight - chunkMinHeight)
        // Equal min and max leave no range to scale into; the sample is dropped though its slot
        // may already be added.
        if (avail == 0f)
            return
        // Amplitude units per pixel; e.g. max 200, min 3 gives 22760/197 ≈ 115.5, so fft 11553
        // maps to 100 px before the minimum is added.
        val half_amp = maxReportableAmp / avail
        if (half_amp == 0f)
            return
        var newChunkHeight = fft / half_amp
        

        if (chunkSoftTransition && !chunkHeights.isEmpty()) { // ignore the first value when calculating the curve
            // calculate the time difference between updates to get a scaling factor to use it with the function
            val scale = calculateScaleFactor(System.currentTimeMillis() - lastUpdateTime)
            // calculate the expander
            newChunkHeight = softTransition(newChunkHeight , chunkHeights.last().width - chunkMinHeight , MAX_HEIGHT_PLACER_HIZER_EXPANDER , scale )
        }


        newChunkHeight += chunkMinHeight
        if (newChunkHeight > chunkMaxHeight) newChunkHeight = chunkMaxHeight
        else if (newChunkHeight < chunkMinHeight) newChunkHeight = chunkMinHeight

        // Stored only after clamping to [chunkMinHeight, chunkMaxHeight].
        chunkHeights.add(chunkHeights.size, WidthData(newChunkHeight, color))
    }

    /**
     * CENTER draws buf from updateSample(), or chunkHeights from update() centred while buf is
     * empty; BOTTOM draws chunkHeights from update().
     */
    private fun drawChunks(canvas: Canvas) {
        when (chunkAlignTo) {
            AlignTo.BOTTOM -> drawAlignBottom(canvas)
            else -> if (buf.isEmpty()) drawAlignBottom(canvas, true) else drawAlignCenter(canvas)
        }
    }

    private fun drawAlignCenter(canvas: Canvas) {

        val centerY = height / 2
        val widthcentr=line_off / 2
        val frame_width:Int= height
        val ChunkHeight:Int= height - line_off

          // Sample units per pixel; with line_off 0 and height 400 this is 54 by integer division.
          rateY = (21845) / ((ChunkHeight))

        val p2:Int = (height) / 2

        // Also indexes chunkWidths, so each drawn sample needs an x slot; the newest buffered
        // sample is not drawn.
        for (i in 0 until buf.size - 1)
        {

            val x = getChunkX(i)
            val dd:ByteArray=getBytes(buf[i].buff)
            // Reassembles the little-endian bytes; the high byte keeps its sign, e.g. -2 gives
            // bytes FE FF and back -2.
            var ferc_buf=dd[1].toInt() shl 8 or (dd[0].toInt() and 0xff)
            // E.g. height 400, sample 5400: dc = 200 + 100 = 300 and h = 100, a line mirrored
            // about the centre.
            var dc = p2 + ferc_buf.toShort() / rateY
            var h = frame_width - dc//h2
            if (dc < widthcentr) dc = widthcentr
            // Values below 10 are replaced with a random 11..20.
            if(dc<10)dc=(Random().nextInt(21 - 11) + 11)
            if (dc > frame_width - widthcentr) dc = frame_width - widthcentr
            if (h < widthcentr) h = widthcentr
            if (h > frame_width - widthcentr) h = frame_width - widthcentr
            chunkPaint.color = buf[i].color
            canvas.drawLine(x.width, dc*1f, x.width, h*1f, chunkPaint)
        }
    }
    fun getBytes(shot: Short): ByteArray {

        val bytes = ByteArray(2)
        for (i in bytes.indices) {
            // bytes[0] is the low byte, bytes[1] the high byte.
            bytes[i] = (shot.toInt() and 0xffff shr 8 * i and 0xff).toByte() // Little endian
        }
        return bytes
    }
    private fun drawAlignBottom(canvas: Canvas, centered: Boolean = false) {
        for (i in 0 until chunkHeights.size -1) {
            val x = getChunkX(i)
            // draw lines from the very bottom (or from half the chunk below the centre) to the top
            val y1 = if (centered) (height + chunkHeights[i].width) / 2 else (this.height - topBottomPadding).toFloat()
            val y2 = y1 - chunkHeights[i].width
            chunkPaint.color = chunkHeights[i].color
            canvas.drawLine(x.width , y1.toFloat() , x.width  , y2 , chunkPaint)
        }
    }

    private fun getChunkX(index : Int): WidthData = if (direction == Direction.RightToLeft) {
        // Mirrors the stored x, e.g. width 1000 and x 3 gives 997.
        WidthData(width - chunkWidths[index].width, chunkWidths[index].color)
    } else {
        chunkWidths[index]
    }

    @FloatRange(from = 1.0, to = 10.0)
    private fun calculateScaleFactor (updateTimeInterval : Long) : Float {

        // when takes the first matching range, so shared bounds such as 50 use the lower bucket;
        // negative intervals fall to 5.4.
        return when (updateTimeInterval) {
            in 0L..50L -> 1.6f
            in 50L..100L -> 2.2f
            in 100L..150L -> 2.8f
            in 150L..200L -> 4.2f
            in 200L..500L -> 4.8f
            else -> 5.4f    // updateTimeInterval > 500
        }
        // the smaller the updateTimeInterval the more smoothly the chunk height will be animated
    }

    /**
     * Damps a jump against the previous chunk height: a value more than allowedDiff times the
     * previous (or less than the previous divided by it) moves at most scaleFactor-fold from it.
     */
    private fun softTransition(value: Float, previous: Float, allowedDiff: Float, scaleFactor: Float): Float {
        if (previous <= 0f) return value
        return when {
            value > previous * allowedDiff -> minOf(value, previous * scaleFactor)
            value < previous / allowedDiff -> maxOf(value, previous / scaleFactor)
            else -> value
        }
    }

    private fun dp(value: Int): Float = value * resources.displayMetrics.density

    // endregion



    }
