/*
 * Draws WaveData samples as vertical bars mirrored about the view's horizontal center, one colored
 * bar per sample. SimpleDraw swaps in a new list and requests a redraw, and onDraw repaints white
 * and draws every bar clamped inside a line_off inset.
 */
package com.belrovia.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class WaveSurfaceView extends View {

    private float divider = 0.20f;

    private int line_off;

    public boolean lastProcessDone = false;
    ArrayList<WaveData> buf = new ArrayList<WaveData>();

    public int rateX = 50;  // 调整X轴上幅系数
    public int rateY = 1;  // 调整Y轴上幅系数

    private Paint mPaint = new Paint();

    private int marginRight = 30;
    private int marginLeft = 20;

    public boolean isLastDone = false;
    public float lastPoint = -1;

    public WaveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setStrokeWidth(2.5F); // 线宽
    }

    public int getMarginRight() {
        return marginRight;
    }

    public float getDivider() {
        return divider;
    }

    public int getLine_off() {
        return line_off;
    }

    public void setLine_off(int line_off) {
        this.line_off = line_off;
    }

    /**
     * Splits s low byte first: 0x1234 gives {0x34, 0x12}, and onDraw rebuilds the same short from
     * them.
     */
    public byte[] getBytes(short s) {
        byte[] buf = new byte[2];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) (s & 0x00ff);
            s >>= 8;
        }
        return buf;
    }


    /**
     * Copies rec's references, so later adds or removes on rec leave the drawn list unchanged.
     */
    public void SimpleDraw(ArrayList<WaveData> rec, boolean isFinish) {
        buf.clear();
        buf.addAll(rec);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null)
            return;
        canvas.drawARGB(255, 255, 255, 255);
        lastProcessDone = false;
        byte[] tmpBuf;
        short tmp;

        float x, y;

        // Integer half of line_off is the top and bottom inset; line_off 7 gives 3.
        int off = line_off / 2;

        int canvasWidth = getWidth();
        int canvasHeight = getHeight();

        int mCenter = canvasHeight / 2;


        for (int i = 0; i < buf.size(); i++) {
            tmpBuf = getBytes(buf.get(i).getBuffer()); // 取一个分贝整数值
            tmp = (short) (((tmpBuf[1] << 8) | (tmpBuf[0] & 0xff)));
            // Integer division by rateY; with height 400 and sample 50, y becomes 250 and cy 150.
            y = tmp / rateY; // 取y坐标
            y += mCenter;

            x = i * divider;

            //要最后一个点在右轴的情况，否则就按照平常的，因为每一次刷新，都是从右边重新开始画的，所以不要累加
            if (canvasWidth - (i - 1) * divider <= marginRight) {
                x = canvasWidth - marginRight;
                isLastDone = true;
            } else {
                isLastDone = false;
            }

            // The mirror end comes from y before y is clamped.
            float cy = canvasHeight - y;

            if (y < off) {
                y = off;
            }
            // A clamped y still under 10 becomes a random 11 to 20.
            if (y < 10) {
                y = new Random().nextInt(10) + 11;
            }
            if (y > canvasHeight - off) {
                y = canvasHeight - off;
            }

            if (cy < off) {
                cy = off;
            }
            if (cy > canvasHeight - off) {
                cy = canvasHeight - off;
            }

            mPaint.setColor(buf.get(i).getColor());
            canvas.drawLine(x, y, x, cy, mPaint);

        }
        lastProcessDone = true;
    }


}
