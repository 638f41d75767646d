package app.ime

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The bottom sheet the exit dialog (with its native ad) is shown in. */
open class BottomSheetDialogHolder(context: Context) : BottomSheetDialog(context)
