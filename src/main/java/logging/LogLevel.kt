/*
 * Log severities in ascending order. The logger compares them by declaration order, and NONE ranks
 * highest.
 */
package logging

enum class LogLevel {
	DEBUG,
	INFO,
	ERROR,
	NONE
}
