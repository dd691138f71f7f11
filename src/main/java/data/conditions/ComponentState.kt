/*
 * Holds one component's selected index, which is null by default.
 */
package data.conditions

internal class ComponentState(var selectedIndex: Int? = null)
