// Stand-in for a merged result holder of the Facebook SDK under a renamed name: one slot a queued query fills.
package billing.sync

class ResultHolder(@JvmField var value: Int)
