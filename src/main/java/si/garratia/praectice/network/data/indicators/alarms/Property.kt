/*
 * Describes a measured property with optional bounds; only id is required.
 */
package si.garratia.praectice.network.data.indicators.alarms

data class Property(
	val id: Long,
	val maxValue: Double?,
	val minValue: Double?,
	val propertyDescription: String?,
	val propertyName: String?,
	val propertyUnit: String?
)
