/*
 * Picks the enter and exit animation for each change of PairingState shown by animated content.
 * Every branch pairs a fade with a slide. The offset helpers below give the start or end position
 * as one whole width or height, with the sign setting the direction.
 */
package app.devicesetup.state

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

object ChangeWiFiTransitions {

    // Searching <-> no devices found slides vertically; every other change slides horizontally.
    val transitions: AnimatedContentTransitionScope<PairingState>.() -> ContentTransform =
        {
            val scanningToError =
                initialState is PairingState.SearchingDevices && targetState is PairingState.NoDevicesFound
            val errorToScanning =
                initialState is PairingState.NoDevicesFound && targetState is PairingState.SearchingDevices
            val forwardToScanning =
                initialState is PairingState.WiFiDetails && targetState is PairingState.SearchingDevices

            when {
                // Searching to no-devices: the new screen starts one full height below (positive
                // y) and the old one leaves one full height upward. For example, with a 600 px
                // container the new screen enters at y=600 and the old one exits to y=-600.
                scanningToError -> {
                    fadeIn() + slideInVertically(
                        initialOffsetY = { fullHeight -> slideInFromStartOffset(fullHeight) },
                    ) togetherWith
                            fadeOut() + slideOutVertically(
                                targetOffsetY = { fullHeight -> slideOutToStartOffset(fullHeight) },
                            )
                }

                // No-devices back to searching mirrors that: the new screen drops in from above at
                // -fullHeight, and the old one slides down to +fullHeight.
                errorToScanning -> {
                    fadeIn() + slideInVertically(
                        initialOffsetY = { fullHeight -> slideInFromEndOffset(fullHeight) },
                    ) togetherWith
                            fadeOut() + slideOutVertically(
                                targetOffsetY = { fullHeight -> slideOutToEndOffset(fullHeight) },
                            )
                }

                // Wi-Fi details to searching enters from -fullWidth (the left) and pushes the old
                // screen out to +fullWidth, opposite to the default branch below.
                forwardToScanning -> {
                    fadeIn() + slideInHorizontally(
                        initialOffsetX = { pushInFromEndOffset(it) },
                    ) togetherWith
                            fadeOut() + slideOutHorizontally(
                                targetOffsetX = { pushOutToStartOffset(it) },
                            )
                }

                else -> {
                    // Any other pair, including searching to Wi-Fi details, enters from +fullWidth
                    // (the right) and exits to the left. At most one flag above can be true,
                    // because each needs a different initialState.
                    fadeIn() + slideInHorizontally(
                        initialOffsetX = { enterDefaultOffset(it) },
                    ) togetherWith
                            fadeOut() + slideOutHorizontally(
                                targetOffsetX = { exitDefaultOffset(it) },
                            )
                }
            }
        }

    private fun slideInFromStartOffset(fullHeight: Int): Int = fullHeight
    private fun slideOutToStartOffset(fullHeight: Int): Int = -fullHeight
    private fun slideInFromEndOffset(fullHeight: Int): Int = -fullHeight
    private fun slideOutToEndOffset(fullHeight: Int): Int = fullHeight
    private fun pushInFromEndOffset(fullWidth: Int): Int = -fullWidth
    private fun pushOutToStartOffset(fullWidth: Int): Int = fullWidth
    private fun enterDefaultOffset(fullWidth: Int): Int = fullWidth
    private fun exitDefaultOffset(fullWidth: Int): Int = -fullWidth
}
