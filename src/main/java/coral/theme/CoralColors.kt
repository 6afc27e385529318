/*
 * Holds the resolved palette as plain constructor values and exposes a large set of screen role
 * names on top of it. Each role is a getter that reads one palette slot, or a color inside the
 * nested temperature or utility group, at the moment it is read. A copy with a changed slot
 * therefore updates every role mapped to that slot. A few roles are fixed or build helper groups
 * from the nested objects, and a short set of functions repeats some roles for call-style access.
 */
package coral.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Only the constructor properties take part in equals, hashCode, toString and copy. The role
 * getters are not stored, so two palettes with equal slots compare equal no matter which roles are
 * read. isLight defaults to false, and the two nested groups default to their no-argument
 * instances.
 */
@Stable
public data class CoralColors(
    public val isLight: Boolean = false,
    public val base90: Color,
    public val base100: Color,
    public val onBase: Color,
    public val onBaseDim: Color,
    public val baseInverse0: Color,
    public val onBaseInverse: Color,
    public val primary30: Color,
    public val primary50: Color,
    public val primary80: Color,
    public val onPrimaryTo50: Color,
    public val onPrimaryAbove50: Color,
    public val onPrimaryAbove50Dim: Color,
    public val secondary30: Color,
    public val secondary50: Color,
    public val secondary80: Color,
    public val secondary85: Color,
    public val onSecondaryTo50: Color,
    public val onSecondaryAbove50: Color,
    public val onSecondaryAbove50Dim: Color,
    public val tertiary10: Color,
    public val tertiary20: Color,
    public val onTertiary: Color,
    public val baseSuccess: Color,
    public val baseWarning: Color,
    public val baseError: Color,
    public val temperatureColors: CoralTemperatureColors = CoralTemperatureColors(),
    public val utilityColors: CoralUtilityColors = CoralUtilityColors(),
) {
    // Role names used by the screens, each read from one of the palette slots above.
    val accent: Color get() = primary50
    /**
     * Many roles share one slot. For example, primary50 alone backs the accent, action, button,
     * link, selection and toggle-on roles, so copy(primary50 = ...) recolors all of them together.
     */
    val accentPrimary: Color get() = primary50
    val accentSecondary: Color get() = secondary50
    val accessoryText: Color get() = onBaseDim
    val action: Color get() = primary50
    val actionPrimary: Color get() = primary50
    val activeTrack: Color get() = primary50
    val alertButtonBackground: Color get() = baseError
    /**
     * The page background roles use base90, while cards, chips, rows, tiles and surfaces use
     * base100. This puts content containers on a different slot than the screen behind them.
     */
    val background: Color get() = base90
    val backgroundDisabled: Color get() = base90
    val backgroundPrimary: Color get() = base90
    val backgroundSecondary: Color get() = base100
    val badgeBackground: Color get() = primary50
    val barFill: Color get() = primary50
    val base: Color get() = base90
    /**
     * Beta tags pair tertiary20 with onTertiary. The info and notice roles pair tertiary10 with
     * the same onTertiary text color.
     */
    val betaBackground: Color get() = tertiary20
    val betaForeground: Color get() = onTertiary
    val bloodOrange: Color get() = baseError
    val body: Color get() = onBase
    val bodyText: Color get() = onBase
    val border: Color get() = onBaseDim
    val brand: Color get() = primary50
    val buttonBackground: Color get() = primary50
    val buttonBorder: Color get() = primary50
    val buttonContainer: Color get() = primary50
    /**
     * Button foreground roles read onPrimaryAbove50, the content slot that matches the primary50
     * fill used by the button background roles.
     */
    val buttonContent: Color get() = onPrimaryAbove50
    val buttonDefault: Color get() = primary50
    val buttonIcon: Color get() = onPrimaryAbove50
    val buttonText: Color get() = onPrimaryAbove50
    val cancelled: Color get() = baseError
    val card: Color get() = base100
    val cardBackground: Color get() = base100
    val cardContent: Color get() = onBase
    val cardSurface: Color get() = base100
    val caution: Color get() = baseWarning
    val chartSeriesPrimary: Color get() = primary50
    val chartSeriesSecondary: Color get() = secondary50
    val chartSeriesTertiary: Color get() = tertiary20
    val chipBackground: Color get() = base100
    val chipText: Color get() = onBase
    val confirmationText: Color get() = onBase
    val contactUs: Color get() = primary50
    val containerBackground: Color get() = base100
    val content: Color get() = onBase
    val contentDisabled: Color get() = onBaseDim
    val contentPrimary: Color get() = onBase
    val contentSecondary: Color get() = onBaseDim
    val contentTextPrimary: Color get() = onBase
    val contentTextSecondary: Color get() = onBaseDim
    val control: Color get() = primary50
    val decorativeIcon: Color get() = secondary50
    val defaultValue: Color get() = onBaseDim
    val disabled: Color get() = onBaseDim
    val disabledBackground: Color get() = base90
    val divider: Color get() = onBaseDim
    /**
     * Electricity roles read utilityColors rather than a top-level slot. The main and button roles
     * use the 50-suffixed color, the background uses the 30-suffixed one, and the button text uses
     * the Inverse50 one.
     */
    val electricity: Color get() = utilityColors.baseElectricity50
    val electricityBackground: Color get() = utilityColors.baseElectricity30
    val electricityButton: Color get() = utilityColors.baseElectricity50
    val electricityButtonText: Color get() = utilityColors.baseElectricityInverse50
    val error: Color get() = baseError
    val foreground: Color get() = onBase
    val foregroundMuted: Color get() = onBaseDim
    val frame: Color get() = base90
    /**
     * frostProtection reads the cooling color of temperatureColors, while the heating and
     * warming-up roles read its heating50 and heating80 colors.
     */
    val frostProtection: Color get() = temperatureColors.cooling50
    val gas: Color get() = utilityColors.baseGas50
    val gasBackground: Color get() = utilityColors.baseGas30
    val gasButton: Color get() = utilityColors.baseGas50
    val gasButtonText: Color get() = utilityColors.baseGasInverse50
    val grey36: Color get() = onBaseDim
    val headerBackground: Color get() = base100
    val heading: Color get() = onBase
    val headingText: Color get() = onBase
    val heatingArc: Color get() = temperatureColors.heating50
    val heatingPrimary: Color get() = temperatureColors.heating50
    val heatingSecondary: Color get() = temperatureColors.heating80
    val highEmphasis: Color get() = onBase
    val highlight: Color get() = primary50
    /**
     * highlightedCardBackground is the only role on primary30, and primaryDark below is the only
     * one on primary80.
     */
    val highlightedCardBackground: Color get() = primary30
    val icon: Color get() = onBase
    val iconBackground: Color get() = base100
    val iconInverse: Color get() = onBaseInverse
    val iconPrimary: Color get() = onBase
    val iconSecondary: Color get() = onBaseDim
    val iconTint: Color get() = onBase
    val imageCard: Color get() = base100
    val indicator: Color get() = primary50
    val infoBackground: Color get() = tertiary10
    val infoContent: Color get() = onTertiary
    val infoSecondary: Color get() = secondary30
    val infoTertiary: Color get() = tertiary10
    val interactive: Color get() = primary50
    val itemText: Color get() = onBase
    val label: Color get() = onBase
    val link: Color get() = primary50
    val linkText: Color get() = primary50
    val textLink: Color get() = primary50
    /**
     * markerBackground and scrim both read baseInverse0, and markerText and iconInverse read
     * onBaseInverse, so markers draw in the inverse pair.
     */
    val markerBackground: Color get() = baseInverse0
    val markerText: Color get() = onBaseInverse
    val mutedText: Color get() = onBaseDim
    val negative: Color get() = baseError
    val neutral: Color get() = onBaseDim
    val neutral700: Color get() = onBaseDim
    val neutralStrong: Color get() = onBase
    val noticeBackground: Color get() = tertiary10
    val noticeContent: Color get() = onTertiary
    val onAccent: Color get() = onPrimaryAbove50
    val onBackground: Color get() = onBase
    val onCardSurface: Color get() = onBase
    val onImageCard: Color get() = onBase
    val onPrimary: Color get() = onPrimaryAbove50
    /**
     * onSecondary reads onSecondaryAbove50, the content slot that matches the secondary50 used by
     * the secondary role.
     */
    val onSecondary: Color get() = onSecondaryAbove50
    val onSurface: Color get() = onBase
    val onSurfaceDisabled: Color get() = onBaseDim
    val onSurfaceVariant: Color get() = onBaseDim
    val other: Color get() = tertiary20
    val outline: Color get() = onBaseDim
    val paid: Color get() = baseSuccess
    val pillBackground: Color get() = base100
    val pillForeground: Color get() = onBase
    val placeholder: Color get() = onBaseDim
    val positive: Color get() = baseSuccess
    val primary: Color get() = primary50
    val primaryButton: Color get() = primary50
    val primaryDark: Color get() = primary80
    val primaryText: Color get() = onBase
    val rowBackground: Color get() = base100
    val scrim: Color get() = baseInverse0
    val secondary: Color get() = secondary50
    val secondaryText: Color get() = onBaseDim
    val sectionTitle: Color get() = onBase
    val selectedButtonBackground: Color get() = primary50
    val selectedIcon: Color get() = primary50
    val selectedText: Color get() = primary50
    val selector: Color get() = primary50
    val statusDefault: Color get() = onBaseDim
    val statusPausedForWater: Color get() = utilityColors.baseWater50
    val statusWarmingUp: Color get() = temperatureColors.heating50
    val subtitle: Color get() = onBaseDim
    val success: Color get() = baseSuccess
    val surface: Color get() = base100
    val surfaceDisabled: Color get() = base90
    val surfacePrimary: Color get() = base100
    val surfaceSecondary: Color get() = base100
    val surfaceVariant: Color get() = base90
    val text: Color get() = onBase
    val textAccent: Color get() = primary50
    val textColor: Color get() = onBase
    val textError: Color get() = baseError
    val textPrimary: Color get() = onBase
    val textSecondary: Color get() = onBaseDim
    val textTitle: Color get() = onBase
    val tertiary: Color get() = tertiary20
    val textWarning: Color get() = baseWarning
    val thumb: Color get() = onBase
    val tileBackground: Color get() = base100
    val title: Color get() = onBase
    val titleText: Color get() = onBase
    val toggleBackgroundDisabled: Color get() = base90
    /**
     * An off toggle uses onBaseDim as its fill, an on toggle uses primary50, and a disabled toggle
     * uses base90. Its label switches between primary50 and onBaseDim.
     */
    val toggleBackgroundOff: Color get() = onBaseDim
    val toggleBackgroundOn: Color get() = primary50
    val toggleTextSelected: Color get() = primary50
    val toggleTextUnselected: Color get() = onBaseDim
    val track: Color get() = base100
    val typeDarkest: Color get() = onBase
    val unselected: Color get() = onBaseDim
    val warning: Color get() = baseWarning
    val warningContainer: Color get() = baseWarning
    val waterArc: Color get() = utilityColors.baseWater50
    val waterPrimary: Color get() = utilityColors.baseWater50
    val waterSecondary: Color get() = utilityColors.baseWater30
    /**
     * white is a fixed constant, not a theme slot, so it stays white in every theme and is not
     * changed by copy.
     */
    val white: Color get() = Color.White
    /**
     * These four getters build a new group object on every read from the current nested colors, so
     * frequent reads in a composition allocate each time. Whether two reads compare equal depends
     * on those group types.
     */
    val agreementColors: CoralAgreementColors get() = CoralAgreementColors(utilityColors)
    val usageChart: CoralUsageChartColors get() = CoralUsageChartColors(utilityColors)
    val heatPump: CoralHeatPumpColors get() = CoralHeatPumpColors(temperatureColors)
    val flex: CoralFlexColors get() = CoralFlexColors(temperatureColors)

    // Some screens read these roles through a call.
    fun background(): Color = background
    /**
     * Each function returns the property of the same name, so the call form and the property form
     * always give the same color.
     */
    fun electricity(): Color = electricity
    fun error(): Color = error
    fun gas(): Color = gas
    fun icon(): Color = icon
    fun infoSecondary(): Color = infoSecondary
    fun infoTertiary(): Color = infoTertiary
    fun onBackground(): Color = onBackground
    fun success(): Color = success
    fun text(): Color = text
    fun textPrimary(): Color = textPrimary
    fun warning(): Color = warning
}
