/*
 * Three-state load result for external links; loaded links can still be null.
 */
package app.device

import app.tormevik.model.FentaNiaExternalLinks

internal sealed class LinksState {
    data object LoadingLinks : LinksState()
    data class LoadedLinks(val links: FentaNiaExternalLinks?) : LinksState()
    data object ErrorLinks : LinksState()
}
