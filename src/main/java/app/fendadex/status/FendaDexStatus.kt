package app.fendadex.status

/** The wheel of fortune status as its view state reads it. */
typealias FendaDexStatus = model.WheelOfFortuneStatus

/** The per-fuel wheel of fortune links of a status. */
typealias FendaDexStatusDetails = model.WheelOfFortuneUrls
