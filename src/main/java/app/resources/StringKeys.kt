package app.resources

/**
 * The string resources of the rewards history and ineligibility screens, by the names those screens use.
 */
object StringKeys {
    val allRewards: Int = R.string.dalvoza_all_rewards
    val historyPoints: Int = R.string.dalvoza_history_points
    val historyRewards: Int = R.string.dalvoza_history_rewards
    val ineligibilityBody: Int = R.string.dalvoza_ineligibility_body
    val ineligibilityImageDescription: Int = R.string.dalvoza_ineligibility_image_description
}
