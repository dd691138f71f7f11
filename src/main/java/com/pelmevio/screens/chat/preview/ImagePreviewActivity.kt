/*
 * Shows one image full screen in the mode given by the intent extra param_mode. PREVIEW loads a
 * cached image from a URL, and SEND loads a local File and shows a send button. The injected
 * ImageLoader draws into the binding's image view in both modes, and the close button always
 * finishes the activity.
 */
package com.pelmevio.screens.chat.preview

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityImagePreviewBinding
import org.koin.android.ext.android.inject
import app.image.ImageLoader
import app.peltedor.cart.ViewClickListener
import app.ui.util.AppStoreLauncher
import app.ui.util.show
import java.io.File

class ImagePreviewActivity : AppCompatActivity() {

    companion object {
        const val PREVIEW_MODE = 0
    }

    private val viewModel: ImageLoader by inject()

    private val binding by lazy { ActivityImagePreviewBinding.inflate(layoutInflater) }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        AppStoreLauncher.attach(
            this,
            newBase
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The cast throws if param_mode is missing or is not a Mode, so every caller must set it.
        when (intent.getSerializableExtra("param_mode") as Mode) {
            Mode.PREVIEW -> {
                binding.btnPreviewClose.setOnClickListener { finish() }
                val imageUrl = intent.getStringExtra("param_image_url")
                // A missing URL leaves the image view empty, but the screen still opens.
                if (imageUrl != null) {
                    viewModel.loadUrlCached(this, imageUrl, binding.ivPreviewImage)
                }
            }
            Mode.SEND -> {
                binding.btnPreviewClose.setOnClickListener { finish() }
                // This cast also throws when param_image_file is absent.
                val imageFile = intent.getSerializableExtra("param_image_file") as File
                viewModel.loadFile(this, imageFile, binding.ivPreviewImage, false)
                binding.fabSend.show()
                // RESULT_OK tells the chat to upload the file it handed over.
                binding.fabSend.setOnClickListener(ViewClickListener(this, 10))
            }
        }
    }

    enum class Mode {
        PREVIEW,
        SEND
    }
}
