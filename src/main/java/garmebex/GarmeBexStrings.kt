package garmebex

/**
 * The string resources of the charge history summary, by the names it uses.
 */
object GarmeBexStrings {
    val historyTitle: Int = R.string.charge_history_history_title
    val findOutMore: Int = R.string.charge_history_find_out_more
}
