package app.meterreading

import Ol.h_2

/**
 * meterReadingSource may be OTHER when the stored source string was unrecognised.
 */
data class MeterReadingSummary(val time: h_2, val meterReadingSource: MeterReadingSource)
