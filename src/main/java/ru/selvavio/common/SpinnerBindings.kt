package ru.selvavio.common

import android.view.View
import android.widget.AdapterView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import kotlin.jvm.JvmStatic
import ru.selvavio.R

/**
 * Utility class that is used to help with binding a list of values to
 * the Android [Spinner] view and binding the selected item
 * to the corresponding backing field of type [T].
 */
@Suppress("unused")
object SpinnerBindings {

    /**
     * Supports binding [Spinner] to observable list and currently
     * selected item field with additional formatting and header
     * options.
     *
     * @param items the items that should be listed in the spinner list
     * @param viewRId the item view layout resource id
     * @param dropDownViewRId the drop down item view resource id
     * @param nothingViewRId the empty item view layout resource id
     * @param nothingDropDownViewRId the empty drop down item layout resource id
     * @param header optional header text to display when the spinner is
     * opened
     * @param itemFormat optional format string (or other CharSequence)
     * that will be used to generate the string representation of the
     * items by passing them as arguments
     * @param newTextAttrChanged listener that is notified about user
     * selection
     */
    @BindingAdapter(value = ["selectedValue", "selectedValueAttrChanged", "items", "itemResId",
        "dropDownViewResId", "nothingItemResId",
        "nothingDropDownViewResId", "header", "itemFormat"], requireAll = false)
    @JvmStatic
    fun <T> bindSpinnerData(
            pAppCompatSpinner: androidx.appcompat.widget.AppCompatSpinner,
            newSelectedValue: T?,
            newTextAttrChanged: InverseBindingListener?,
            items: List<T>?, viewRId: Int, dropDownViewRId: Int, nothingViewRId: Int,
            nothingDropDownViewRId: Int, header: CharSequence?, itemFormat: CharSequence?) {

        @Suppress("NAME_SHADOWING")
        items?.run {
            // Replaces any earlier listener on each rebinding; every user or programmatic
            // selection notifies data binding to read the value back.
            pAppCompatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(parent: AdapterView<*>, view: View?,
                                            position: Int, id: Long) {
                    newTextAttrChanged?.onChange()
                }
            }

            // A zero id means the attribute was not set, so a platform or app default layout is
            // used.
            val viewResId = if (viewRId == 0) android.R.layout.simple_list_item_1 else viewRId
            val dropDownViewResId =
                    if (dropDownViewRId == 0)
                        android.R.layout.simple_dropdown_item_1line
                    else dropDownViewRId
            val nothingViewResId =
                    if (nothingViewRId == 0)
                        R.layout.layout_spinner_nothing_item
                    else nothingViewRId
            val nothingDropDownViewResId =
                    if (nothingDropDownViewRId == 0)
                        R.layout.layout_spinner_nothing_drpdwn_item
                    else nothingDropDownViewRId

            with(pAppCompatSpinner) {

                // A new adapter is made on each binding call, which resets the current selection
                // before it is restored below.
                adapter = SpinnerAdapter(context, header?.toString(), items,
                        viewResId, dropDownViewResId, nothingViewResId, nothingDropDownViewResId,
                        itemFormat?.toString())

                // A value absent from the list gives position -1, which the spinner ignores;
                // passing false skips the selection animation.
                if (newSelectedValue != null) {
                    setSelection((adapter as SpinnerAdapter<T>).getPosition(newSelectedValue),
                            false)
                }
            }
        }
    }

    /**
     * Monitors for user selection changes on the appropriate [Spinner]
     * and updates the value of the currently selected item to the
     * corresponding property.
     *
     * @param pAppCompatSpinner the spinner that will be monitored
     */
    @InverseBindingAdapter(attribute = "selectedValue",
            event = "selectedValueAttrChanged")
    @JvmStatic
    fun <T> captureSelectedValue(pAppCompatSpinner:
                                 androidx.appcompat.widget.AppCompatSpinner): T? =
            pAppCompatSpinner.getSelectedItem() as T?
}
