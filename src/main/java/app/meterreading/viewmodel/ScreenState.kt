/*
 * A sealed screen state visible only in this file, holding either loaded screen details or a bare
 * error.
 */
package app.meterreading.viewmodel

import app.meterreading2.MeterReadingScreenDetails

private sealed class ScreenState {
    data class Loaded(val screenDetails: MeterReadingScreenDetails) : ScreenState()
    data object Error : ScreenState()
}
