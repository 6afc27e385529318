/*
 * Holds one BillsAction in a read-only property.
 */
package billing

class ActionHolder(val action: BillsAction)
