package data.managers.processing

import data.conditions.ComponentState

/**
 * Selected options of interactive components, keyed by component id, and the groups last shown
 * for each component.
 */
internal class ConditionStore {
    val flow = ConditionFlow()
    private val items = mutableMapOf<String, List<*>>()

    @Synchronized
    fun setItems(componentId: String, groups: List<*>) {
        items[componentId] = groups
    }

    class ConditionFlow {
        private var state: Map<String, ComponentState> = emptyMap()

        @Synchronized
        fun read(reader: (Map<String, ComponentState>) -> Unit) = reader(state)

        @Synchronized
        fun update(newState: Map<String, ComponentState>) {
            state = newState.toMap()
        }
    }
}
