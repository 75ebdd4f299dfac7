/*
 * Holds a variable as sent by the network. All fields are nullable, including the optional range
 * bounds minValue and maxValue.
 */
package si.garratia.praectice.network.data.quiestionnaire

data class VariableRespData(
    val variableId: Long?,
    val variableName: String?,
    val variableType: String?,
    val variableDescription: String?,
    val isPersonal: Boolean?,
    val isSensitive: Boolean?,
    val minValue: Double?,
    val maxValue: Double?,
    val propertyTag: String?,
    val propertyUnit: String?
)
