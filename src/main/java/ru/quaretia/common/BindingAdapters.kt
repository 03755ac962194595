/*
 * Data-binding adapters that build the modifier (mod) UI for a menu item and load images with
 * Glide. bindModsData inflates one section layout per ModSection into a LinearLayout. Those
 * bindings expose modSection, item and isBasket, the same attributes bindSingleModItemsData is
 * registered for, so section containers are filled first and their rows second. In basket mode
 * each section collapses to one summary text from getModsBasketText; otherwise the section type
 * picks single, multiple or default rows. The spinner adapters keep a two-way selectedValue
 * binding. The image adapters differ only in sizing, error and corner handling.
 */
package ru.quaretia.common

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import android.graphics.Bitmap
import kotlin.math.max
import ru.brisarex.dip2px
import ru.brisarex.views.ViewIdGenerator
import ru.quaretia.App
import ru.quaretia.R
import ru.selvavio.databinding.LayoutModDefaultItemBinding
import ru.selvavio.databinding.LayoutModItemBasketBinding
import ru.selvavio.databinding.LayoutModMultipleItemBinding
import ru.selvavio.databinding.LayoutModSectionBasketBinding
import ru.selvavio.databinding.LayoutModSectionBinding
import ru.selvavio.databinding.LayoutModSingleItemBinding
import ru.quaretia.fragments.ModificatorsAdapter
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.DefaultModItemModel
import ru.quaretia.model.ModItem
import ru.quaretia.model.ModSection
import ru.quaretia.model.MultipleModItemModel
import ru.quaretia.model.OnDefaultModsClickListener
import ru.quaretia.model.SectionItem
import ru.quaretia.model.SingleModItemModel

object BindingAdapters {


    /**
     * Shared click handler for default-type rows: onPlus and onMinus change the count on the
     * ModItem itself rather than on anything held by the row.
     */
    private val OnDefaultModsClick = object : OnDefaultModsClickListener{
        override fun onPlus(modItem: ModItem) {
            modItem.count++
        }

        override fun onMinus(modItem: ModItem) {
            // The count is floored at zero, so a minus tap at 0 leaves it at 0 rather than -1.
            modItem.count = max(modItem.count - 1, 0)
        }

    }

    /**
     * Sections
     */
    @JvmStatic
    @BindingAdapter("section", "item", "isBasket")
    fun bindModsData(
        viewGroup: LinearLayout,
        section: SectionItem?,
        item: BarMenuItem,
        isBasket: Boolean
    ) {
        // Data binding runs this adapter again whenever section, item or isBasket changes, so old
        // children are cleared first; otherwise sections would be appended twice.
        viewGroup.removeAllViews()

        val modsItems = item.parseMods()
        // In basket mode, an item with no parsed mods shows no sections. This return also
        // guarantees that modsItems is non-null wherever the basket check below applies !! to it.
        if (isBasket && (modsItems == null || modsItems.size == 0)) return

        // A null section or a null mods list leaves the container empty. In basket mode, a section
        // is skipped when hasAny returns false for the parsed mods.
        section?.mods?.forEach { modSection ->
            if (isBasket && !modSection.hasAny(modsItems!!)) return@forEach

            if (isBasket) {
                // attachToParent is true here, so each section is added straight to viewGroup. The
                // row adapters below instead inflate detached and add the view after setting an
                // id.
                LayoutModSectionBasketBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    true
                ).also { itemBinding ->
                    itemBinding.modSection = modSection
                    itemBinding.item = item
                    itemBinding.isBasket = isBasket
                }
            } else {
                LayoutModSectionBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    true
                ).also { itemBinding ->
                    itemBinding.modSection = modSection
                    itemBinding.item = item
                    itemBinding.isBasket = isBasket
                }
            }
        }
    }


    /**
     * Modificators in ModificationSection
     */
    @JvmStatic
    @BindingAdapter("modSection", "item", "isBasket")
    fun bindSingleModItemsData(
        viewGroup: LinearLayout,
        modSection: ModSection,
        item: BarMenuItem,
        isBasket: Boolean
    ) {
        // Clears old rows for the same reason as bindModsData, so a rebind replaces rows instead
        // of stacking them.
        viewGroup.removeAllViews()

        if (isBasket) {
            // Basket mode builds one text row per section, and only when the item has mods; if
            // mods is null, the section stays empty.
            if (item.mods != null) {

                // Example: if this section holds Sugar with count 0 and Milk with count 2, the
                // text is "Sugar, 2шт x Milk".
                val modsString = item.getModsBasketText(modSection.id)

                // Inflated with attachToParent false so that the root can get an id before it is
                // added.
                LayoutModItemBasketBinding
                    .inflate(
                        LayoutInflater
                            .from(
                                viewGroup.context
                            ), viewGroup, false
                    )
                    .apply {
                        text = modsString
                    }.root.apply {
                        // Each row root gets an id from ViewIdGenerator before addView.
                        id = ViewIdGenerator.generateViewId()
                        viewGroup.addView(this)
                    }
            }

        } else {


            // With null items the non-basket section stays empty, and the !! on items below relies
            // on this check.
            if (modSection.items == null) return@bindSingleModItemsData


            // The type string picks the row layout. Any type other than single, multiple or
            // default adds no rows.
            if (
                "single" == modSection.type
            ) {


                // A single-choice section always has one choice checked: if none is checked, the
                // first item is checked before the rows are built. This changes the model, not
                // just the view.
                if (!modSection.isAnyChecked() && modSection.items!!.size > 0) {
                    modSection.items!![0].checked = true
                }

                // The lambda parameter item shadows the BarMenuItem parameter, so inside this loop
                // item is one mod of the section. Each row pairs it with the section in a
                // SingleModItemModel.
                modSection.items!!.forEach { item ->

                    LayoutModSingleItemBinding
                        .inflate(
                            LayoutInflater.from(
                                viewGroup.context
                            ), viewGroup, false
                        ).also {
                            it.model =
                                SingleModItemModel(
                                    modSection,
                                    item
                                )
                        }.root.apply {
                            id = ViewIdGenerator.generateViewId()
                            viewGroup.addView(this)
                        }
                }
                return@bindSingleModItemsData
            }


            if (
                "multiple" == modSection.type
            ) {


                // Multiple-choice rows get no default selection, unlike single rows.
                modSection.items!!.forEach { item ->

                    LayoutModMultipleItemBinding
                        .inflate(
                            LayoutInflater.from(
                                viewGroup.context
                            ), viewGroup, false
                        ).also {
                            it.model = MultipleModItemModel(modSection, item)
                        }.root.apply {
                            id = ViewIdGenerator.generateViewId()
                            viewGroup.addView(this)
                        }
                }
                return@bindSingleModItemsData
            }

            if("default" == modSection.type){
                modSection.items!!.forEach { item ->

                    LayoutModDefaultItemBinding
                        .inflate(
                            LayoutInflater.from(
                                viewGroup.context
                            ), viewGroup, false
                        ).also {
                            it.model = DefaultModItemModel(modSection, item)
                            // Every default row shares the one OnDefaultModsClick instance, so
                            // plus and minus taps go to the count changes defined at the top of
                            // this object.
                            it.clickHandler = OnDefaultModsClick
                        }.root.apply {
                            id = ViewIdGenerator.generateViewId()
                            viewGroup.addView(this)
                        }
                }
                return@bindSingleModItemsData
            }

        }
    }

    /**
     * The reverse side of selectedValue: when selectedValueAttrChanged fires, data binding reads
     * the spinner's current selection back into the bound property. The cast expects the adapter
     * to hold BarMenuItem entries.
     */
    @InverseBindingAdapter(
        attribute = "selectedValue",
        event = "selectedValueAttrChanged"
    )
    @JvmStatic
    fun captureSelectedValue(pAppCompatSpinner: AppCompatSpinner): BarMenuItem {
        return pAppCompatSpinner.selectedItem as BarMenuItem
    }

    /**
     * Spinner
     */
    @JvmStatic
    @BindingAdapter(
        value = ["selectedValue", "selectedValueAttrChanged", "items", "viewResId", "dropDownViewResId"],
        requireAll = false
    )
    /**
     * With requireAll false, a layout may set any subset of the attributes, and an omitted int
     * arrives as 0. Nothing is set up when items is null.
     */
    fun bindSpinnerData(
        pAppCompatSpinner: AppCompatSpinner,
        newSelectedValue: BarMenuItem?,
        newTextAttrChanged: InverseBindingListener,
        items: List<BarMenuItem>?,
        viewResId: Int,
        dropDownViewResId: Int
    ) {
        if (items != null) {
            // The listener is replaced on every binding and captures this call's newSelectedValue.
            pAppCompatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val newValue = parent.selectedItem
                    // Selecting the very instance that is already bound does not notify, so a
                    // selection made programmatically from the bound value does not echo back as a
                    // change. Any other item calls onChange, which makes data binding read
                    // captureSelectedValue.
                    if (newSelectedValue != null && newSelectedValue === newValue) {
                        return
                    }
                    newTextAttrChanged.onChange()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

            // A resource id of 0 means the attribute was not given, so the default row and
            // dropdown layouts are used.
            val viewLayout = if(viewResId == 0) R.layout.modificator_item else viewResId
            val dropDownLayout = if(dropDownViewResId == 0)R.layout.modificator_dropdown_item else dropDownViewResId

            pAppCompatSpinner.apply {
                // A new ModificatorsAdapter is created on every binding whose items are non-null.
                adapter = ModificatorsAdapter(
                    context,
                    items,
                    viewLayout,
                    dropDownLayout
                )
            }

            // The position comes from the new adapter's getPosition, and false selects it without
            // animation. Without a bound value, the spinner keeps whatever selection the new
            // adapter starts with.
            if (newSelectedValue != null) {
                pAppCompatSpinner.setSelection(
                    (pAppCompatSpinner.adapter as ModificatorsAdapter).getPosition(
                        newSelectedValue
                    ), false
                )
            }
        }
    }

    /**
     * Sets the height so the drawable keeps its aspect ratio at the view's measured width.
     * Example: a 400x200 drawable in a view 1080 px wide gives 200*1080/400 = 540. If the view has
     * not been measured yet, measuredWidth is 0 and so is the height.
     */
    private fun setImageViewHeight(resource: Drawable, imageView: ImageView) {
        imageView.layoutParams.height =
            resource.minimumHeight * imageView.measuredWidth / resource.minimumWidth
        imageView.requestLayout()
    }

    /**
     * Image
     */

    @JvmStatic
    @BindingAdapter("imageUrlWithDinamicHeight")
    fun imageUrlWithDinamicHeight(imageView: ImageView, imageUrl: String?) {
        // A null or empty URL clears the image instead of leaving an earlier one in place.
        if (!TextUtils.isEmpty(imageUrl)) {
            val builder: RequestBuilder<Drawable>? = Glide.with(imageView.context)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable?> {
                    // Resizes the view once the image is ready. Returning false from both
                    // callbacks lets Glide still set the drawable and handle failures itself.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        setImageViewHeight(resource!!, imageView)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
            // dontTransform skips Glide's scaling, so the drawable keeps the proportions that the
            // height calculation uses.
            builder?.let {
                it
                    .dontTransform()
                    .into(imageView)
            }
        } else {
            imageView.setImageDrawable(null)
        }
    }


    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        // A plain load with Glide defaults; an empty URL clears the image.
        if (!TextUtils.isEmpty(imageUrl)) Glide.with(imageView.context)
            .load(imageUrl)
            .into(imageView)
        else imageView.setImageDrawable(null)
    }

    /**
     * Same as loadImage, but registered for PhotoView.
     */
    @JvmStatic
    @BindingAdapter("photoUrl")
    fun photoUrl(imageView: PhotoView, imageUrl: String?) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(imageView.context)
                .load(imageUrl)
                .into(imageView)
        } else imageView.setImageDrawable(null)
    }

    @JvmStatic
    @BindingAdapter("imageDrawable")
    fun imageDrawable(imageView: ImageView, image: Drawable?) {
        imageView.setImageDrawable(image)
    }

    /**
     * Routes an Int bound to android:src to setImageResource.
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }


    @JvmStatic
    @BindingAdapter("itemFilePath", "error")
    fun loadImageFromPath(imageView: ImageView, imageFilePath: String?, error: Drawable?) {
        // There is no else branch: with an empty path the view keeps its previous image. The error
        // drawable appears only if the load fails.
        if (!TextUtils.isEmpty(imageFilePath)) Glide.with(imageView.context)
            .load(imageFilePath)
            .error(error)
            .fitCenter()
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrlWithCorners", "corner"], requireAll = false)
    fun loadImageWithCorners(imageView: ImageView, imageUrl: String?, corner: Float) {

        var cornerValue = corner

        if (!TextUtils.isEmpty(imageUrl)) {
            // An unset corner also arrives as 0 and becomes 10. The value is then turned into
            // pixels through dip2px with the App instance.
            if (cornerValue == 0f) cornerValue = 10f
            val cornerRadius = dip2px(cornerValue, App.getInstance()).toInt()
            val multi = ArrayList<Transformation<Bitmap>>()
            val scale = imageView.scaleType
            // An explicit transform list takes the place of the scaling Glide would derive from
            // scaleType. So FIT_CENTER is mirrored as FitCenter, every other type gets CenterCrop,
            // and the corners are rounded on the already scaled bitmap.
            if (scale == ImageView.ScaleType.FIT_CENTER) multi.add(FitCenter())
            else multi.add(CenterCrop())
            multi.add(RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL))
            // DiskCacheStrategy.RESOURCE stores the transformed result on disk, so a repeat load
            // can reuse the rounded image.
            Glide.with(imageView.context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(*multi.toTypedArray())
                .into(imageView)
        } else {
            imageView.setImageDrawable(null)
        }
    }
}
