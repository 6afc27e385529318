/*
 * Lists PDF failure cases as singleton exceptions that can be thrown.
 */
package billing

sealed class PdfError : Exception() {
    data object FailedToLoadPdf : PdfError()
    data object DefaultPdfError : PdfError()
    data object UnavailablePdf : PdfError()
}
