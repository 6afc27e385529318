package timeout

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the app-wide biometrics timeout flag: set when the timeout elapses, cleared once the
 * prompt has been shown again.
 */
@Singleton
class TimeoutProvider @Inject constructor() {
    private val timedOut = MutableStateFlow(false)

    fun timedOut(): MutableStateFlow<Boolean> = timedOut
}
