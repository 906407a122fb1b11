package app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenvevia.restore.ui.bottomsheet.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.R

/**
 * The `BottomSheetShowListener` class is a dialog show listener for a `BaseBottomSheet`.
 * It is used to manage the appearance and behavior of the bottom sheet when it is shown.
 *
 * This class implements the `DialogInterface.OnShowListener` interface, which allows it to be
 * notified when a dialog is shown. It customizes the bottom sheet's behavior and appearance
 * based on the preferences of the `BaseBottomSheet` instance it is associated with.
 *
 * @constructor Creates a `BottomSheetShowListener` for the given `BaseBottomSheet`.
 *
 * @property owner The `BaseBottomSheet` instance this listener is associated with.
 *
 * @see BaseBottomSheet
 * @see DialogInterface.OnShowListener
 */
class BottomSheetShowListener(
    val owner: BaseBottomSheet
) : DialogInterface.OnShowListener {

    /**
     * The `onShow` method is called when the dialog is shown. It customizes the bottom sheet's
     * behavior and appearance based on the preferences of the `BaseBottomSheet` instance.
     *
     * @param dialog The dialog being shown.
     */
    override fun onShow(dialog: DialogInterface) {
        // Throws ClassCastException if this listener is attached to any other dialog type.
        val bottomSheetDialog = dialog as BottomSheetDialog
        // This lookup can return null, so the later `!!` throws if the dialog layout has no such
        // view.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        if(owner.dismissOnBack) {
            // set height to match_parent
            val lp = bottomSheet!!.layoutParams
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the params makes the view request a new layout; editing the height alone
            // would not resize a sheet that is already laid out.
            bottomSheet.layoutParams = lp

            BottomSheetBehavior.from(bottomSheet)
                .setPeekHeight(5000)
        }

        // Applied to every sheet, whatever the owner's flags.
        BottomSheetBehavior.from(bottomSheet!!).apply {
            setState(3)
            isDraggable = false
        }

        if(owner.skipCollapsed) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
