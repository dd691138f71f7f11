package app.chat.handlers

import app.ui.util.compressImage
import java.io.File

/**
 * Lambda that passes the given image file to ImageCompressor.
 */

class DeleteFileLambda(private val file: File) : Function1<Unit, Unit>
{
	/**
	 * The Unit argument is ignored; only the stored file is compressed.
	 */
	override fun invoke(it: Unit)
	{
		compressImage(file)
	}
}
