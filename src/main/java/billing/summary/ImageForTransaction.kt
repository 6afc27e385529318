/*
 * Draws a two-icon row showing which accounts take part in a transaction and which way it flows.
 * ImageForTransaction places LeftSide and RightSide 4dp apart, and each side picks its account
 * icon from the TransactionType and may overlay a small arrow badge. CHARGE and PAYMENT put a
 * right arrow on the left icon, and CREDIT and REFUND put a left arrow on the right icon. So those
 * four types show exactly one arrow, and any other type shows none.
 */
package billing.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import billing.TransactionType
import coral.theme.CoralTheme
import mobile.kraken.billing.android.R

@Suppress("LongMethod")
@Composable
internal fun ImageForTransaction(transactionType: TransactionType) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LeftSide(transactionType)
        RightSide(transactionType)
    }
}

@Composable
private fun LeftSide(transactionType: TransactionType) {
    Box {
        when (transactionType) {
            // CHARGE and CREDIT start from the customer account; every other type, including
            // PAYMENT and REFUND, starts from the bank account.
            TransactionType.CHARGE, TransactionType.CREDIT -> CustomerAccount()
            else -> BankAccount()
        }
        if (transactionType == TransactionType.CHARGE || transactionType == TransactionType.PAYMENT) {
            // The arrow is anchored at the bottom end and shifted 4dp right, so it hangs into the
            // gap between the two icons.
            ArrowRight(
                Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x = 4.dp)
            )
        }
    }
}

@Composable
private fun RightSide(transactionType: TransactionType) {
    Box {
        when (transactionType) {
            // PAYMENT and REFUND end at the customer; for example, PAYMENT reads bank, right
            // arrow, customer. Other types end at the client account.
            TransactionType.PAYMENT, TransactionType.REFUND -> CustomerAccount()
            else -> ClientAccount()
        }
        if (transactionType == TransactionType.CREDIT || transactionType == TransactionType.REFUND) {
            // This mirrors the right arrow: it sits at the bottom start and is shifted 4dp left,
            // toward the left icon.
            ArrowLeft(
                Modifier
                    .align(Alignment.BottomStart)
                    .offset(x = (-4).dp)
            )
        }
    }
}

@Composable
private fun ArrowLeft(modifier: Modifier) {
    val tintColor = CoralTheme.colors.iconInverse
    val fillColor = CoralTheme.colors.iconSecondary
    // With size 10dp and padding 1dp, the glyph gets an 8dp area, but the 5dp-radius circle drawn
    // behind it spans 10dp, so the backdrop fills the whole badge.
    val arrowModifier = modifier
        .size(10.dp)
        .padding(1.dp)
        .drawBehind { drawCircle(fillColor, 5.dp.toPx()) }
    Icon(
        painter = painterResource(id = R.drawable.arrow_left),
        contentDescription = null,
        modifier = arrowModifier,
        tint = tintColor
    )
}

@Composable
private fun ArrowRight(modifier: Modifier) {
    val tintColor = CoralTheme.colors.iconInverse
    val fillColor = CoralTheme.colors.iconSecondary
    // This builds the same badge as ArrowLeft and differs only in the drawable.
    val arrowModifier = modifier
        .size(10.dp)
        .padding(1.dp)
        .drawBehind { drawCircle(fillColor, 5.dp.toPx()) }
    Icon(
        painter = painterResource(id = R.drawable.arrow_right),
        contentDescription = null,
        modifier = arrowModifier,
        tint = tintColor
    )
}

@Composable
private fun BankAccount() {
    // With size 20dp and padding 4dp, the glyph is 12dp, and the 10dp-radius circle behind it
    // fills the full 20dp as a round backdrop.
    val fillColor = CoralTheme.colors.surfaceSecondary
    val tintColor = CoralTheme.colors.iconPrimary
    Icon(
        painter = painterResource(id = R.drawable.bank_account),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .padding(4.dp)
            .drawBehind { drawCircle(fillColor, 10.dp.toPx()) },
        tint = tintColor
    )
}

@Composable
private fun ClientAccount() {
    // Color.Unspecified keeps the drawable's own colours, and no backdrop circle is drawn, unlike
    // the bank and customer icons.
    Icon(
        painter = painterResource(id = R.drawable.client_account),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Unspecified
    )
}

@Composable
private fun CustomerAccount() {
    val fillColor = CoralTheme.colors.surfaceSecondary
    val tintColor = CoralTheme.colors.iconPrimary
    Icon(
        painter = painterResource(id = R.drawable.customer_account),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .padding(4.dp)
            .drawBehind { drawCircle(fillColor, 10.dp.toPx()) },
        tint = tintColor
    )
}
