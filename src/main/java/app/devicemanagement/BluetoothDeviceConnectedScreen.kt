package app.devicemanagement

import androidx.compose.runtime.Composable

/** The connected step as a screen: the connected animation, then [onAnimationCompleted]. */
@Composable
fun BluetoothDeviceConnectedScreen(onAnimationCompleted: () -> Unit) = BluetoothDeviceConnectedView(onAnimationCompleted)
