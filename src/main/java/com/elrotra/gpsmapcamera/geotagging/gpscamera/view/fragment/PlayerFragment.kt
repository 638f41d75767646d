/*
 * Shows one gallery file full-screen: a path with the "mp4" extension plays in a Jzvd video
 * player, and any other path is loaded as an image with Glide. The path arrives through
 * setArguments before the view exists, and onViewCreated uses its extension to pick the viewer.
 * The more button opens a dialog whose second button deletes the file through the media store.
 * When the platform throws RecoverableSecurityException, the user is asked to approve the delete,
 * which then runs again in deleteImageLauncher. After a delete, the activity-shared
 * GalleryViewModel is told to refresh and this screen is popped; share sends the file through a
 * FileProvider uri.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils

import java.io.File

import app.binding.PlayerBinding
import app.helper.ActivityHelper as DialogHelper
import layouts.HomeHeaderBinding as MorePlayerItemBinding
import app.location.tasks.GalleryViewModel
import app.screens.BaseAdFragment
import app.text.StringUtils
import app.helper.ActivityHelper as IndicatorUtils

@Keep
class PlayerFragment : BaseAdFragment(), View.OnClickListener{

    lateinit var binding: PlayerBinding
    var path: String? = null
    var isFromGallery: Boolean = false
    /**
     * Scoped to the activity rather than this fragment, so a gallery screen in the same activity
     * receives the refreshGallery posts made here.
     */
    private val galleryViewModel: GalleryViewModel by viewModels({ requireActivity() })
    /**
     * Set only when a delete needs the user's consent, read by deleteImageLauncher to retry that
     * same uri, then cleared.
     */
    private var pendingDeleteUri: Uri? = null
    /**
     * Registered as a property so it exists before the fragment starts, as the result API
     * requires. RESULT_OK means the user allowed the delete, so the delete is run again and, once
     * it succeeds, the gallery is refreshed and this screen is closed.
     */
    private val deleteImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val uri = pendingDeleteUri
            val deleted = try {
                // Success means at least one row was deleted; a null uri, a missing activity or a
                // thrown exception all count as failure.
                uri != null && (activity?.contentResolver?.delete(uri, null, null) ?: 0) > 0
            } catch (e: Exception) {
                false
            }
            if (deleted) {
                // Rescanning the now-missing path lets the media store drop its entry for it.
                activity?.let { a -> path?.let { p -> MediaScannerConnection.scanFile(a, arrayOf(p), null, null) } }
                activity?.runOnUiThread {
                    galleryViewModel.refreshGallery.postValue(true)
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
        // Cleared whatever the result, so a later launch never retries a stale uri.
        pendingDeleteUri = null
    }


    private fun gettingBanner() {
        AppUtils.loadBanner(this, PlayerBannerLoader(this))
    }

    /**
     * Reads the arguments as soon as they are attached, so path is ready before onViewCreated;
     * with no bundle, path stays null and no viewer is loaded.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        path = args?.getString("path")
        isFromGallery = args?.getBoolean("isFromGallary", false) ?: false

        // Does nothing if the fragment has no activity yet when the arguments are set.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

    }

    private fun loadPlayer() {

        // The poster is drawn from the same video path and shown uncropped until playback starts.
        binding.videoPlayer.posterImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        Glide.with(this).load(path).into(binding.videoPlayer.posterImageView)
        // Hands the path to Jzvd with an empty title and screen mode 0.
        binding.videoPlayer.setUp(path, "", 0)
    }

    override fun onResume() {
        com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Both onPause and onStop release every Jzvd player, so playback never continues once the
        // screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.moreButton.setOnClickListener(this)
        gettingBanner()
        path?.let {
            // Only the exact value "mp4" from StringUtils.getFileExtension selects the video
            // player; every other result takes the image branch.
            if (StringUtils.getFileExtension(it) == "mp4") {
                binding.videoPlayer.isVisible = true
                binding.photoView.isVisible = false
                loadPlayer()
            } else {
                binding.videoPlayer.isVisible = false
                binding.photoView.isVisible = true
                Glide.with(binding.photoView.context)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.photoView)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; this assigns the lateinit binding before onViewCreated reads
        // it.
        binding = PlayerBinding.inflate(inflater)
        return binding.root
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.more_button -> {
                this.activity?.let { activity ->
                    path?.let { filePath ->
                        val dialogBinding =
                            MorePlayerItemBinding.inflate(LayoutInflater.from(activity))
                        // The first button only dismisses the dialog.
                        dialogBinding.firstButton.setOnClickListener {
                            DialogHelper.of(activity)
                            IndicatorUtils.dismissDialog()
                        }
                        dialogBinding.secondButton.setOnClickListener {
                            DialogHelper.of(activity)
                            IndicatorUtils.dismissDialog()

                            // The scan looks up the media-store uri for the path, and its callback
                            // runs off the main thread, which is why the UI work below is posted
                            // with runOnUiThread.
                            MediaScannerConnection.scanFile(activity, arrayOf(filePath), null) { _, uri ->
                                try {
                                    try {
                                        // If the scan returned no uri, this throws
                                        // NullPointerException, and the file is then removed
                                        // directly from disk instead.
                                        activity.contentResolver?.delete(uri, null, null)
                                    } catch (e: java.lang.NullPointerException) {
                                        File(filePath).delete()
                                    }
                                    MediaScannerConnection.scanFile(activity, arrayOf(filePath), null, null)
                                    activity.runOnUiThread {
                                        galleryViewModel.refreshGallery.postValue(true)
                                        // The pop back is passed to AppUtils.loadBanner as its
                                        // callback rather than being run directly.
                                        AppUtils.loadBanner(this@PlayerFragment, {
                                            activity.supportFragmentManager.popBackStack()
                                        })
                                    }
                                } catch (e: Exception) {
                                    // Media owned by another app needs the user's consent before it can be deleted
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                                        // Stored before launching so the result callback can
                                        // repeat the delete on this uri once the user agrees.
                                        pendingDeleteUri = uri
                                        val intentSender =
                                            e.userAction.actionIntent.intentSender
                                        deleteImageLauncher.launch(
                                            IntentSenderRequest.Builder(
                                                intentSender
                                            ).build()
                                        )
                                    }
                                }
                            }
                        }

                        // IndicatorUtils.showExistingDialog runs only when
                        // IndicatorUtils.showDialog returns a non-null value.
                        if (IndicatorUtils.showDialog(DialogHelper.of(activity), dialogBinding.root, true) != null) {
                            IndicatorUtils.showExistingDialog()
                        }
                    }
                }
            }
            R.id.shareButton ->{
                activity?.let { ctx ->
                    val title = "Sharing file"
                    val description = "Sharing file from the Word Reader"
                    // A missing path becomes an empty file name; if getUriForFile rejects the
                    // file, the catch below shows the toast instead of sharing.
                    val file = path ?: ""
                    try {
                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.type = "*/*"
                        sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        sendIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                        sendIntent.putExtra(Intent.EXTRA_TEXT, description)

                        val fileUri =
                            FileProvider.getUriForFile(ctx, ctx.packageName + ".provider", File(file))
                        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                        ctx.startActivity(sendIntent)

                    } catch (e: Exception) {
                        Toast.makeText(ctx, "Sorry!File not found", Toast.LENGTH_SHORT).show()
                    }

                }
            }

            R.id.back_button -> {
                // Players are released before going back, so the video stops before this screen is
                // removed.
                Jzvd.releaseAllVideos()
                activity?.onBackPressed()
            }
        }
    }
}
