package com.belrovia.amplitude

/**
 * buff is one raw signed 16-bit sample, drawn in color.
 */
data class SampleData( var buff:Short, var color : Int  )
