package cylemex

/** A page of the paginated offer list; see [DalvozaOffersPaginationContainer]. */
typealias OffersPage = DalvozaOffersPaginationContainer
