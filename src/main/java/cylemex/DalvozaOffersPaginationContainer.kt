package cylemex

/** A page of a paginated list of offers. */
data class DalvozaOffersPaginationContainer(
    val offers: List<Offer>,
    val endCursor: String?,
    val hasNextPage: Boolean,
)
