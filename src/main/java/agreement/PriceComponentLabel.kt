/*
 * Labels the price component that UnknownPriceVariableRate leaves without a value.
 */
package agreement

enum class PriceComponentLabel {
    PUN,
    PSVDAm,
}
