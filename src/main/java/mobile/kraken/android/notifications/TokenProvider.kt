package mobile.kraken.android.notifications

import kotlinx.coroutines.flow.Flow
import pushtoken.DeviceTokenResult

/** The device's push tokens, a new result each time the messaging service issues or fails one. */
interface TokenProvider {
    fun deviceTokens(): Flow<DeviceTokenResult>
}
