/*
 * Shows a titled list of strings in a dialog and reports the tapped row back to the hosting
 * context. The create factory packs the title, items and request id into arguments. onCreate reads
 * them back, from saved state after recreation or from the arguments on a first start.
 * onCreateView fills the list, and a row tap calls the host's onItemSelected and then closes the
 * dialog. onAttach requires the host to implement OnItemSelectedListener, and onStart caps the
 * dialog width.
 */
package ru.selvavio.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import kotlin.math.min

import ru.brisarex.dip2px
import ru.selvavio.App
import ru.selvavio.R

class ItemsDialogFragment : DialogFragment() {
    /**
     * Set in onAttach from the hosting context, so it is ready before any row can be tapped.
     */
    private lateinit var mListener: OnItemSelectedListener

    /**
     * Passed back unchanged with each selection, so one host can tell apart several dialogs it
     * opened.
     */
    private var mRequestId = 0
    private lateinit var mTitle: String
    private lateinit var mItems: Array<CharSequence>

    override fun onStart() {
        super.onStart()

        // onStart runs after the dialog and its window exist, which these non-null assertions rely
        // on.
        val window = dialog!!.window!!
        val size = Point()
        val display = window.windowManager.defaultDisplay
        display.getSize(size)
        // The width is the smaller of 86% of the screen width and dip2px of 500. On a 1080 px
        // screen the first term is 1080 * 86 / 100 = 928.8, which becomes 928 when truncated, if
        // that is the smaller value.
        val width = min(
            size.x * widthPercentsOfScreen / 100f,
            dip2px(500f, App.instance)
        )

        val params = android.view.WindowManager.LayoutParams()
        // Copying the current attributes first means only the width changes and the other window
        // settings stay as they are.
        params.copyFrom(window.attributes)
        params.width = width.toInt()
        window.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments. If neither exists, mTitle and mItems stay
        // uninitialized and onCreateView would throw, so instances should come from create.
        if (savedInstanceState != null) {
            mRequestId = savedInstanceState.getInt(REQUEST_ID_KEY)
            mTitle = savedInstanceState.getString(TITLE_KEY) ?: ""
            mItems = savedInstanceState.getCharSequenceArray(ITEMS_KEY) ?: emptyArray()
        } else if (arguments != null) {
            mRequestId = arguments!!.getInt(REQUEST_ID_KEY)
            mTitle = arguments!!.getString(TITLE_KEY) ?: ""
            mItems = arguments!!.getCharSequenceArray(ITEMS_KEY) ?: emptyArray()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(REQUEST_ID_KEY, mRequestId)
        outState.putString(TITLE_KEY, mTitle)
        outState.putCharSequenceArray(ITEMS_KEY, mItems)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_items_dialog, container, false)
        val titleView: TextView = rootView.findViewById(R.id.titleView)
        titleView.text = mTitle
        val listView: ListView = rootView.findViewById(R.id.listView)

        context?.let {
            val items: ArrayAdapter<CharSequence> = ArrayAdapter(
                it,
                R.layout.fragment_items_item,
                mItems
            )
            listView.adapter = items
        }

        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                mListener.onItemSelected(position, mItems[position], mRequestId)
                dismiss()
            }
        dialog?.window?.setBackgroundDrawableResource(R.drawable.items_dialog_background)
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(STYLE_NO_TITLE)

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as OnItemSelectedListener
        } catch (e: ClassCastException) {
            // Rethrown with a message naming the host that lacks the listener.
            throw ClassCastException("" + activity!!.toString() + " must implement OnArticleSelectedListener")
        }

    }

    private val widthPercentsOfScreen: Float
        get() = 86f

    companion object {
        val TITLE_KEY = "TITLE_KEY"
        val ITEMS_KEY = "ITEMS_KEY"
        val REQUEST_ID_KEY = "REQUEST_ID_KEY"
        /**
         * Returned as a plain DialogFragment, and the caller shows it with a FragmentManager.
         */
        fun create(title: String, items: Array<CharSequence>, requestId: Int): DialogFragment {

            val bundle = Bundle().apply {
                putInt(REQUEST_ID_KEY, requestId)
                putString(TITLE_KEY, title)
                putCharSequenceArray(ITEMS_KEY, items)
            }
            return ItemsDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
