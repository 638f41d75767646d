/*
 * Builds the home screen: a two-column grid of menu cards, ad slots and a settings button, with
 * taps on the cards routed by id through onMenuClick. onCreate must run first, because it sets the
 * content view from the lazily built binding that every later view access goes through. When the
 * base class reports the ad state, setAdEnabled stores its inverse in permissionRequested and
 * starts the app-open bookkeeping off the main thread. cancelAndFinish unwinds fragments before it
 * offers the exit dialog.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.survey.SurveyOnAppOpen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.HomeMenuModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.ui.BaseAdActivity
import app.ui.HeaderSpanSizeLookup
import ui.list.HomeMenuAdapter
import app.binding.ListScreenBinding
import app.ui.HomeScreenActionLambda
import app.ui.ListScreenInflater
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SettingActivity as SettingsScreen

class HomeScreenNew : BaseAdActivity() {

    /**
     * Built on first access, which is the setContentView call in onCreate; the cast throws
     * ClassCastException if the inflater returns another binding type.
     */
    val binding by lazy { ListScreenInflater(this).invoke() as ListScreenBinding }

    override fun setAdEnabled(isEnable: Boolean) {
        permissionRequested = !isEnable
        val homeViewModel = this.homeViewModel
        // viewModelScope ties the job to the view model rather than to the activity, so the job is
        // cancelled only when that view model is cleared. Dispatchers.IO keeps the count update
        // off the main thread.
        homeViewModel.viewModelScope.launch(Dispatchers.IO) {
            // The callback runs updateAppOpen first, then firstAppOpenLogEvent, then offers the
            // feature survey (on the second open, until it is answered).
            homeViewModel.updateAppOpenCount { submitted, secondOpen ->
                updateAppOpen()
                firstAppOpenLogEvent()
                SurveyOnAppOpen(this@HomeScreenNew)(submitted, secondOpen)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The grid shows cards in this list's order, not in id order: ids 0, 1, 2, 3, 6 and 7 come
        // first, then the header (id -1, viewType 1), then Rate Us (4) and Share (5). The ids must
        // match the cases in onMenuClick.
        val menuList = arrayListOf(
            HomeMenuModel(0, getString(R.string.mapcamera), R.drawable.ic_map_camera_home, Color.parseColor("#FFF6E5"), Color.parseColor("#FEB026")),
            HomeMenuModel(1, getString(R.string.watermarkcamera), R.drawable.ic_watermark_camera, Color.parseColor("#FFE9E9"), Color.parseColor("#FF2828")),
            HomeMenuModel(2, getString(R.string.mygallery_label), R.drawable.ic_my_gallery, Color.parseColor("#F1EEFF"), Color.parseColor("#664AF8")),
            HomeMenuModel(3, getString(R.string.app_settings_label), R.drawable.ic_settings_set, Color.parseColor("#EBF4FF"), Color.parseColor("#0872F5")),
            HomeMenuModel(6, getString(R.string.disclaimer_label), R.drawable.ic_disclaimer, Color.parseColor("#F4F4F4"), Color.parseColor("#272727")),
            HomeMenuModel(7, getString(R.string.privacy_label), null, Color.parseColor("#F4F4F4"), Color.parseColor("#D8D8D8"), 2),
            HomeMenuModel(-1, getString(R.string.header_text_for_menu), R.drawable.ic_map_camera_home, Color.parseColor("#ffffff"), Color.parseColor("#8C9BA9"), viewType = 1),
            HomeMenuModel(4, getString(R.string.rate_us_label), R.drawable.ic_rate_us, Color.parseColor("#FFF5EF"), Color.parseColor("#FB4125")),
            HomeMenuModel(5, getString(R.string.share), R.drawable.ic_share_openapp, Color.parseColor("#E9FFE9"), Color.parseColor("#1D9F05")),
        )
        val menuAdapter = HomeMenuAdapter(menuList, ::onMenuClick)
        binding.apply {
            // Two cards per row; the span lookup gets the same adapter as the list, so it reads
            // span sizes from these same items.
            itemList.layoutManager = GridLayoutManager(this@HomeScreenNew, 2). apply {
                this.spanSizeLookup = HeaderSpanSizeLookup(menuAdapter) }
            itemList.adapter = menuAdapter
        }
        // Both ad slots are requested after the grid is attached, each with its placement key
        // passed twice.
        inflateAdLayout(binding.nativeAd, binding.nativeContainer, "homescr_bottom","homescr_bottom")
        com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.showBanner(this, binding.bannerView, "homescr_banner", "homescr_banner")

        // Shown here and wired to the same navigation as menu id 3.
        binding.bindingSection.settingBtn.apply {
            this.visibility = View.VISIBLE
            this.setOnClickListener {
                navigateToActivityIfResumed<SettingsScreen>()
            }
        }
        loadAds()
    }



    override fun cancelAndFinish() {
        // Each call pops one fragment off the back stack; only when none are left does the exit
        // dialog appear, built into the native-ad container.
        if(supportFragmentManager.backStackEntryCount > 0){
            supportFragmentManager.popBackStack()
        }else{
            showExitDialog(binding.nativeContainer)
        }
    }

    fun openMainScreen(type:String ) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("open_screen_type",type)
        startActivity(intent)
    }

    /**
     * The menu's click callback (HomeMenuAdapter hands the tapped item's id). Map Camera, Watermark
     * Camera and My Gallery go through the grid's handler, HomeScreenActionLambda, under the numbers
     * of its cases for them (its photo flow, 5, 3); each other id opens what its item's label says,
     * and the review card (7) the store page, as Rate Us does.
     */
    fun onMenuClick(id: Int) {
        // There is no else branch, so any id outside 0 to 7, such as the header's -1, is ignored.
        // Example: tapping Share (id 5) builds an ACTION_SEND plain-text intent holding the store
        // link with this app's package name, and wraps it in a chooser with no title.
        when (id) {
            0 -> HomeScreenActionLambda(this, 2).invoke(0)
            1 -> HomeScreenActionLambda(this, 2).invoke(5)
            2 -> HomeScreenActionLambda(this, 2).invoke(3)
            3 -> navigateToActivityIfResumed<SettingsScreen>()
            4, 7 -> openLink("https://play.google.com/store/apps/details?id=" + packageName)
            5 -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "Hey!\nTry out this amazing app\nhttps://play.google.com/store/apps/details?id=" + packageName)
            }, null))
            6 -> startActivity(Intent(this, DisclaimerActivity::class.java))
        }
    }

    private fun openLink(url: String) {
        // Any failure to start the view intent, such as no installed app being able to open the
        // link, is printed and dropped, so the tap does nothing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    companion object{
        const val DEFAULT_VALUE = 0
    }
}
