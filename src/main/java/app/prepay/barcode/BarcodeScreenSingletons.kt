package app.prepay.barcode

import androidx.compose.runtime.Composable
import app.prepay.barcode2.BarcodeViewModel

/**
 * Holds fixed composable lambdas that render the external-link icon and the barcode content in its
 * error, loaded and loading states. Each lambda passes no-op click and result callbacks. As object
 * properties, the lambdas are created once and shared by every caller.
 */
object BarcodeScreenSingletons {


    val placeholderLambda: @Composable () -> Unit = {
        ShowOpenExternalIcon()
    }

    val barcodeScreenLambda: @Composable () -> Unit = {
        ShowBarcodeContent(
            viewState = BarcodeViewModel.ViewState.Error,
            onBarcodeClick = {},
            onResult = {}
        )
    }

    val barcodeWithValueLambda: @Composable () -> Unit = {
       ShowBarcodeContent(
            viewState = BarcodeViewModel.ViewState.Loaded("1234567890"),
            onBarcodeClick = {},
            onResult = {}
        )
    }

    val barcodeAltLambda: @Composable () -> Unit = {
        ShowBarcodeContent(
            viewState = BarcodeViewModel.ViewState.Loading,
            onBarcodeClick = {},
            onResult = {}
        )
    }

}
