/*
 * Labels whether a product is a plan or a tariff.
 */
package agreement

enum class ProductType {
    Plan,
    Tariff,
}
