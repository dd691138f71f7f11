// Stand-in for the Facebook SDK's ExceptionAnalyzer under a renamed name: it would switch off the SDK features named in a crash; this build has no feature switches, so nothing is found.
package errors

object ErrorAnalyzer {
    @JvmStatic
    fun analyze(error: Throwable?) {}
}
