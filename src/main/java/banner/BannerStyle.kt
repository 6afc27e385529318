package banner

/** How a [Banner] is drawn: as a warning, or as a plain notice. */
data class BannerStyle(val isWarning: Boolean)
