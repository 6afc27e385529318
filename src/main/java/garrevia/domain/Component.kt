/*
 * Models the elements of a backend-driven screen as a closed hierarchy, so a renderer's when over
 * Component can cover every case. Many classes take constructor parameters under the mapper's
 * names and expose them as properties under the renderer's names. Those properties are set once at
 * construction, so each side reads its own vocabulary through one type. Card nests further
 * components. List2 and FilteredList hold rows that are not components themselves. Picture groups
 * the three image kinds behind a shared url and accessibility pair.
 */
package garrevia.domain

/**
 * A backend-driven screen element, mapped from a CyvoNexComponent by the screen mapper and drawn by
 * CyvoNexElement. Constructor parameters carry the mapper's names; the properties carry the names the
 * renderers read.
 */
sealed class Component {
    /**
     * Every element carries an id. List rows carry their own separate id as well.
     */
    abstract val id: String

    enum class TextStyle {
        Hero1, Heading1, Heading2, Title1, Title2, Title3, Title4, Title5, Title6,
        Body1, Body2, Caption1, Caption2, Tabular,
    }

    enum class Alignment { Start, Center, End }

    enum class DisplayMode { EDGE_TO_EDGE, CONTAINED }

    enum class Repeat { ONCE, FOREVER }

    /**
     * Width has only the Fraction case, so every width here is given as a fraction.
     */
    sealed class Width {
        data class Fraction(val value: Double) : Width()
    }

    data class Card(
        override val id: String,
        val items: kotlin.collections.List<Component>,
    ) : Component()

    /**
     * Text and MarkdownText have identical fields. A renderer can tell how to treat value only by
     * the class.
     */
    class Text(
        override val id: String,
        val value: String,
        val style: TextStyle,
        highlight: Boolean,
        alignment: Alignment,
    ) : Component() {
        val isHighlighted: Boolean = highlight
        val textAlignment: Alignment = alignment
    }

    class MarkdownText(
        override val id: String,
        val value: String,
        val style: TextStyle,
        highlight: Boolean,
        alignment: Alignment,
    ) : Component() {
        val isHighlighted: Boolean = highlight
        val textAlignment: Alignment = alignment
    }

    class PillButton(
        override val id: String,
        val title: String,
        val style: ButtonColor,
        val action: BackendAction,
    ) : Component()

    /** The mapper's variant is the button colour and its style the button variant; see ScreenMapper. */
    class RectangularButton(
        override val id: String,
        val title: String,
        variant: ButtonColor,
        style: ButtonVariant,
        val action: BackendAction,
    ) : Component() {
        /**
         * The names cross over. The variant property takes the style parameter, which is the
         * nested Filled/Outlined/Text enum, and the style property takes the variant parameter,
         * which is a ButtonColor. For example, passing style = Filled yields variant == Filled.
         */
        val variant: ButtonVariant = style
        val style: ButtonColor = variant

        enum class ButtonVariant { Filled, Outlined, Text }
    }

    class Code(
        override val id: String,
        val value: String,
        val format: CodeFormat,
        label: String?,
        hidden: Boolean,
    ) : Component() {
        val accessibilityLabel: String? = label
        val accessibilityHidden: Boolean = hidden

        enum class CodeFormat { Code128, QRCode, Text }
    }

    sealed class Picture : Component() {
        abstract val url: String
        abstract val accessibilityLabel: String?
        abstract val accessibilityHidden: Boolean
        /**
         * A second name for accessibilityHidden. This getter reads that value on each call, so the
         * two always agree.
         */
        val isAccessibilityHidden: Boolean get() = accessibilityHidden

        class BasicImage(
            override val id: String,
            override val url: String,
            label: String?,
            hidden: Boolean,
        ) : Picture() {
            override val accessibilityLabel: String? = label
            override val accessibilityHidden: Boolean = hidden
        }

        class Image(
            override val id: String,
            override val url: String,
            alignment: Alignment,
            val width: Width,
            mode: DisplayMode,
            label: String?,
            hidden: Boolean,
        ) : Picture() {
            val horizontalAlignment: Alignment = alignment
            val displayMode: DisplayMode = mode
            override val accessibilityLabel: String? = label
            override val accessibilityHidden: Boolean = hidden
        }

        class Animation(
            override val id: String,
            override val url: String,
            alignment: Alignment,
            val width: Width,
            mode: DisplayMode,
            repeat: Repeat,
            label: String?,
            hidden: Boolean,
        ) : Picture() {
            val horizontalAlignment: Alignment = alignment
            val displayMode: DisplayMode = mode
            val animationIterations: Repeat = repeat
            override val accessibilityLabel: String? = label
            override val accessibilityHidden: Boolean = hidden
        }
    }

    /**
     * Rows are ListItem values, not Components, so they cannot nest. Their icons are limited to
     * BasicImage.
     */
    data class List2(
        override val id: String,
        val heading: String?,
        val items: kotlin.collections.List<ListItem>,
    ) : Component() {
        data class ListItem(
            val id: String,
            val title: String,
            val action: BackendAction?,
            val leadingIcon: Picture.BasicImage?,
            val trailingIcon: Picture.BasicImage?,
        )
    }

    /** A list with a search field: [filteredItems] shows, the excluded items last ([top] of them). */
    data class FilteredList(
        override val id: String,
        val heading: String?,
        val unfilteredList: kotlin.collections.List<FilteredItem>,
        val filteredItems: kotlin.collections.List<FilteredItem>,
        val top: Int,
        val isSearching: Boolean,
        val searchText: String,
    ) : Component() {
        /**
         * Reads top on each call, so this count and top never differ.
         */
        val excludedFromFilterCount: Int get() = top

        /**
         * isExcludedFromFilter defaults to false, so a row counts as excluded only when the mapper
         * sets it.
         */
        data class FilteredItem(
            val id: String,
            val title: String,
            val action: BackendAction?,
            val leadingIcon: Picture.BasicImage?,
            val trailingIcon: Picture.BasicImage?,
            val highlightIndices: kotlin.collections.List<Int>,
            val isExcludedFromFilter: Boolean = false,
        ) {
            /**
             * Reads highlightIndices on each call, so both names always give the same list.
             */
            val matchedIndices: kotlin.collections.List<Int> get() = highlightIndices
        }
    }
}
