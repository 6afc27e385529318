package model

/**
 * What the app knows about the account's wheel of fortune: the links to play it.
 */
data class WheelOfFortuneStatus(
    val urls: WheelOfFortuneUrls,
)
