// Stand-in for MPAndroidChart's data set interface, value formatters and drawing helpers (see
// Charting.kt).
@file:JvmName("Support")

package com.github.mikephil.charting.interfaces.datasets

interface ILineDataSet {
    val xMin: Float
    val xMax: Float
    val yMin: Float
    val yMax: Float
}
