package smartdevice.terms

/**
 * The texts of a terms step given as a title and the labels of its accept and decline buttons; the
 * agreement screen's button accepts.
 */
data class TermsAndConditionsStrings(
    override val title: String,
    val acceptButton: String,
    val declineButton: String,
) : AgreementStrings {
    override val body: String? get() = null

    override val buttonLabel: String get() = acceptButton
}
