package app.callback

interface ResultCallback2<T>
{
	fun onResult(value: T)
}
