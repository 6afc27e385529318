/*
 * Lets a host customise two parts of the success screen: the image above the heading, and a footer
 * drawn inside the card's middle column. NotProvided reuses the default image and draws no footer.
 */
package meterreading.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import meter.reading.params.MeterReadingScreenParams
import utility.consumption.UtilityResource

interface MeterReadingSlotUi {
    @Composable
    fun SuccessHeaderDecoration(utilityResource: UtilityResource)

    @Composable
    fun SuccessNavigationFooter(
        columnScope: ColumnScope,
        meterReadingScreenParams: MeterReadingScreenParams
    )

    companion object {
        // The success screen checks for this exact instance to show its close button instead of
        // the footer, so an equivalent custom object would get no button.
        val NotProvided: MeterReadingSlotUi = object : MeterReadingSlotUi {
            @Composable
            override fun SuccessHeaderDecoration(utilityResource: UtilityResource) =
                DefaultMeterReadingSuccessHeader(utilityResource)

            @Composable
            override fun SuccessNavigationFooter(
                columnScope: ColumnScope,
                meterReadingScreenParams: MeterReadingScreenParams
            ) {
                // No content to provide by default for footer
            }
        }
    }
}
