/*
 * Holds a sensor's full and optimum value bounds as floats and tests readings against the optimum
 * band.
 */
package si.garratia.praectice.ui.data.home.sensor

data class SensorRanges(
    val minValue: Float,
    val maxValue: Float,
    val optimumMinValue: Float,
    val optimumMaxValue: Float
) {
    /**
     * Both bounds are inclusive, so with an optimum of 20 to 25 a reading of 20.0 or 25.0 passes
     * but 25.1 fails.
     */
    fun isInOptimalRange(value: Double): Boolean {
        return optimumMinValue <= value && value <= optimumMaxValue
    }

    companion object
}
