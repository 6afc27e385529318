package resources

/**
 * The drawables of the care onboarding screen, by the names it uses.
 */
object OctocareDrawables {
    val icon: Int = R.drawable.ic_care
}
