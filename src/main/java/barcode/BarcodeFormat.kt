/*
 * Names the two barcode formats the code distinguishes between.
 */
package barcode

enum class BarcodeFormat {
    QR_CODE,
    CODE_128,
}
