package cards

/**
 * The network of a payment card.
 */
enum class CardBrand {
    Visa,
    MasterCard,
    AmericanExpress,
    Discover,
    JCB,
    DinersClub,
    UnionPay,
    CartesBancaires,
    Unknown,
}
