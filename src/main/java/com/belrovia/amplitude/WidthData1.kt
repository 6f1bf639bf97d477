package com.belrovia.amplitude

/**
 * buff is one raw signed 16-bit sample, drawn in collor.
 */
data class WidthData1( var buff:Short, var collor : Int  )
