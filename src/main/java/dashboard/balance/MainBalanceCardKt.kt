/*
 * Draws the main balance card: a seasonal background layer sits under a centred column that shows
 * the title, the highlighted balance and, when enabled, an explanation row with a help button.
 * Every value comes from the passed Main balance item, and the only output is the explanation
 * click callback. The background is a static drawable on Android 9 (API 28) and below, and a
 * looping Lottie animation on newer versions.
 */
package dashboard.balance

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import app.dashboard.BalanceCards
import com.airbnb.lottie.compose.LottieConstants
import coral.theme.CoralTheme
import coral.ui.BasicLottieAnimation
import dashboard.R
import androidx.compose.ui.layout.ContentScale

@Composable
fun MainBalanceCard(
    state: BalanceCards.BalanceItem.Main,
    onBalanceExplanationClicked: () -> Unit,
) {
    // The card fills the available width, and the Box inside it stacks its children in order. The
    // background is emitted first, so the text column is drawn on top of it.
    StandardCardSurface(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Box(contentAlignment = Alignment.TopStart) {
                if (state.showSeasonalBackground) {
                    // Build.VERSION_CODES.P is API 28. Devices at that level or lower get the
                    // static image, and any later version takes the animation branch.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        // FillBounds stretches the drawable to the card's width and height without
                        // keeping its aspect ratio, so it covers the card area exactly.
                        Image(
                            painter = painterResource(id = R.drawable.seasonal_background),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillBounds
                        )
                    } else {
                        // IterateForever makes the animation loop for as long as the card stays in
                        // composition.
                        BasicLottieAnimation(
                            modifier = Modifier.fillMaxWidth(),
                            res = R.raw.seasonal_background_animation,
                            iterations = LottieConstants.IterateForever,
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                }
                // SpaceBetween separates the title block from the explanation row by whatever
                // vertical space the column is given. The top and bottom padding keep the content
                // off the card edges.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = stringResource(R.string.main_balance_title),
                            modifier = Modifier.padding(bottom = 8.dp),
                            textAlign = TextAlign.Start,
                            style = CoralTheme.typography.body,
                        )
                        // The balance text and its highlight range are passed through unchanged,
                        // and AnnotatedBalance decides how the range is styled.
                        AnnotatedBalance(state.balance, state.balanceHighlightRange)
                    }

                    if (state.showExplanationMessage) {
                        // Max intrinsic height makes the row as tall as its tallest child, so the
                        // text and the icon button line up centred.
                        Row(
                            modifier = Modifier.height(IntrinsicSize.Max),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // isInCredit picks both this message and the icon's content
                            // description. weight(1f) gives the text all the width the button does
                            // not use, which pushes the button to the end of the row.
                            Text(
                                text = stringResource(if (state.isInCredit) R.string.balance_explanation_in_credit else R.string.balance_explanation_in_debt),
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.Start,
                                style = CoralTheme.typography.body,
                            )
                            IconButton(
                                onClick = onBalanceExplanationClicked,
                                content = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.balance_explanation),
                                        contentDescription = if (state.isInCredit) "Credit explanation" else "Debt explanation"
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}
