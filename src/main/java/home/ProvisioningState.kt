package home

/**
 * The drawable resources of the account picker button.
 */
object ProvisioningState {
    /** The chevron that turns when the picker opens. */
    val chevron: Int
        get() = R.drawable.chevron
}
