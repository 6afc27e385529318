/*
 * Keeps ready-made composable lambdas for a billing list: full-width loading rows, a
 * pagination-complete message and an empty-state message. Each one is an object val, so it is
 * created once and shared.
 */
package billing.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.EmptyState
import app.ui.actionrow.LoadingIndicator
import billing.BillingHistoryItem

/**
 * Holds the composable lambdas used by the billing screen content.
 */
internal object BillingScreenContentComposables {
    /**
     * Fills the item's full width with LoadingIndicator and draws the same thing as spacerLambda.
     */
    val fillSpacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        LoadingIndicator(Modifier.fillMaxWidth())
    }

    val spacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        LoadingIndicator(Modifier.fillMaxWidth())
    }

    /**
     * Ignores its BillingHistoryItem argument, because the text comes only from the
     * pagination_complete string resource.
     */
    val rowLambda: @Composable (BillingHistoryItem) -> Unit = {
        PaginationCompleteText(stringResource(R.string.pagination_complete))
    }

    val itemLambda: @Composable (BillingHistoryItem.BillItem) -> Unit = {
        PaginationCompleteText(stringResource(R.string.pagination_complete))
    }

    /**
     * Adds 32 dp of space above the empty-state message.
     */
    val iconLambda: @Composable (LazyItemScope.() -> Unit) = {
        EmptyState(
            message = stringResource(R.string.billing_empty),
            modifier = Modifier.padding(top = 32.dp)
        )
    }
}
