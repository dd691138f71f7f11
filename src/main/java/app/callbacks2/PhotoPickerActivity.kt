/*
 * Base activity that lets the user supply a photo from the gallery or the camera and hands it to
 * subclasses as a local file. showPhotoSourceDialog starts either a gallery pick (request code 2)
 * or, after the camera permission check (code 1002), a capture into a cache temp file (code 1).
 * onActivityResult turns either result into a file, sends files over 0.5 MB through a resize
 * helper first, and reports through onImageCaptured or onPhotoCancelled. cameraImageFile is the
 * shared state: it is set before the camera starts, then read and cleared when that result
 * arrives.
 */
package app.callbacks2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.pelmevio.base.BaseActivity
import com.pelmevio.us.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class PhotoPickerActivity : BaseActivity() {

    /**
     * Target file of the pending camera capture; it must stay set between launchCamera and the
     * code-1 result.
     */
    var cameraImageFile: File? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the path is saved, so the pending capture survives the activity being recreated
        // while the camera app is in front.
        cameraImageFile?.let { outState.putString("cameraImageFile", it.absolutePath) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("cameraImageFile")?.let { cameraImageFile = File(it) }
    }

    /**
     * Starts the camera at once when permission is already held; otherwise it asks under code
     * 1002, and onRequestPermissionsResult continues from there.
     */
    fun requestCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> {
                launchCamera()
            }
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1002)
            }

            else -> {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1002)
            }
        }

    }

    fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // When no app can handle image capture, nothing is started.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            val photoFile: File? = try {
                // Create JPEG file name
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                // Stored before the camera opens because the result callback gets no file back,
                // only this field.
                File.createTempFile("JPEG_${timeStamp}_", ".jpg", cacheDir).also {
                    cameraImageFile = it
                }
            } catch (ex: IOException) {
                // Error occurred while creating the File
                null
            }

            // Continue only if the File was successfully created
            photoFile?.also {
                // A FileProvider content URI lets the camera app write the full-size image into
                // this app's private cache file.
                val photoURI: Uri = FileProvider.getUriForFile(this, "com.pelmevio.us", it)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, 1)
            }
        }
    }

    fun showPhotoSourceDialog() {

        val pictureDialog = AlertDialog.Builder(this)
        with(pictureDialog) {
            setTitle(R.string.app_name)
            setMessage(R.string.select_photo)
            setNegativeButton(R.string.dismiss, null)
            setPositiveButton(R.string.gallery) { _, _ -> startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2) }

            // The camera button appears only on devices that report some camera.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
                setNeutralButton(R.string.camera) { _, _ ->
                    requestCameraPermission()
                }

            create().show()
        }
    }

    /**
     * Empty hook; subclasses override it to receive the image and its source.
     */
    open fun onImageCaptured(image: Pair<PhotoSource, File?>) {
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancellation of either photo request is reported first; the non-OK check below then
        // passes the result to super and stops.
        if (resultCode == RESULT_CANCELED && (requestCode == 1 || requestCode == 2)) {
            onPhotoCancelled()
        }

        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        when (requestCode) {
            1 -> {

                // Delivers the image, then passes the result to super; on the resize path this
                // runs inside the resize callback.
                fun proceedImage(photoFile: File) {
                    onImageCaptured(Pair(PhotoSource.CAMERA, photoFile))
                    super.onActivityResult(requestCode, resultCode, data)
                }

                cameraImageFile?.let { photoFile ->
                    val imageSize = photoFile.length().toFloat() / 1024.0 / 1024.0

                    // The size is in MB: 800,000 bytes gives about 0.76, which is resized, while
                    // 400,000 bytes gives about 0.38 and is delivered as is.
                    if (imageSize > 0.5) {
                        GlobalScope.launch {
                            resizeLargeCameraImage(this@PhotoPickerActivity, photoFile) {
                                proceedImage(it)
                            }
                        }
                    } else {
                        proceedImage(photoFile)
                    }
                }

                // Cleared right away so a later result can't reuse the file; the let above has
                // already captured it.
                cameraImageFile = null
            }
            2 -> {
                fun proceedImage(photoFile: File) {
                    photoFile.length()
                    onImageCaptured(Pair(PhotoSource.GALLERY, photoFile))
                    super.onActivityResult(requestCode, resultCode, data)
                }

                data?.data!!.let { photoUri ->
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    // The picked item is copied into a new temp file in the app's external
                    // pictures folder, so subclasses get a plain file rather than a content URI.
                    val photoFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))

                    (try { contentResolver.openInputStream(photoUri) } catch (ex: IOException) { null } catch (ex: SecurityException) { null })?.use { inputStream ->
                        photoFile.outputStream().use { out ->
                            val buf = ByteArray(4096)
                            while (true) {
                                val sz = inputStream.read(buf)
                                // read returns -1 at end of stream, which ends the copy.
                                if (sz < 0) break
                                out.write(buf, 0, sz)
                            }
                            out.flush()
                        }
                    }

                    val imageSize = photoFile.length().toFloat() / 1024.0 / 1024.0

                    if (imageSize > 0.5) {
                        GlobalScope.launch {
                            resizeLargeImage(this@PhotoPickerActivity, photoFile) {
                                proceedImage(it)
                            }
                        }
                    } else {
                        proceedImage(photoFile)
                    }
                }
            }
        }
    }

    /**
     * Empty hook that subclasses override to react when either photo request is cancelled.
     */
    open fun onPhotoCancelled() {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1002) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                // After a denial, a false rationale means the system will not prompt again, so the
                // app settings screen is opened for a manual grant.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    Toast.makeText(this, getString(R.string.open_setting_txt), Toast.LENGTH_LONG).show()
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    Toast.makeText(this, getString(R.string.allow_camera_permission), Toast.LENGTH_LONG).show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
