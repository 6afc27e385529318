/*
 * Declares the registry's single shared factory object for BillItem values.
 */
package app.component

import app.registry.ComponentRegistry

object SingletonFactory : ComponentRegistry.Factory<BillItem>
