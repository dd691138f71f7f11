// Stand-in for the Facebook SDK's ExceptionAnalyzer under the name the crash handler uses.
package analysis

typealias CrashAnalyzer = errors.ErrorAnalyzer
