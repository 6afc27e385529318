/*
 * Holds reusable composable lambdas for a time period selector, each showing localized text
 * through stringResource. The button lambdas show fixed dialog strings, while the tab and item
 * lambdas first turn a UsagePeriod or PeriodType into a string resource id.
 */
package solvonix.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coral.theme.CoralTheme
import app.timeperiod.PeriodType
import app.timeperiod.SelectionState
import app.timeperiod.UsagePeriod

/**
 * Composable lambdas shared by the time period selector.
 */
object SolvoNixComposables {
    val startButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.dialog_confirm))
    }

    val endButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.dialog_dismiss))
    }

    /**
     * Takes the whole range selection state but passes only its selected period type and range to
     * renderRangeLabel; because it extends AnimatedContentScope, it fits as AnimatedContent
     * content.
     */
    val slideContent: @Composable AnimatedContentScope.(SelectionState.TimeRangeSelectionState) -> Unit = { timeState ->
        renderRangeLabel(timeState.selectedPeriodType, timeState.range)
    }

    val tabLabel: @Composable (UsagePeriod) -> Unit = {
        Text(text = stringResource(presetLabelRes(it)))
    }

    val itemLabel: @Composable (PeriodType) -> Unit = {
        Text(text = stringResource(periodLabelRes(it)))
    }

    /**
     * Shows the same text as itemLabel, stretched to the full width and styled with the theme's
     * selectorLabel typography.
     */
    val fillWidthLabel: @Composable (PeriodType) -> Unit = {
        Text(
            text = stringResource(periodLabelRes(it)),
            modifier = Modifier.fillMaxWidth(),
            style = CoralTheme.typography.selectorLabel,
        )
    }

    val paddedIcon: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_title),
            modifier = Modifier.padding(getContentPadding()),
        )
    }
}
