/*
 * Models screen content as a tree of immutable elements, such as text, markdown, codes, pictures,
 * buttons and lists. Each element carries a string id. Card holds child elements of any kind, so
 * the tree can nest to any depth. Buttons and list items carry a BackendAction. Because the class
 * is sealed, a when over BrisaTec can cover every element type.
 */
package garrevia.domain

// Collection types are written as kotlin.collections.List because the nested List class shadows the default import.
sealed class BrisaTec {
    /**
     * List.Item and FilteredList.Item also have an id field, but they do not extend BrisaTec and
     * so are not part of this id contract.
     */
    abstract val id: String

    /**
     * Items may include other Cards, so code that walks the tree must recurse through them.
     */
    data class Card(override val id: String, val items: kotlin.collections.List<BrisaTec>) : BrisaTec()

    data class Text(
        override val id: String,
        val value: String,
        val style: TextStyle2,
        val isHighlighted: Boolean = false,
        val textAlignment: Alignment = Alignment.Start
    ) : BrisaTec()

    enum class TextStyle2 {
        Hero1,
        Heading1,
        Heading2,
        Title1,
        Title2,
        Title3,
        Title4,
        Title5,
        Title6,
        Body1,
        Body2,
        Caption1,
        Caption2,
        Tabular
    }

    /**
     * MarkdownText has the same fields and defaults as Text. It is kept as a separate type so a
     * when can render the value differently from plain Text.
     */
    data class MarkdownText(
        override val id: String,
        val value: String,
        val style: TextStyle2,
        val isHighlighted: Boolean = false,
        val textAlignment: Alignment = Alignment.Start
    ) : BrisaTec()

    data class Code(
        override val id: String,
        val value: String,
        val format: CodeFormat,
        val accessibilityLabel: String?,
        val accessibilityHidden: Boolean
    ) : BrisaTec() {
        enum class CodeFormat {
            Code128,
            QRCode,
            Text
        }
    }

    /**
     * This sealed subclass lets a when over BrisaTec match all three picture kinds in one branch
     * or handle each kind on its own.
     */
    sealed class Picture : BrisaTec() {
        /**
         * BasicImage has no width, alignment or display mode. It is the only picture type that
         * list items accept as an icon.
         */
        data class BasicImage(
            override val id: String,
            val accessibilityLabel: String?,
            val accessibilityHidden: Boolean = false,
            val url: String
        ) : Picture()

        data class Image(
            override val id: String,
            val width: Width,
            val horizontalAlignment: Alignment,
            val displayMode: DisplayMode,
            val accessibilityLabel: String? = null,
            val accessibilityHidden: Boolean = false,
            val url: String
        ) : Picture()

        /**
         * Unlike Image, Animation gives no defaults for its accessibility fields, so every caller
         * must pass both.
         */
        data class Animation(
            override val id: String,
            val width: Width,
            val horizontalAlignment: Alignment,
            val displayMode: DisplayMode,
            val animationIterations: Repeat,
            val accessibilityLabel: String?,
            val accessibilityHidden: Boolean,
            val url: String
        ) : Picture()
    }

    enum class Alignment {
        Start,
        Center,
        End
    }

    enum class DisplayMode {
        EDGE_TO_EDGE,
        CONTAINED
    }

    enum class Repeat {
        ONCE,
        FOREVER
    }

    /**
     * Fraction is the only Width shown, and nothing here checks the range of its value.
     */
    sealed class Width {
        data class Fraction(val value: Double) : Width()
    }

    /**
     * Callers set two separate style values: a shared garrevia.domain.ButtonVariant and this
     * button's own Variant.
     */
    data class RectangularButton(
        override val id: String,
        val title: String,
        val style: garrevia.domain.ButtonVariant,
        val variant: Variant,
        val action: BackendAction
    ) : BrisaTec() {
        /**
         * Within this enum, Text is the constant; elsewhere in BrisaTec an unqualified
         * Text is the data class, so the constant needs Variant.Text (likewise CodeFormat.Text).
         */
        enum class Variant {
            Filled,
            Outlined,
            Text
        }
    }

    data class PillButton(
        override val id: String,
        val title: String,
        val style: garrevia.domain.ButtonVariant,
        val action: BackendAction
    ) : BrisaTec()

    /**
     * Inside BrisaTec an unqualified List means this class, so the Kotlin list type must
     * be written in full here and in sibling classes.
     */
    data class List(override val id: String, val heading: String?, val items: kotlin.collections.List<Item>) : BrisaTec() {
        data class Item(
            val id: String,
            val title: String,
            val action: BackendAction?,
            val leadingIcon: Picture.BasicImage?,
            val trailingIcon: Picture.BasicImage?
        )
    }

    /**
     * excludedFromFilterCount is stored as given and is not computed from the items'
     * isExcludedFromFilter flags. The same holds for filteredItems, which is not derived from
     * searchText. Whoever builds a FilteredList must keep these values consistent.
     */
    data class FilteredList(
        override val id: String,
        val heading: String?,
        val unfilteredList: kotlin.collections.List<Item>,
        val filteredItems: kotlin.collections.List<Item>,
        val excludedFromFilterCount: Int,
        val isSearching: Boolean,
        val searchText: String
    ) : BrisaTec() {

        /**
         * With the defaults, an item built from only an id and a title has no action or icons, an
         * empty matchedIndices list and isExcludedFromFilter set to false.
         */
        data class Item(
            val id: String,
            val title: String,
            val action: BackendAction? = null,
            val leadingIcon: Picture.BasicImage? = null,
            val trailingIcon: Picture.BasicImage? = null,
            val matchedIndices: kotlin.collections.List<Int> = emptyList(),
            val isExcludedFromFilter: Boolean = false
        )
    }
}
