package app.dalvoza.resources

import app.resources.R

/**
 * The string resources of the rewards screen, by the names it uses.
 */
object StringKeys {
    val headerImageDescription: Int = R.string.dalvoza_header_image_description
}
