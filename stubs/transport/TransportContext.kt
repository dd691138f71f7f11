// Stand-in for Firebase transport-runtime's TransportContext under a renamed name: backend, priority and extras, built with a builder.
package transport

import priority.PriorityMapping

class TransportContext private constructor(val backendName: String?, val priority: PriorityMapping.Priority?, val extras: ByteArray?) {
    class Builder {
        private var backendName: String? = null
        private var priority: PriorityMapping.Priority? = null
        var extras: ByteArray? = null

        fun setBackendName(name: String?): Builder = apply { backendName = name }

        fun setPriority(priority: PriorityMapping.Priority): Builder = apply { this.priority = priority }

        fun build(): TransportContext = TransportContext(backendName, priority, extras)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
