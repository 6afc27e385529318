package resources

/**
 * The string resources of the resumable wizard card, by the names it uses.
 */
object HeatpumpProvisioningRepository {
    val complete_setup: Int = R.string.complete_setup
    val remove_device: Int = R.string.remove_device
}
