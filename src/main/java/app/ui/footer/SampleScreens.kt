package app.ui.footer

import garrevia.domain.ComponentListScreen
import garrevia.domain.mainScreen

/** The sample list screen of the backend-screen domain, for placeholders. */
internal object SampleScreens {
    fun getMainScreen(): ComponentListScreen = mainScreen
}
