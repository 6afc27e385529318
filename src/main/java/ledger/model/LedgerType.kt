package ledger.model

import utility.consumption.UtilityResource

/** A capital letter that follows a lower-case letter or a digit: where an UPPER_SNAKE_CASE word starts. */
private val wordStart = Regex("(?<=[a-z0-9])(?=[A-Z])")

/**
 * The type of a customer's ledger: what it holds ([category]), where it stands among the
 * account's ledgers ([kind]), how it is paid ([paymentMode]) and its [role]. Each market has its
 * own enum of types; [ledger.service.KrakenLedgerCodeMapper] finds a type by its [key].
 * Every ledger type is a constant of such an enum. Not sealed: [ledger.StandardLedgerType]
 * implements it from another package.
 */
interface LedgerType {
    val category: Category

    val kind: Kind

    val paymentMode: PaymentMode

    /**
     * The backend's ledger code of this type. The backend's codes are not in the code: the key is
     * the constant's name in UPPER_SNAKE_CASE (SolarWallet -> SOLAR_WALLET), and the GraphQL
     * stand-in serves these keys.
     */
    val key: String
        get() = (this as Enum<*>).name.replace(wordStart, "_").uppercase()

    /** An energy ledger for the utility of a [Category.Utility] type, otherwise [FlapjackRole.Other]. */
    val role: FlapjackRole
        get() = when (val category = category) {
            is Category.Utility -> FlapjackRole.EnergyLedger(category.resource)
            else -> FlapjackRole.Other
        }

    val flapjackRole: FlapjackRole
        get() = role

    /** What a ledger holds; the deprecated [LedgerCategory] named General what is [Main] here. */
    sealed interface Category {
        /** A ledger billing the supply of [resource]. */
        data class Utility(val resource: UtilityResource) : Category {
            val utility: UtilityResource
                get() = resource
        }

        /** The account's main ledger, whose balance the main balance card shows. */
        data object Main : Category

        data object Debt : Category

        data object Loyalty : Category
    }

    /**
     * Primary ledgers are left out of the account's ledger list and secondary ones cannot be
     * selected; standard ledgers are both listed and selectable.
     */
    sealed interface Kind {
        data object Primary : Kind

        data object Secondary : Kind

        data object Standard : Kind
    }

    sealed interface PaymentMode {
        data object Prepaid : PaymentMode

        data object Postpaid : PaymentMode
    }

    sealed interface FlapjackRole {
        /** The ledger of an energy supply, matched to meters by [meteredResource]. */
        data class EnergyLedger(val meteredResource: UtilityResource) : FlapjackRole {
            val utilityResource: UtilityResource
                get() = meteredResource
        }

        data object Other : FlapjackRole
    }

    enum class GreatBritain(
        override val category: Category,
        override val kind: Kind = Kind.Standard,
        override val paymentMode: PaymentMode = PaymentMode.Prepaid,
    ) : LedgerType {
        Electricity(Category.Utility(UtilityResource.Electricity)),
        Gas(Category.Utility(UtilityResource.Gas)),
    }

    enum class NewZealand(
        override val category: Category,
        override val kind: Kind = Kind.Standard,
        override val paymentMode: PaymentMode = PaymentMode.Prepaid,
    ) : LedgerType {
        Electricity(Category.Utility(UtilityResource.Electricity)),
        Gas(Category.Utility(UtilityResource.Gas)),
    }

    enum class Germany(
        override val category: Category,
        override val kind: Kind = Kind.Standard,
        override val paymentMode: PaymentMode = PaymentMode.Prepaid,
    ) : LedgerType {
        Electricity(Category.Utility(UtilityResource.Electricity)),
        Gas(Category.Utility(UtilityResource.Gas)),
    }

    /**
     * Beside the energy ledgers: the solar wallet, which can be selected (the account picker shows
     * it as solar), and the cagnotte (savings pot), which only has its balance card.
     */
    enum class France(
        override val category: Category,
        override val kind: Kind = Kind.Standard,
        override val paymentMode: PaymentMode = PaymentMode.Prepaid,
    ) : LedgerType {
        Electricity(Category.Utility(UtilityResource.Electricity)),
        Gas(Category.Utility(UtilityResource.Gas)),
        SolarWallet(Category.Loyalty, Kind.Standard, PaymentMode.Postpaid),
        Cagnotte(Category.Loyalty, Kind.Secondary, PaymentMode.Postpaid),
    }

    enum class Italy(
        override val category: Category,
        override val kind: Kind = Kind.Standard,
        override val paymentMode: PaymentMode = PaymentMode.Prepaid,
    ) : LedgerType {
        Electricity(Category.Utility(UtilityResource.Electricity)),
        Gas(Category.Utility(UtilityResource.Gas)),
    }

    enum class Spain(
        override val category: Category,
        override val kind: Kind = Kind.Standard,
        override val paymentMode: PaymentMode = PaymentMode.Prepaid,
    ) : LedgerType {
        Electricity(Category.Utility(UtilityResource.Electricity)),
        Gas(Category.Utility(UtilityResource.Gas)),
    }

    /** Electricity only. */
    enum class Japan(
        override val category: Category,
        override val kind: Kind = Kind.Standard,
        override val paymentMode: PaymentMode = PaymentMode.Prepaid,
    ) : LedgerType {
        Electricity(Category.Utility(UtilityResource.Electricity)),
    }
}
