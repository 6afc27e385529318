package offers

/** The offer button's visual style, as the offer view states hold it. */
typealias OfferButtonVariant = app.offers.ButtonVariant
