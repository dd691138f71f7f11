/*
 * Keeps the given ArrayList itself as a read-only List, so later changes to that list show
 * through.
 */
package app.list

import health.records.Item

class ItemList<T : Item>(items: ArrayList<T>) {
    val items: List<T> = items
}
