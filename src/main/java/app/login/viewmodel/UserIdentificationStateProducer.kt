/*
 * Runs user identification and publishes its progress into a shared Compose MutableState. Each
 * call first sets InProgress, then suspends in identifyCurrentUser with the injected services and
 * stores the state it returns.
 */
package app.login.viewmodel

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsProvider
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging2.MonitoringLogger
import featureflag.UserIdentifier
import hy.a_2

internal class UserIdentificationStateProducer(
    private val state: MutableState<UserIdentificationState>,
    private val analyticsProvider: AnalyticsProvider,
    private val monitoringLogger: MonitoringLogger?,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val userIdentifier: UserIdentifier,
    private val appLogger: AppLogger,
) {
    suspend operator fun invoke(scope: a_2) {
        // Set before the suspending call so observers see InProgress until that call returns.
        state.value = UserIdentificationState.InProgress
        state.value = identifyCurrentUser(
            scope,
            analyticsProvider,
            monitoringLogger,
            krakenSelectionRepository,
            userIdentifier,
            appLogger,
        )
    }
}
