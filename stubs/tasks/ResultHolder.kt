// Stand-in for a holder of a finished task's result under a renamed name.
package tasks

class ResultHolder {
    @JvmField
    var result: Any? = null
}
