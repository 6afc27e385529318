package model

/**
 * What the app knows about the account's wheel of fortune: the links to play it. Before the links
 * are fetched (or when fetching failed) there are none.
 */
data class WheelOfFortuneStatus(
    val urls: WheelOfFortuneUrls? = null,
) {
    /** The links, under the name the wheel of fortune view state reads them by. */
    val details: WheelOfFortuneUrls? get() = urls
}
