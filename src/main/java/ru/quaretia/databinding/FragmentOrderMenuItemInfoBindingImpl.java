/*
 * Binds a menu-item detail screen to a MenuItemModel and two click handlers: the item's picture,
 * title, description, cost and weight, a spinner of modificators, a count with minus and plus
 * buttons, a mods area and an included buttons layout. Setters and observed property changes only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads only
 * the model values whose bits are set, derives texts and visibilities, and pushes them into the
 * views. The model, model.modelItem and model.item are observed in local slots 0, 1 and 2, and
 * onFieldChange routes their changes to the matching onChange method, while clicks on three
 * buttons reach _internalCallbackOnClick and are forwarded to the mods click handler.
 */
package ru.quaretia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quaretia.BR;

/**
 * Implements the callback listener interface so the three click listeners built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentOrderMenuItemInfoBindingImpl extends FragmentOrderMenuItemInfoBinding implements ru.quaretia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 22 matches the slot count passed to mapBindings. Slot 8 is declared to hold the
        // menu_item_buttons include, whose own binding object is placed in slot 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(8, 
            new String[] {"menu_item_buttons"},
            new int[] {15},
            new int[] {ru.quaretia.R.layout.menu_item_buttons});
        // Views that carry an id but take no expressions; mapping puts them in slots 16 to 21,
        // which the private constructor hands to the superclass as the guidelines and the weight
        // barrier.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.quaretia.R.id.guidelineStart1, 16);
        sViewsWithIds.put(ru.quaretia.R.id.guidelineEnd1, 17);
        sViewsWithIds.put(ru.quaretia.R.id.guidelineStart, 18);
        sViewsWithIds.put(ru.quaretia.R.id.guidelineEnd, 19);
        sViewsWithIds.put(ru.quaretia.R.id.weight_barrier, 20);
        sViewsWithIds.put(ru.quaretia.R.id.guidLineBottom, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views with no id, kept only so executeBindings can set their text, visibility or listeners:
     * mboundView13 shows modsAddText and fires the add callback, mboundView14 shows the added
     * text, and mboundView81 is the included buttons binding inside mboundView8.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    private final ru.quaretia.databinding.MenuItemButtonsBinding mboundView81;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;
    /**
     * Final click callbacks with source ids 2 (plus, onModsPlusClick), 3 (add, onModsAdd) and 1
     * (minus, onModsMinusClick). They are wired once and read the current handler and model only
     * when a click happens.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener modificatorsselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way spinner binding: when a choice changes, captureSelectedValue reads the chosen
        // BarMenuItem back from the modificators spinner and it is written into model.modelItem.
        // With no model set the choice is dropped. bindSpinnerData in executeBindings receives
        // this listener.
        @Override
        public void onChange() {
            // Inverse of modelModelItem
            ru.quaretia.model.BarMenuItem modificatorsselectedValue = ru.quaretia.common.BindingAdapters.captureSelectedValue(modificators);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ru.quaretia.fragments.MenuItemModel model = mModel;


            // The model field is copied to a local first, so the null check and the write use the
            // same reference even if setModel runs meanwhile.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setModelItem(((ru.quaretia.model.BarMenuItem) modificatorsselectedValue));
            }
        }
    };
    // End Inverse Binding Event Handlers

    // Handle field change
    private boolean onChangeModel(ru.quaretia.fragments.MenuItemModel Model, int fieldId) {
        // BR._all sets bit 0x1, which reruns every expression that depends on the model. Single
        // properties set narrower bits: modelItem 0x2, count 0x20, modsBasketCost 0x40, basketCost
        // 0x80. Returning true tells ViewDataBinding to schedule a rebind, while false means this
        // binding does not use that property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.modelItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.count) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.modsBasketCost) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.basketCost) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for the object observed in slot 1, the current model.modelItem. Any change to it sets
     * only 0x2, which is part of mask 0x207 and so rebinds the spinner.
     */
    private boolean onChangeModelModelItem(ru.quaretia.model.BarMenuItem ModelModelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 2, the current model.item. A full change sets 0x4, which reruns all item
     * texts. A change to ordersCount alone sets 0x100, which is only part of masks 0x385 and
     * 0x387, so only the "Добавлено" text is rebuilt.
     */
    private boolean onChangeModelItem(ru.quaretia.model.BarMenuItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.ordersCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks the root view and fills a 22-slot array from the include and id tables.
     * The private constructor then takes each view out of that array by its slot number.
     */
    public FragmentOrderMenuItemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentOrderMenuItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local slots (0 to 2). The views are passed in the order
        // the superclass constructor declares them, so that order must not change.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            );
        // Each bound view's tag is reset to null once it has been picked out of the array. The
        // root's tag is then claimed by setRootTag.
        this.cost.setTag(null);
        this.imagesContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (ru.quaretia.databinding.MenuItemButtonsBinding) bindings[15];
        // Registers the include as a child binding. This class still forwards invalidateAll,
        // hasPendingBindings, setLifecycleOwner and execution to it explicitly.
        setContainedBinding(this.mboundView81);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.modCountView.setTag(null);
        this.modMinusBtn.setTag(null);
        this.modPlusBtn.setTag(null);
        this.modificators.setTag(null);
        this.name.setTag(null);
        this.structure.setTag(null);
        this.weight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ru.quaretia.generated.callback.OnClickListener(this, 2);
        mCallback12 = new ru.quaretia.generated.callback.OnClickListener(this, 3);
        mCallback10 = new ru.quaretia.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x200 so the first pass evaluates every expression and also attaches the click
        // listeners, which happens only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings contains 0x200, so
                // this single bit covers any narrower bits that were already pending.
                mDirtyFlags = 0x200L;
        }
        // The include keeps its own dirty bits, so it has to be invalidated separately.
        this.mboundView81.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any local bit is set, or if the included binding has
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.quaretia.fragments.MenuItemModel) variable);
        }
        else if (BR.modsClickHandler == variableId) {
            setModsClickHandler((ru.quaretia.fragments.orders.OrderModsItemClickHandler) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((ru.quaretia.fragments.orders.OrderItemClickHandler) variable);
        }
        else {
            // Ids this binding does not know are ignored and reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ru.quaretia.fragments.MenuItemModel Model) {
        // updateRegistration moves slot 0's observer to the new model, so its property changes
        // reach onChangeModel. Bit 0x1 then schedules a rebind of everything that depends on the
        // model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Sets only 0x8, and none of the masks in executeBindings contains that bit, so no view
     * changes. The click callbacks pick up the new handler when they next fire.
     */
    public void setModsClickHandler(@Nullable ru.quaretia.fragments.orders.OrderModsItemClickHandler ModsClickHandler) {
        this.mModsClickHandler = ModsClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.modsClickHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only matches mask 0x210, which passes the handler on to the included buttons
     * binding.
     */
    public void setClickHandler(@Nullable ru.quaretia.fragments.orders.OrderItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones given to updateRegistration: 0 is the model, 1 is
        // model.modelItem and 2 is model.item. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ru.quaretia.fragments.MenuItemModel) object, fieldId);
            case 1 :
                return onChangeModelModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
            case 2 :
                return onChangeModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock. Changes that arrive while this pass runs set
        // fresh bits and schedule another pass, so they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values.
        ru.quaretia.fragments.MenuItemModel model = mModel;
        ru.quaretia.fragments.orders.OrderModsItemClickHandler modsClickHandler = mModsClickHandler;
        ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
        java.lang.String modelCountString = null;
        ru.quaretia.model.BarMenuItem modelModelItem = null;
        java.lang.String modelBasketCost = null;
        java.lang.String modsAddText = null;
        ru.quaretia.model.SectionItem modelSection = null;
        boolean modelBasket = false;
        boolean modelSectionNull = false;
        ru.quaretia.model.BarMenuItem modelItem = null;
        java.lang.CharSequence modelItemCostWithRub = null;
        java.lang.String modelItemBigImgSrc = null;
        java.lang.String modelItemTitle = null;
        java.lang.String modelItemDescription = null;
        java.lang.String modelItemCost = null;
        java.lang.String modelItemWeight = null;
        boolean modelItemDescriptionEmpty = false;
        boolean modelItemCostEmpty = false;
        int modelItemDescriptionVisibility = 0;
        int modelItemCostVisibility = 0;
        java.util.List<ru.quaretia.model.BarMenuItem> modelItemModificators = null;
        boolean modelItemModificatorsNull = false;
        java.lang.String addedText = null;
        java.util.ArrayList<ru.quaretia.model.ModSection> modelSectionMods = null;
        boolean modelSectionModsNull = false;
        boolean modificatorsEmpty = false;
        int modificatorsVisibility = 0;
        boolean modelSectionModsEmpty = false;
        boolean modelItemWeightNotEmpty = false;
        boolean showWeight = false;
        int weightVisibility = 0;
        boolean noMods = false;
        int modsVisibility = 0;
        int buttonsVisibility = 0;

        // 0x3e7 is the union of every model-derived bit: 0x1, 0x2, 0x4, 0x20, 0x40, 0x80, 0x100
        // and 0x200. It leaves out the handler bits 0x8 and 0x10, whose changes need no model
        // reads.
        if ((dirtyFlags & 0x3e7L) != 0) {


            // Mask 0x221 is the model, count or full-pass bit. With no model the count text is
            // "0".
            if ((dirtyFlags & 0x221L) != 0) {

                    // read Integer.toString(model.count)
                    modelCountString = java.lang.Integer.toString((model != null) ? model.getCount() : 0);
            }
            // Re-registering slot 1 on each read moves the observer to whichever modelItem is
            // current, so the spinner follows changes to the selected item.
            if ((dirtyFlags & 0x207L) != 0) {

                    // read model.modelItem
                    modelModelItem = (model != null) ? model.getModelItem() : null;
                    updateRegistration(1, modelModelItem);
            }
            // Mask 0x385 covers the model, item, basketCost, ordersCount and full-pass bits. These
            // are the same inputs as the added text built further down, which uses this value.
            if ((dirtyFlags & 0x385L) != 0) {

                    // read model.basketCost
                    modelBasketCost = (model != null) ? model.getBasketCost() : null;
            }
            // Mask 0x241 covers the model, modsBasketCost and full-pass bits. The result is the
            // text shown on mboundView13.
            if ((dirtyFlags & 0x241L) != 0) {

                    // read "Добавить: " + model.modsBasketCost
                    modsAddText = ("Добавить: ") + ((model != null) ? model.getModsBasketCost() : null);
            }
            // Section and basket are read on model or item changes (0x205), because bindModsData
            // needs them together with the item.
            if ((dirtyFlags & 0x205L) != 0) {

                if (model != null) {
                    // read model.section
                    modelSection = model.getSection();
                    // read model.basket
                    modelBasket = model.isBasket();
                }
                // The null test runs only on model-level changes (0x201). Its result sets a
                // temporary local bit, 0x8000 for a null section or 0x4000 otherwise, and only
                // 0x4000 leads to reading section.mods. This works like a short-circuit "or".
                if ((dirtyFlags & 0x201L) != 0) {

                        // read model.section == null
                        modelSectionNull = (modelSection) == (null);
                    if (modelSectionNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Mask 0x387 adds the modelItem bit 0x2 to 0x385, because the spinner also needs the
            // item's modificators list. Registering slot 2 observes the current item, so changes
            // to its ordersCount arrive as 0x100.
            if ((dirtyFlags & 0x387L) != 0) {

                    // read model.item
                    modelItem = (model != null) ? model.getItem() : null;
                    updateRegistration(2, modelItem);
                // A null item leaves all texts null. TextUtils.isEmpty treats null as empty, so
                // the description and cost views are set to GONE.
                if ((dirtyFlags & 0x205L) != 0) {

                    if (modelItem != null) {
                        // read model.item.costWithRub
                        modelItemCostWithRub = modelItem.getCostWithRub();
                        // read model.item.bigImgSrc
                        modelItemBigImgSrc = modelItem.getBigImgSrc();
                        // read model.item.title
                        modelItemTitle = modelItem.getTitle();
                        // read model.item.description
                        modelItemDescription = modelItem.getDescription();
                        // read model.item.cost
                        modelItemCost = modelItem.getCost();
                        // read model.item.weight
                        modelItemWeight = modelItem.getWeight();
                    }

                        // read isEmpty(model.item.description)
                        modelItemDescriptionEmpty = android.text.TextUtils.isEmpty(modelItemDescription);
                        // read isEmpty(model.item.cost)
                        modelItemCostEmpty = android.text.TextUtils.isEmpty(modelItemCost);
                    if (modelItemDescriptionEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                    if (modelItemCostEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }

                        // read isEmpty(model.item.description) ? View.GONE : View.VISIBLE
                        modelItemDescriptionVisibility = modelItemDescriptionEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read isEmpty(model.item.cost) ? View.GONE : View.VISIBLE
                        modelItemCostVisibility = modelItemCostEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // The modificators list is read whenever the spinner rebinds (0x207). The null
                // test runs only on 0x205 and sets 0x200000 for null or 0x100000 otherwise, and
                // only the second leads to a size check.
                if ((dirtyFlags & 0x207L) != 0) {

                        // read model.item.modificators
                        modelItemModificators = (modelItem != null) ? modelItem.getModificators() : null;
                    if ((dirtyFlags & 0x205L) != 0) {

                            // read model.item.modificators == null
                            modelItemModificatorsNull = (modelItemModificators) == (null);
                        if (modelItemModificatorsNull) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                }
                // Example: ordersCount 2 and basketCost "150" give "Добавлено: 2 x 150". A null
                // item contributes 0.
                if ((dirtyFlags & 0x385L) != 0) {

                        // read "Добавлено: " + model.item.ordersCount + " x " + model.basketCost
                        addedText = ("Добавлено: ") + ((modelItem != null) ? modelItem.getOrdersCount() : 0) + (" x ") + (modelBasketCost);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {

                // read model.section.mods
                modelSectionMods = (modelSection != null) ? modelSection.getMods() : null;

                // read model.section.mods == null
                modelSectionModsNull = (modelSectionMods) == (null);
        }
        // The size is checked only when the list is known to be non-null (bit 0x100000). Together
        // with the null flag this forms "null or empty" without calling size on null.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read model.item.modificators.size() == 0
                modificatorsEmpty = ((modelItemModificators != null) ? modelItemModificators.size() : 0) == (0);
        }

        // Mods count as missing if the section is null or its mods list is null. The bit that
        // follows, 0x20000 for missing or 0x10000 otherwise, decides whether the list size is
        // checked.
        if ((dirtyFlags & 0x201L) != 0) {

                // read model.section == null || model.section.mods == null
                modelSectionModsNull = modelSectionNull || modelSectionModsNull;
            if (modelSectionModsNull) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        else {
            // Without a model-level change the flag is forced to false. It is only read again
            // under the same mask 0x201.
            modelSectionModsNull = false;
        }
        // Example: a null modificators list makes modificatorsEmpty true, sets 0x800 and hides the
        // spinner. A list of three entries makes it false, sets 0x400 and shows the spinner.
        if ((dirtyFlags & 0x205L) != 0) {

                // read model.item.modificators == null || model.item.modificators.size() == 0
                modificatorsEmpty = modelItemModificatorsNull || modificatorsEmpty;
            if (modificatorsEmpty) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x400000L;
            }

                // read no modificators ? View.GONE : View.VISIBLE
                modificatorsVisibility = modificatorsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            modificatorsEmpty = false;
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {

                // read model.section.mods
                modelSectionMods = (modelSection != null) ? modelSection.getMods() : null;

                // read model.section.mods.size() == 0
                modelSectionModsEmpty = ((modelSectionMods != null) ? modelSectionMods.size() : 0) == (0);
        }
        // The weight text is only checked when there are no modificators (bit 0x800), the same
        // short-circuit used in showWeight.
        if ((dirtyFlags & 0x800L) != 0) {

                // read !isEmpty(model.item.weight)
                modelItemWeightNotEmpty = !android.text.TextUtils.isEmpty(modelItemWeight);
        }
        // Example: no modificators and weight "200" make showWeight true, so the weight is
        // VISIBLE. Any modificator hides the weight even when a weight is set.
        if ((dirtyFlags & 0x205L) != 0) {

                // the weight is shown only when there are no modificators
                showWeight = modificatorsEmpty && modelItemWeightNotEmpty;
            if (showWeight) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }

                // read showWeight ? View.VISIBLE : View.GONE
                weightVisibility = showWeight ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: a section with two mods gives noMods false, so mboundView13, mboundView7 and
        // mboundView9 are VISIBLE while mboundView14 and the included buttons are GONE. When
        // noMods is true both groups swap.
        if ((dirtyFlags & 0x201L) != 0) {

                // read no section mods at all
                noMods = modelSectionModsNull || modelSectionModsEmpty;
            if (noMods) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
            }

                // read noMods ? View.VISIBLE : View.GONE
                buttonsVisibility = noMods ? android.view.View.VISIBLE : android.view.View.GONE;
                // read noMods ? View.GONE : View.VISIBLE
                modsVisibility = noMods ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x205L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, modelItemCostWithRub);
            this.cost.setVisibility(modelItemCostVisibility);
            // loadImage and bindModsData are project adapters. bindModsData gets the section, item
            // and basket flag to fill the mods container mboundView7.
            ru.quaretia.common.BindingAdapters.loadImage(this.imagesContainer, modelItemBigImgSrc);
            ru.quaretia.common.BindingAdapters.bindModsData(this.mboundView7, modelSection, modelItem, modelBasket);
            this.modificators.setVisibility(modificatorsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.structure, modelItemDescription);
            this.structure.setVisibility(modelItemDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weight, modelItemWeight);
            this.weight.setVisibility(weightVisibility);
        }
        // Listeners are attached only on the full pass. The callbacks are final and look up the
        // handler when clicked, so there is no need to attach them again.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.mboundView13.setOnClickListener(mCallback12);
            this.modMinusBtn.setOnClickListener(mCallback10);
            this.modPlusBtn.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modsAddText);
        }
        // On model-level changes the mods views and the buttons views are shown in opposite
        // states. The new model is also passed to the included buttons binding.
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            this.mboundView13.setVisibility(modsVisibility);
            this.mboundView14.setVisibility(buttonsVisibility);
            this.mboundView7.setVisibility(modsVisibility);
            this.mboundView81.getRoot().setVisibility(buttonsVisibility);
            this.mboundView81.setModel(model);
            this.mboundView9.setVisibility(modsVisibility);
        }
        if ((dirtyFlags & 0x385L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, addedText);
        }
        // Only a handler change or a full pass updates the include's click handler.
        if ((dirtyFlags & 0x210L) != 0) {
            // api target 1

            this.mboundView81.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modCountView, modelCountString);
        }
        // The spinner gets the current modelItem as its selection, the listener that writes
        // choices back, the modificators list, and the layouts used for items and dropdown rows.
        if ((dirtyFlags & 0x207L) != 0) {
            // api target 1

            ru.quaretia.common.BindingAdapters.bindSpinnerData(this.modificators, modelModelItem, modificatorsselectedValueAttrChanged, modelItemModificators, ru.quaretia.R.layout.info_modificator_item, ru.quaretia.R.layout.info_modificator_dropdown_item);
        }
        // Runs the include's pending bindings after this pass has handed it the model and handler.
        executeBindingsOn(mboundView81);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given in the constructor: 1 is minus, 2 is plus, 3 is add.
        // Each case copies the fields into locals, so the check and the call use the same objects.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                ru.quaretia.fragments.MenuItemModel model = mModel;
                // modsClickHandler
                ru.quaretia.fragments.orders.OrderModsItemClickHandler modsClickHandler = mModsClickHandler;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null && modsClickHandler != null
                boolean javaLangObjectNullModelJavaLangObjectNull = false;
                // model != null && modsClickHandler != null ? model.modelItem : null
                ru.quaretia.model.BarMenuItem modelModelItem = null;



                // Plus needs both a model and a mods handler, otherwise the click does nothing.
                // The modelItem passed on may still be null.
                modelJavaLangObjectNull = (model) != (null);
                javaLangObjectNullModelJavaLangObjectNull = ((modsClickHandler) != (null)) && (modelJavaLangObjectNull);
                if (javaLangObjectNullModelJavaLangObjectNull) {


                    modelModelItem = model.getModelItem();
                }
                if (javaLangObjectNullModelJavaLangObjectNull) {

                    modsClickHandler.onModsPlusClick(modelModelItem);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // modsClickHandler
                ru.quaretia.fragments.orders.OrderModsItemClickHandler modsClickHandler = mModsClickHandler;
                // modsClickHandler != null
                boolean modsClickHandlerJavaLangObjectNull = false;



                // Add needs only the mods handler and sends no item.
                modsClickHandlerJavaLangObjectNull = (modsClickHandler) != (null);
                if (modsClickHandlerJavaLangObjectNull) {

                    modsClickHandler.onModsAdd();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                ru.quaretia.fragments.MenuItemModel model = mModel;
                // model != null && modsClickHandler != null
                boolean javaLangObjectNullModsClickHandlerJavaLangObjec = false;
                // modsClickHandler
                ru.quaretia.fragments.orders.OrderModsItemClickHandler modsClickHandler = mModsClickHandler;
                // model != null && modsClickHandler != null ? model.modelItem : null
                ru.quaretia.model.BarMenuItem modelModelItem = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // modsClickHandler != null
                boolean modsClickHandlerJavaLangObjectNull = false;



                // Minus follows the same rules as plus, passing the current modelItem to
                // onModsMinusClick.
                modsClickHandlerJavaLangObjectNull = (modsClickHandler) != (null);
                modelJavaLangObjectNull = (model) != (null);
                javaLangObjectNullModsClickHandlerJavaLangObjec = (modsClickHandlerJavaLangObjectNull) && (modelJavaLangObjectNull);
                if (javaLangObjectNullModsClickHandlerJavaLangObjec) {


                    modelModelItem = model.getModelItem();
                }
                if (javaLangObjectNullModsClickHandlerJavaLangObjec) {

                    modsClickHandler.onModsMinusClick(modelModelItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
