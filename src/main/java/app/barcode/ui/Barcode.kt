/*
 * Draws a barcode image for a code and format in Compose. Barcode picks a fixed size per format
 * and asks rememberBarcodePainter for a painter. That painter first shows a transparent bitmap. It
 * then encodes the code with ZXing off the main thread and swaps in the bitmap drawn by render.
 * Failures go to the caller's logging callback and leave a white image.
 */
package app.barcode.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import barcode.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun Barcode(
    code: String,
    format: BarcodeFormat,
    logErrorGeneratingBarcode: (Throwable, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // QR is drawn as a 2D matrix and fitted. Every other format is treated as one-dimensional and
    // stretched by FillBounds to fill the modifier's bounds.
    when (format) {
        BarcodeFormat.QR_CODE -> Image(
            painter = rememberBarcodePainter(
                code,
                format,
                width = 150.dp,
                height = 150.dp,
                is2d = true,
                logErrorGeneratingBarcode = logErrorGeneratingBarcode
            ),
            contentDescription = code,
            modifier = modifier,
            contentScale = ContentScale.Fit
        )

        else -> Image(
            painter = rememberBarcodePainter(
                code,
                format,
                width = 360.dp,
                height = 120.dp,
                is2d = false,
                logErrorGeneratingBarcode = logErrorGeneratingBarcode,
            ),
            contentDescription = code,
            modifier = modifier,
            contentScale = ContentScale.FillBounds,
        )
    }
}

@Composable
private fun rememberBarcodePainter(
    code: String,
    format: BarcodeFormat,
    width: Dp,
    height: Dp,
    is2d: Boolean,
    logErrorGeneratingBarcode: (Throwable, String) -> Unit,
): BitmapPainter {
    val density = LocalDensity.current
    val widthPx = with(density) { width.roundToPx() }
    val heightPx = with(density) { height.roundToPx() }
    // Keyed on code, so a new code resets this to null, which also restarts the effect below.
    val bitmap = remember(code) { mutableStateOf<Bitmap?>(null) }
    // The effect restarts whenever the bitmap changes. Once a bitmap is stored it returns at once,
    // so encoding runs only while the value is null.
    LaunchedEffect(bitmap.value) {
        if (bitmap.value != null) return@LaunchedEffect
        launch(Dispatchers.Default) {
            val matrix = try {
                // For 1D formats only one row is requested, since render repeats row 0 down the
                // full height.
                MultiFormatWriter().encode(
                    code,
                    format.toZxingFormat(),
                    widthPx,
                    if (is2d) heightPx else 1,
                )
            } catch (e: WriterException) {
                // Either failure is reported with the code and yields a null matrix, which render
                // draws as all white.
                logErrorGeneratingBarcode(e, code)
                null
            } catch (e: IllegalArgumentException) {
                logErrorGeneratingBarcode(e, code)
                null
            }
            bitmap.value = matrix.render(widthPx, heightPx, is2d)
        }
    }
    // Until the bitmap arrives, a transparent bitmap of the target pixel size is shown, so the
    // image keeps its size. For example, 150dp at density 2 gives 300 by 300 px.
    return remember(bitmap.value) {
        val localBitmap = bitmap.value ?: Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.Transparent.toArgb())
        }
        BitmapPainter(localBitmap.asImageBitmap())
    }
}

/**
 * Paints a pixel black where the matrix bit is set and white otherwise. For 1D, pixel (x, y) reads
 * (x, 0), so a 720 by 240 bitmap repeats one row 240 times.
 */
private fun BitMatrix?.render(width: Int, height: Int, is2d: Boolean): Bitmap {
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bmp ->
        for (x in 0 until width) {
            for (y in 0 until height) {
                val get = this?.get(x, if (is2d) y else 0)
                bmp.setPixel(
                    x,
                    y,
                    if (get == true) Color.Black.toArgb()
                    else Color.White.toArgb()
                )
            }
        }
    }
}

/**
 * The when has no else, so adding a format without mapping it here fails to compile.
 */
private fun BarcodeFormat.toZxingFormat(): com.google.zxing.BarcodeFormat {
    return when (this) {
        BarcodeFormat.QR_CODE -> com.google.zxing.BarcodeFormat.QR_CODE
        BarcodeFormat.CODE_128 -> com.google.zxing.BarcodeFormat.CODE_128
    }
}
