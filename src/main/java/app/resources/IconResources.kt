package app.resources

/**
 * The drawable resources of the rewards history and ineligibility screens, by the names those screens use.
 */
object IconResources {
    val allRewardsIcon: Int = R.drawable.dalvoza_all_rewards_icon
    val ineligibilityImage: Int = R.drawable.dalvoza_ineligibility_image
}
