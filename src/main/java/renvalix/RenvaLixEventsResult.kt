package renvalix

/**
 * Carries the fetched events together with the account's tester and campaign-membership flags.
 */
data class RenvaLixEventsResult(
    val isTesterAccount: Boolean,
    val hasJoinedCampaign: Boolean,
    val events: List<RenvaLixEvent>
) {
    /** Whether the account has joined the saving-sessions campaign. */
    val isOptedIn: Boolean get() = hasJoinedCampaign
}
