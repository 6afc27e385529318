/*
 * Parcelable sealed result for card brand choice. Eligible carries the preferred card networks and
 * Ineligible carries nothing. The companion's create picks one from a boolean flag.
 */
package app.eligibility

import android.os.Parcelable
import app.cardbrand.CardBrand
import kotlinx.parcelize.Parcelize

sealed interface CardBrandChoiceEligibility : Parcelable {

    @Parcelize
    data class Eligible(
        val preferredNetworks: List<CardBrand>,
    ) : CardBrandChoiceEligibility

    @Parcelize
    object Ineligible : CardBrandChoiceEligibility

    companion object {

        fun create(
            isEligible: Boolean,
            preferredNetworks: List<CardBrand>,
        ): CardBrandChoiceEligibility {
            // When isEligible is false, preferredNetworks is discarded.
            return if (isEligible) {
                Eligible(preferredNetworks)
            } else {
                Ineligible
            }
        }
    }
}
