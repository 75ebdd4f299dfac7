/*
 * Two navigation lambdas that call the navigator with null first, a route name, false and a single
 * NavData argument. One passes a questionnaire instance to the Questionnaire route, and the other
 * passes a questionnaire uuid to the QuestionnaireInstances route.
 */
package si.garratia.praectice.ui.screens.questionnaire

import si.garratia.praectice.ui.data.questionnaire.QuestionnaireInstanceUiData
import si.garratia.praectice.ui.navigation.data.NavData
import si.garratia.praectice.ui.navigation.graphs.NavGraphCallback

/**
 * Navigates to the questionnaire screen.
 */
class NavigateToQuestionnaireLambda(
    private val navigator: NavGraphCallback,
) : (QuestionnaireInstanceUiData) -> Unit {
    override fun invoke(instance: QuestionnaireInstanceUiData) {
        navigator.invoke(null, "Questionnaire", false,
            NavData("QuestionnaireInstanceArg", instance)
        )
    }
}

/**
 * Navigates to the questionnaire instances screen.
 */
class NavigateToQuestionnaireInstancesLambda(
    private val navigator: NavGraphCallback,
) : (String) -> Unit {
    override fun invoke(uuid: String) {
        navigator.invoke(null, "QuestionnaireInstances", false,
            NavData("QuestionnaireUuidArg", uuid)
        )
    }
}
