package com.google.sdk_bmik

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

/**
 * Copies the text MAX binds into the hidden call-to-action button onto the layout's own
 * call-to-action view, so the visible view shows it.
 */
class HiddenButtonTextWatcher(
    private val button: Button,
    private val adLayout: IkmWidgetAdLayout
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (adLayout.callToActionView as? TextView)?.text = button.text
    }
}
