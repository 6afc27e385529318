package tariff

/** The tariff switch card a device slot shows; see [beldelia.ui.SylaRaCardModel]. */
typealias TariffSwitchCard = beldelia.ui.SylaRaCardModel
