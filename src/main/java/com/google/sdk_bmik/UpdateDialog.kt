package com.google.sdk_bmik

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Asks the user to update the app. The positive button opens the given store link, or the app's
 * store page when the link is blank. A forced update cannot be dismissed.
 */
class UpdateDialog : DialogFragment() {

    companion object {
        private const val ARG_LINK = "update_link"
        private const val ARG_FORCE = "force_update"

        fun newInstance(link: String?, forceUpdate: Boolean): UpdateDialog =
            UpdateDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_LINK, link)
                    putBoolean(ARG_FORCE, forceUpdate)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val forceUpdate = arguments?.getBoolean(ARG_FORCE) == true
        isCancelable = !forceUpdate
        val builder = AlertDialog.Builder(requireContext())
            .setMessage("A new version of the app is available.")
            .setPositiveButton(android.R.string.ok) { _, _ -> openStore() }
        if (!forceUpdate) builder.setNegativeButton(android.R.string.cancel, null)
        // The alert's own button handling dismisses the dialog; a forced update's button only
        // opens the store.
        return builder.create().apply {
            if (forceUpdate) setOnShowListener { getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { openStore() } }
        }
    }

    private fun openStore() {
        val context = context ?: return
        val link = arguments?.getString(ARG_LINK).orEmpty()
            .ifBlank { "market://details?id=" + context.packageName }
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Shows the dialog unless the fragment manager has already saved its state. */
    fun showDialog(fragmentManager: FragmentManager) {
        if (!fragmentManager.isStateSaved) show(fragmentManager, "UpdateDialog")
    }
}
