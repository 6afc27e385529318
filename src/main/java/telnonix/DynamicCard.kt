/*
 * Sealed card supertype whose same-package implementers each expose a nullable cardName.
 */
package telnonix

sealed interface DynamicCard {
    val cardName: String?
}
