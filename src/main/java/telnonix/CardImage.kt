package telnonix

/**
 * The image of a dynamic card: a static image or an animation, told apart by its type when the
 * dashboard is decoded.
 */
interface CardImage {
    val id: String?
}
