package resources

/**
 * The string resources of the care onboarding screen, by the names it uses.
 */
object OctocareStrings {
    val text: Int = R.string.octocare_onboarding_text
    val addressText: Int = R.string.octocare_onboarding_address_text
    val buttonText: Int = R.string.octocare_onboarding_button_text
}
