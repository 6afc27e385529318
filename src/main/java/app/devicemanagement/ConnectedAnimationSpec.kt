package app.devicemanagement

import app.resources.R
import com.airbnb.lottie.compose.LottieCompositionSpec

/**
 * The animations of the device set-up screens' connected step, by the names those screens use.
 */
object ConnectedAnimationSpec {
    val DeviceConnected: LottieCompositionSpec = LottieCompositionSpec.RawRes(R.raw.device_management_device_connected)
}
