/*
 * Plays the device-connected Lottie animation once, filling the available space with the artwork
 * fitted inside it, and calls onAnimationCompleted when that single play finishes.
 */
package app.devicemanagement

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coral.ui.BasicLottieAnimation

@Composable
fun BluetoothDeviceConnectedView(
  onAnimationCompleted: () -> Unit
) {
  BasicLottieAnimation(
    modifier = Modifier.fillMaxSize(),
    spec = ConnectedAnimationSpec.DeviceConnected,
    iterations = 1,
    onComplete = {
      onAnimationCompleted()
    },
    contentScale = ContentScale.Fit
  )
}
