/*
 * Pairs a float with a colour for each drawn chunk.
 */
package com.belrovia.amplitude

/**
 * width holds an x position or a chunk height.
 */
data class WidthData(var width: Float, var color : Int)
