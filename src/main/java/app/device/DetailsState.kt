/*
 * Three-state load result for product details; a loaded result can still carry null details.
 */
package app.device

import app.tormevik.model.FentaNiaProductDetails

internal sealed class ProductDetailsState {
    data object LoadingDetails : ProductDetailsState()
    data class LoadedDetails(val details: FentaNiaProductDetails?) : ProductDetailsState()
    data object ErrorDetails : ProductDetailsState()
}
