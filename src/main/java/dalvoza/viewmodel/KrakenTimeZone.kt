package dalvoza.viewmodel

import app.dalvetia.LordeRioInfo
import kotlinx.datetime.TimeZone

/** The time zone of the market, in which reward dates are shown. */
internal val LordeRioInfo.timeZone: TimeZone get() = status
