/*
 * Names the navigation graphs; RootNavGraph uses their name strings as graph routes.
 */
package si.garratia.praectice.ui.navigation.graphs

import androidx.annotation.Keep

@Keep
enum class Graphs {
    ROOT_GRAPH,
    SPLASH_GRAPH,
    WELCOME_GRAPH,
    REGISTER_GRAPH,
    LOGIN_GRAPH,
    HOME_GRAPH,
    SETTINGS_GRAPH
}
