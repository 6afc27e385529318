package app.dalvoza.resources

/**
 * The string resources of the free-electricity card, by the names the card uses.
 */
object StringResources {
    val freeElectricityDescription: Int = R.string.dalvoza_free_electricity_description
    val freeElectricityButton: Int = R.string.dalvoza_free_electricity_button
}
