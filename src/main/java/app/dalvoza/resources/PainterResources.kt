package app.dalvoza.resources

/**
 * The drawable resources of the free-electricity card, by the names the card uses.
 */
object PainterResources {
    val freeElectricityImage: Int = R.drawable.dalvoza_free_electricity_image
}
