package app.session.access

import Lf.b_2
import app.kraken.selection.KrakenSelectionRepository
import session.SessionState

/**
 * Exposes the selection repository and the session state through one interface.
 */
@b_2
interface SelectionSessionProvider {
    fun getKrakenSelectionRepository(): KrakenSelectionRepository
    fun getSessionProvider(): SessionState
}
