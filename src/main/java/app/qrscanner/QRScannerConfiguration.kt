/*
 * Immutable QR scanner settings: display and error texts, an analytics screen, and string keys
 * mapped to outputs of the generic type.
 */
package app.qrscanner

import app.analytics4.AnalyticsScreen

data class QRScannerConfiguration<ScannerOutput>(
    val title: String,
    val subtitle: String,
    val errorTitle: String,
    val errorBody: String,
    val inOuts: Map<String, ScannerOutput>,
    val analyticsScreen: AnalyticsScreen,
)
