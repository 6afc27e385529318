package app.device

import app.tormevik.model.FentaNiaProductDetails

internal sealed class DetailsState {
    data object Loading : DetailsState()
    /**
     * A null details value is a finished load with nothing, not an Error.
     */
    data class Loaded(val details: FentaNiaProductDetails?) : DetailsState()
    data object Error : DetailsState()
}
