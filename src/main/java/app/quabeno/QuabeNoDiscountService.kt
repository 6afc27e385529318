/*
 * Abstraction for loading an account's discount applications; the call suspends until the results
 * arrive.
 */
package app.quabeno

import app.quabeno.model.DiscountApplication

interface QuabeNoDiscountService {
    suspend fun getQuabeNoDiscountApplications(accountNumber: String): List<DiscountApplication>
}
