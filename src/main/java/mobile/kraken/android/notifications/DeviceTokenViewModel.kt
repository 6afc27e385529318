/*
 * Registers this device's push token with the registration repository while notifications are
 * enabled and the connection state allows it. Connection states are mapped to booleans by
 * RegistrationMapper, false values are dropped, and each true value switches to a fresh collection
 * of the token provider's device tokens. Only available token results reach the registration call,
 * which uses the app package name as the vendor id. Registration failures are logged, but
 * cancellation is rethrown.
 */
package mobile.kraken.android.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationRepository
import errorreporting.logError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import logging.Logger
import pushregistration.PushNotificationRegistrationRepository
import pushtoken.DeviceTokenResult
import session.ConnectionState
import session.RegistrationMapper

class DeviceTokenViewModel(
    private val pushNotificationRegistrationRepository: PushNotificationRegistrationRepository,
    private val tokenProvider: TokenProvider,
    private val authenticationRepository: AuthenticationRepository,
    private val logger: Logger,
) : ViewModel() {

    /**
     * Runs in viewModelScope, so collection stops when the ViewModel is cleared; each call starts
     * its own collection job.
     */
    fun collectDeviceToken(context: Context) = viewModelScope.launch {
        val notificationAllowed = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // Checked once at launch; if notifications are later enabled, nothing registers until this
        // is called again.
        if (!notificationAllowed) {
            return@launch
        }

        // collectLatest cancels an in-flight register call when a newer token arrives, so only the
        // latest token's registration runs to completion.
        tokenUpdates().collectLatest {
            try {
                val packageName = context.packageName
                pushNotificationRegistrationRepository.register(
                    vendorId = packageName,
                    token = it.token
                )
            } catch (e: Exception) {
                // Rethrown so cancellation by collectLatest or the scope ends the coroutine
                // instead of being logged as an error.
                if (e is CancellationException) throw e
                logger.logError(e)
            }
        }
    }

    // Emits available device tokens only while the connection state allows registration.
    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun tokenUpdates() = authenticationRepository.connectionState()
        .mapLoginState()
        .filterEnabled()
        .flatMapLatest { tokenProvider.deviceTokens() }
        .filterToken()

    /**
     * Wraps a boolean flow and forwards only true values through FilterEnabledCollector.
     */
    private class FilterEnabledFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(
                FilterEnabledCollector(collector)
            )
        }
    }

    private class FilterEnabledCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // For emissions true, false, true, downstream receives true, true, and each one
            // restarts deviceTokens in flatMapLatest.
            if (value) {
                downstream.emit(value)
            }
        }
    }

    /**
     * Accepts Flow<Any?> because deviceTokens results are filtered by runtime type here.
     */
    private class FilterTokenFlow(private val source: Flow<Any?>) : Flow<DeviceTokenResult.Available> {
        override suspend fun collect(collector: FlowCollector<DeviceTokenResult.Available>) {
            source.collect(
                FilterTokenCollector(collector)
            )
        }
    }

    private class FilterTokenCollector(private val downstream: FlowCollector<DeviceTokenResult.Available>) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Any other DeviceTokenResult variant, or any other value, is dropped.
            if (value is DeviceTokenResult.Available) {
                downstream.emit(value)
            }
        }
    }

    private fun Flow<Boolean>.filterEnabled() = FilterEnabledFlow(this)
    private fun Flow<Any?>.filterToken() = FilterTokenFlow(this)

    private fun StateFlow<ConnectionState>.mapLoginState() = MapLoginStateFlow(this)

    /**
     * Collects the StateFlow, so an emission happens at once for the current state and then for
     * each later distinct state.
     */
    private class MapLoginStateFlow(private val source: StateFlow<ConnectionState>) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(
                MapLoginStateCollector(collector)
            )
        }
    }

    private class MapLoginStateCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            downstream.emit(
                RegistrationMapper.shouldRegister(value)
            )
        }
    }
}
