/*
 * Pairs one 16-bit sample, boxed as a Short, with the ARGB color that the waveform views use to
 * draw that sample's vertical bar.
 */
package com.belrovia.amplitude;

public class WaveData {
    Short buffer;
    int color;

    public WaveData(Short buffer, int color) {
        this.buffer = buffer;
        this.color = color;
    }

    public Short getBuffer() {
        return buffer;
    }

    public void setBuffer(Short buffer) {
        this.buffer = buffer;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
