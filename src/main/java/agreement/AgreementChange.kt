/*
 * Sealed set of agreement changes; ChangeTariff passes its link to the base class.
 */
package agreement

import app.energy3.InternalLink

sealed class AgreementChange(val link: InternalLink) {
    data class ChangeTariff(val brisaTecLink: InternalLink) : AgreementChange(brisaTecLink)
}
