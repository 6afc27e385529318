/*
 * Holds five composable lambdas, each created once with the object: two draw the phone icon, two
 * the open-external icon, and lambda3 draws nothing.
 */
package contactus

import androidx.compose.runtime.Composable

internal object ComposableSingletonsContactUsEmergencyContactKt {

    val lambda1: @Composable () -> Unit = {
        phoneIconContent()
    }

    val lambda2: @Composable () -> Unit = {
        openExternalIcon()
    }

    val lambda3: @Composable () -> Unit = {
    }

    val lambda4: @Composable () -> Unit = {
        phoneIconContent()
    }

    val lambda5: @Composable () -> Unit = {
        openExternalIcon()
    }
}
