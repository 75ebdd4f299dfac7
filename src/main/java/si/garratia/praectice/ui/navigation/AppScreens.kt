/*
 * Groups screen names into one enum per flow, with @Keep preserving the enum names; the Home names
 * equal the route strings that RootNavGraph registers.
 */
package si.garratia.praectice.ui.navigation

import androidx.annotation.Keep

object AppScreens {

    @Keep
    enum class Home {
        Home,
        FarmDetails,
        PlaceDetails,
        Observations,
        MonitoredAreas,
        NewAppVersionAvailable,
        Questionnaires,
        QuestionnaireInstances,
        Questionnaire,
        Tasks,
        TasksForDates
    }

    @Keep
    enum class Login {
        Login,
        ForgotPassword,
    }

    @Keep
    enum class Registration {
        Registration
    }

    @Keep
    enum class Splash {
        Splash
    }

    @Keep
    enum class Welcome {
        Intro
    }
}
