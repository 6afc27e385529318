package smartdevice.terms

/**
 * The texts of a device's terms-and-conditions step: the header, the terms themselves and the
 * label of the button that acknowledges them.
 */
data class TermsAndConditionsText(
    val headerText: String,
    val contentText: String,
    val acknowledgementText: String,
) : AgreementStrings {
    /** The agreement screen's title. */
    override val title: String get() = headerText

    /** The agreement screen's body. */
    override val body: String get() = contentText

    /** The agreement screen's button label. */
    override val buttonLabel: String get() = acknowledgementText
}
