package billing.summary

/**
 * The drawable resources of the billing summary card, by the names the card uses.
 */
object DrawableKeys {
    val disclaimer: Int = R.drawable.bill_summary_disclaimer
}
