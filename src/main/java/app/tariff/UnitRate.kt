package app.tariff

/** The agreement's unit rate, as the usage screen names it. */
typealias UnitRate = agreement.UnitRate
