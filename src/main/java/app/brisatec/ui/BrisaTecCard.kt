/*
 * Shows a customer's product agreements (BrisaTec) as Compose cards, list rows or action-menu
 * items. Each entry point takes BrisaTecUi view states and passes the utility resource, the import
 * flag and the short name to a private renderer. Clicks hand the whole BrisaTec back through
 * onBrisaTecClicked. Icons follow one rule: electricity import, then electricity export, otherwise
 * a non-electricity icon. An empty list shows an image-only card in place of any rows.
 */
package app.brisatec.ui

import agreement.BrisaTec
import agreement.ProductType
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.ixralor.StandardCardSurface
import app.consumption.BrisaTecUi
import app.ui.actionrow.ActionMenuScope
import app.ui.actionrow.ActionRowMenuItem
import app.ui.actionrow.Icon
import app.ui.actionrow.BrisaTecIcons
import app.ui.actionrow.BrisaTecStrings
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.navigationChevron
import coral.theme.CoralTheme
import coral.ui.AnimatedNullability
import coral.ui.TitledSection
import utility.consumption.UtilityResource
import utility.consumption.isElectricity
import app.ui.actionrow.item

/**
 * Shows one agreement as a highlighted card with no leading icon. Its subtitle is the product
 * label, built by toLocalizedString and then uppercased.
 */
@Composable
fun BrisaTecCard(
    brisaTec: BrisaTecUi,
    onBrisaTecClicked: (brisaTec: BrisaTec) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the ViewState variant is rendered. Every other BrisaTecUi state is cast to
    // null, and nothing is drawn for it.
    AnimatedNullability(
        brisaTec as? BrisaTecUi.ViewState,
        modifier = modifier
    ) { viewState ->
        UsageBrisaTecCard(
            utilityResource = viewState.brisaTec.utilityResource,
            isImport = viewState.brisaTec.type.isImport,
            title = viewState.brisaTec.productShortName,
            subtitle = viewState.brisaTec.productLabel.toLocalizedString().uppercase(),
            containerColor = CoralTheme.colors.highlightedCardBackground,
            showIcon = false,
            onClick = {
                onBrisaTecClicked(viewState.brisaTec)
            }
        )
    }
}

/**
 * Lays out an optional type icon, a column holding an optional subtitle above a one-line faded
 * title, and a trailing arrow. The whole card is clickable.
 */
@Composable
private fun UsageBrisaTecCard(
    utilityResource: UtilityResource,
    isImport: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    containerColor: Color = CoralTheme.colors.cardBackground,
    showIcon: Boolean = true,
    onClick: () -> Unit
) {
    // Mask that fades the title out towards its end
    val gradientColors = listOf(
        Color.Black,
        Color.Black,
        Color.Black,
        Color.Transparent
    )
    // The card fills the available width, so each card in a list has the same width whatever its
    // title length.
    StandardCard(
        modifier = modifier.fillMaxWidth(),
        onClick = { onClick() },
        container = containerColor,
        shape = CoralTheme.shapes.card,
    ) {
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 8.dp,
                top = 14.dp,
                bottom = 14.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // BrisaTecCard passes false here, so only the legacy list, which keeps the default
            // true, draws this icon.
            if (showIcon) {
                Image(
                    painter = painterResource(
                        id = when {
                            // The import check must come first. Otherwise every electricity
                            // agreement would match the next branch and get the export icon. For
                            // example, electricity with isImport false gets electricityExport. A
                            // non-electricity resource gets nonElectricityCard whatever isImport
                            // is.
                            utilityResource.isElectricity() && isImport -> BrisaTecIcons.electricityImport
                            utilityResource.isElectricity() -> BrisaTecIcons.electricityExport
                            else -> BrisaTecIcons.nonElectricityCard
                        }
                    ),
                    contentDescription = null
                )
            }
            // Weight 1f gives the column the width left over after the icon and the arrow. This
            // bounds the title so that the ellipsis and the fade mask apply inside that width, and
            // the arrow stays at the end.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // When subtitle is null, as in the legacy list, the column holds only the title.
                subtitle?.let {
                    Text(
                        text = it,
                        color = CoralTheme.colors.contentSecondary,
                        style = CoralTheme.typography.labelSmall
                    )
                }
                // The title is held to one line with an ellipsis, so a long name is cut off and
                // also faded under the mask.
                Text(
                    // The near-opaque layer keeps the blend mode confined to the text
                    modifier = Modifier.fillMaxWidth().graphicsLayer {
                        alpha = 0.99f
                    }.drawWithContent {
                        // The text has to be drawn before the mask rectangle, because DstIn works
                        // on whatever is already drawn in the layer.
                        drawContent()
                        // DstIn keeps the drawn text only where the mask is opaque. The four
                        // colors are spread evenly (stops at 0, 1/3, 2/3 and 1), so the title
                        // stays fully visible over the first two thirds of its width and fades out
                        // over the last third.
                        drawRect(
                            brush = Brush.horizontalGradient(
                                colors = gradientColors
                            ),
                            blendMode = BlendMode.DstIn
                        )
                    },
                    text = title,
                    style = CoralTheme.typography.titleSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The arrow has no content description, so accessibility services skip it. The card's
            // click is the only action.
            Image(painter = painterResource(BrisaTecIcons.cardArrow), contentDescription = null)
        }
    }
}

/**
 * Lists agreements under a heading as action rows. This is the layout that replaces
 * YourProductAgreementsLegacy.
 */
@Composable
fun YourProductAgreements(
    viewStates: List<BrisaTecUi.ViewState>,
    onBrisaTecClicked: (brisaTec: BrisaTec) -> Unit
) {
    Column {
        // The heading semantics let screen-reader users jump to this section.
        Text(
            modifier = Modifier.padding(bottom = 12.dp, top = 20.dp).semantics { heading() },
            text = stringResource(id = BrisaTecStrings.yourProductAgreements),
            style = CoralTheme.typography.titleSmall
        )
        // With no agreements, the no-agreement card is shown in place of rows, so the section is
        // never just a bare heading.
        if (viewStates.isEmpty()) {
            EmptyTariffCard()
        } else {
            // One row per view state, in list order. Each row's click reports that state's
            // BrisaTec.
            viewStates.forEach { viewState ->
                UsageBrisaTecActionRow(
                    utilityResource = viewState.brisaTec.utilityResource,
                    isImport = viewState.brisaTec.type.isImport,
                    title = viewState.brisaTec.productShortName,
                    onClick = {
                        onBrisaTecClicked(viewState.brisaTec)
                    }
                )
            }
        }
    }
}

/**
 * Picks the plan or tariff word and passes it as the format argument to productLabelFormat. The
 * when has no else branch, so any new ProductType value needs a branch here before this will
 * compile.
 */
@Composable
private fun ProductType.toLocalizedString() =
    when (this) {
        ProductType.Plan -> stringResource(id = BrisaTecStrings.plan)
        ProductType.Tariff -> stringResource(id = BrisaTecStrings.tariff)
    }.let {
        stringResource(id = BrisaTecStrings.productLabelFormat, it)
    }

/**
 * Same data and empty-case handling as YourProductAgreements, but it uses a titled section and
 * full cards with icons instead of action rows.
 */
@Deprecated("Use YourProductAgreements")
@Composable
fun YourProductAgreementsLegacy(
    viewStates: List<BrisaTecUi.ViewState>,
    onBrisaTecClicked: (brisaTec: BrisaTec) -> Unit
) {
    TitledSection(
        title = stringResource(id = BrisaTecStrings.yourProductAgreements),
        titleColor = CoralTheme.colors.contentPrimary,
        textStyle = CoralTheme.typography.titleMedium
    ) {
        if (viewStates.isEmpty()) {
            EmptyTariffCard()
        } else {
            viewStates.forEach { viewState ->
                UsageBrisaTecCard(
                    utilityResource = viewState.brisaTec.utilityResource,
                    isImport = viewState.brisaTec.type.isImport,
                    title = viewState.brisaTec.productShortName,
                    onClick = {
                        onBrisaTecClicked(viewState.brisaTec)
                    }
                )
            }
        }
    }
}

/**
 * A decorative image of fixed size 170dp. It has no content description.
 */
@Composable
private fun NoAgreementImage(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier.size(170.dp),
        painter = painterResource(BrisaTecIcons.noAgreement),
        contentDescription = null,
    )
}

/**
 * Holds only the no-agreement image, with no text, at full width.
 */
@Composable
private fun EmptyTariffCard(modifier: Modifier = Modifier) {
    StandardCardSurface(
        modifier = modifier.fillMaxWidth()
    ) {
        NoAgreementImage()
    }
}

/**
 * Unpacks the view state for the private overload. The click still reports the full
 * BrisaTec.
 */
fun ActionMenuScope.usageBrisaTecRow(
    brisaTec: BrisaTecUi.ViewState,
    onBrisaTecClicked: (brisaTec: BrisaTec) -> Unit,
    modifier: Modifier = Modifier
) {
    // This resolves to the private overload, because the arguments are already unpacked into a
    // resource, a flag and a name.
    usageBrisaTecRow(brisaTec.brisaTec.utilityResource,
        brisaTec.brisaTec.type.isImport,
        brisaTec.brisaTec.productShortName,
        modifier,
        onClick = { onBrisaTecClicked(brisaTec.brisaTec) }
    )
}

/**
 * Adds an item to the action-menu scope instead of composing directly. Title, icon and trailing
 * slot are given as lambdas for the scope to call.
 */
private fun ActionMenuScope.usageBrisaTecRow(
    utilityResource: UtilityResource,
    isImport: Boolean,
    brisaTecShortName: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    item(
        title = { brisaTecShortName },
        modifier = modifier.fillMaxWidth(),
        leadingIcon = {
            Icon.LocalIcon(
                icon = when {
                    // Same branch order as the card, so electricity imports are caught before
                    // exports. Non-electricity here uses the row-sized icon.
                    utilityResource.isElectricity() && isImport -> BrisaTecIcons.electricityImport
                    utilityResource.isElectricity() -> BrisaTecIcons.electricityExport
                    else -> BrisaTecIcons.nonElectricityRow
                },
                tint = CoralTheme.colors.contentPrimary
            )
        },
        trailingSlot = { TrailingSlot.navigationChevron() },
        onClick = onClick
    )
}

/**
 * The composable counterpart of the scope item, used by YourProductAgreements. It passes the
 * title, icon and chevron as values rather than lambdas.
 */
@Composable
private fun UsageBrisaTecActionRow(
    utilityResource: UtilityResource,
    isImport: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    ActionRowMenuItem(
        title = title,
        modifier = modifier.fillMaxWidth(),
        leadingIcon = Icon.LocalIcon(
            icon = when {
                // Same import-before-export order as the other two icon choices, so an electricity
                // import never falls through to the export icon.
                utilityResource.isElectricity() && isImport -> BrisaTecIcons.electricityImport
                utilityResource.isElectricity() -> BrisaTecIcons.electricityExport
                else -> BrisaTecIcons.nonElectricityRow
            },
            tint = CoralTheme.colors.contentPrimary
        ),
        trailingSlot = TrailingSlot.navigationChevron(),
        onClick = onClick
    )
}
