/*
 * The sealed hierarchy means a when must cover Post, Email and None.
 */
package comms

sealed class DeliveryMethod {
    data class Post(val postcode: String) : DeliveryMethod()
    data class Email(val email: String) : DeliveryMethod()
    data object None : DeliveryMethod()
}
