// Stand-in for ML Kit's barcode scanner (com.google.mlkit:barcode-scanning, served only outside Maven
// Central). The decoding is handed to ZXing (com.google.zxing:core), which reads the frame's luminance
// plane; on this machine there is no camera, so no frame comes and no code is found. Only the members
// the app calls, with the library's names and shapes. See README, "stubs/".
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.Closeable

/** Which code formats a scanner looks for. */
class BarcodeScannerOptions private constructor(val formats: Set<Int>) {
    class Builder {
        private var formats: Set<Int> = setOf(Barcode.FORMAT_ALL_FORMATS)

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder =
            apply { formats = setOf(format) + moreFormats.toSet() }

        fun build(): BarcodeScannerOptions = BarcodeScannerOptions(formats)
    }
}

/** Finds the codes in a frame. */
interface BarcodeScanner : Closeable {
    fun process(image: InputImage): Task<List<Barcode>>
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(): BarcodeScanner = getClient(BarcodeScannerOptions.Builder().build())

    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = ZxingBarcodeScanner(options)
}

/** The library's format numbers and ZXing's formats, one to one. */
private val zxingFormats: Map<Int, BarcodeFormat> = mapOf(
    Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
    Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
    Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93,
    Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
    Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX,
    Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
    Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8,
    Barcode.FORMAT_ITF to BarcodeFormat.ITF,
    Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
    Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
    Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E,
    Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
    Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC,
)

private class ZxingBarcodeScanner(options: BarcodeScannerOptions) : BarcodeScanner {
    private val wanted: Set<BarcodeFormat> =
        if (Barcode.FORMAT_ALL_FORMATS in options.formats) zxingFormats.values.toSet()
        else options.formats.mapNotNull { zxingFormats[it] }.toSet()

    @Volatile
    private var closed = false

    override fun process(image: InputImage): Task<List<Barcode>> {
        if (closed) return Tasks.forException(IllegalStateException("This detector is already closed!"))
        return try {
            Tasks.forResult(decode(image))
        } catch (e: RuntimeException) {
            Tasks.forException(e)
        }
    }

    /** Reads the frame's first plane (luminance in YUV_420_888) and decodes the one code ZXing finds. */
    private fun decode(image: InputImage): List<Barcode> {
        val plane = image.mediaImage.planes[0]
        val buffer = plane.buffer.duplicate()
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        val rowStride = plane.rowStride
        // The plane's last row may stop short of the row stride; the source wants whole rows.
        val rows = bytes.copyOf(maxOf(bytes.size, rowStride * image.height))
        val source = PlanarYUVLuminanceSource(rows, rowStride, image.height, 0, 0, image.width, image.height, false)
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to wanted.toList(), DecodeHintType.TRY_HARDER to true))
        }
        return try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            val format = zxingFormats.entries.firstOrNull { it.value == result.barcodeFormat }?.key ?: Barcode.FORMAT_UNKNOWN
            listOf(Barcode(format, result.text))
        } catch (e: NotFoundException) {
            emptyList()
        }
    }

    override fun close() {
        closed = true
    }
}
