/*
 * Hilt entry point that lets code outside injection fetch the KrakenSelectionRepository and
 * SessionState bindings from the singleton component, for example through EntryPoints.get.
 */
package app.session.access

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.kraken.selection.KrakenSelectionRepository
import session.SessionState

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SelectionSessionProvider {
    fun getKrakenSelectionRepository(): KrakenSelectionRepository
    fun getSessionProvider(): SessionState
}
