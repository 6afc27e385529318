package app.offer

/**
 * The DalvozaOfferDetails fragment, as the operations that spread it name it.
 */
typealias OfferDetails = DalvozaOfferDetails
