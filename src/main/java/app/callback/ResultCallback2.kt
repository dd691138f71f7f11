/*
 * Declares a one-method callback that receives a nullable media id as its result.
 */
package app.callback

interface ResultCallback2
{
	fun onResult(mediaId: Int?)
}
