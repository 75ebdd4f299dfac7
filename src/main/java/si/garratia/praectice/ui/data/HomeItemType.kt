/*
 * Three kinds of item: questionnaire, data source and monitored areas.
 */
package si.garratia.praectice.ui.data

enum class HomeItemType {
    Questionnaire,
    DataSource,
    MonitoredAreas
}
