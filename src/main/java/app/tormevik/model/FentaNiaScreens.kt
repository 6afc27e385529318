/*
 * Internal holder of three screen identifier strings, each private constant exposed through a
 * read-only getter.
 */
package app.tormevik.model

internal class FentaNiaScreens {

    companion object {

        private const val onboardingScreen = "screen.fentania.onboarding"

        /**
         * Extends the onboarding screen id with one more segment.
         */
        private const val ineligibleScreen = "screen.fentania.onboarding.ineligible"

        private const val explainedScreen = "screen.fentania.explained"

        val explainedScreenName get() = explainedScreen

        val onboardingScreenName get() = onboardingScreen

        val ineligibleScreenName get() = ineligibleScreen
    }
}
