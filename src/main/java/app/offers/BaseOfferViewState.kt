/*
 * Sealed base holding the display fields every offer card state shares.
 */
package app.offers

sealed class BaseOfferViewState(
    open val title: String,
    open val heroUrl: String,
    open val buttonText: ButtonText,
    open val buttonVariant: ButtonVariant,
    open val isClickable: Boolean,
)
