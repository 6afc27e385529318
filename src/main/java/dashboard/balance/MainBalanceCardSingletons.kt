/*
 * Holds one composable lambda that draws the main balance card icon at 24 dp with no content
 * description, marking it decorative for accessibility, and getMainCardLambda returns that same
 * instance every time.
 */
package dashboard.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dashboard.R

object MainBalanceCardSingletons {
    private val balanceIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_main_balance_card),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }

    fun getMainCardLambda(): @Composable () -> Unit {
        return balanceIcon
    }
}
