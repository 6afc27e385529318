package smartdevice.terms

/**
 * The texts the shared smart-device terms screen shows on the agreement screen: its title, the
 * terms themselves (none when the step shows only a title) and the label of the accepting button.
 */
interface AgreementStrings {
    val title: String
    val body: String?
    val buttonLabel: String
}
