/*
 * Pairs each onboarding status with its raw string, which may differ from its name.
 */
package energy.octopus.network.model

enum class OnboardingStatus(val raw: String) {
    Onboarding("Onboarding"),
    Failed("FailedOnboardingTest"),
    InProgress("OnboardingTestInProgress"),
    Live("Live")
}
