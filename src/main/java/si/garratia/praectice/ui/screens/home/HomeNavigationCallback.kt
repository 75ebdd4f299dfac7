/*
 * Turns a value into a navigation call and picks the destination by the value's runtime type.
 */
package si.garratia.praectice.ui.screens.home

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.navigation.data.NavData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback

fun HomeNavigationCallback(navigator: NavGraphCallback): (Any?) -> Unit =
    { argument ->
        when (argument) {

            is String -> {
                // A String leads to NewAppVersionAvailable and is passed as LatestFileNameArg.
                navigator(null, "NewAppVersionAvailable", false, NavData("LatestFileNameArg", argument))
            }

            is QuestionnaireInstanceUiData -> {
                navigator(null, "Questionnaire", false, NavData("QuestionnaireInstanceArg", argument))
            }

            else -> {
                // Null and any other type take this route, with no destination name and no
                // NavData.
                navigator(null, null, true, null)
            }
        }
    }
