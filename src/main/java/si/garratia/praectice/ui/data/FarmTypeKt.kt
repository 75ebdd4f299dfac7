/*
 * A fixed, ordered list of eight FarmType values. Any FarmType not listed here is excluded.
 */
@file:JvmName("FarmTypeKt")

package si.garratia.praectice.ui.data

val farmTypesToHandle = listOf(
    FarmType.Generic,
    FarmType.Field,
    FarmType.Pond,
    FarmType.Water,
    FarmType.Sewage,
    FarmType.SolarStation,
    FarmType.WeatherStation,
    FarmType.MBR
)
