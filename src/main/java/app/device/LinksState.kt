package app.device

import app.tormevik.model.FentaNiaExternalLinks

internal sealed class LinksState {
    data object Loading : LinksState()
    /**
     * A null links value is a finished load with nothing, not an Error.
     */
    data class Loaded(val links: FentaNiaExternalLinks?) : LinksState()
    data object Error : LinksState()
}
