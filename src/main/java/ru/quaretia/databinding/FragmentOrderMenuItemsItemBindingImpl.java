/*
 * Keeps a menu-item row's views in step with a MenuItemModel and its item, and turns taps on the
 * row and its plus and minus buttons into calls on an OrderItemClickHandler. Setters and change
 * notifications only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and redraws just the groups of views they cover. The model is observed in slot
 * 0 and its item in slot 1, so a whole-item change or an ordersCount change on the item comes back
 * through onFieldChange. Click callbacks read the current model and handler at tap time, so they
 * need no rebind.
 */
package ru.quaretia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quaretia.BR;
import ru.quaretia.R;

/**
 * Implements the callback Listener so the three click listeners built in the constructor can call
 * back into _internalCallbackOnClick with their id.
 */
public class FragmentOrderMenuItemsItemBindingImpl extends FragmentOrderMenuItemsItemBinding implements ru.quaretia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and given the slots
        // after the tagged ones: 9, 10 and 11 in the 12-entry array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.image_layout, 10);
        sViewsWithIds.put(R.id.buttons_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderMenuItemsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 12 views; each cast in the private
        // constructor must use the same index that the layout tags and sViewsWithIds assign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOrderMenuItemsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots: 0 for the model and 1 for its item, matching
        // the ids passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Each view's lookup tag is cleared once mapBindings has found it; setRootTag then ties
        // this binding to the root view.
        this.clickableLayout.setTag(null);
        this.cost.setTag(null);
        this.count.setTag(null);
        this.imagesContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minusButton.setTag(null);
        this.name.setTag(null);
        this.plusButton.setTag(null);
        this.structure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ru.quaretia.generated.callback.OnClickListener(this, 3);
        mCallback13 = new ru.quaretia.generated.callback.OnClickListener(this, 1);
        mCallback14 = new ru.quaretia.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x10 lies inside both the 0x13 and 0x1b masks
                // and also has its own listener block, so this one bit redoes every view and
                // reattaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings, which resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.quaretia.fragments.MenuItemModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((ru.quaretia.fragments.orders.OrderItemClickHandler) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.quaretia.fragments.MenuItemModel Model) {
        // Moves observation slot 0 to the new model so a notifyChange on it returns through
        // onFieldChange; passing null drops the observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new model redraws the texts, image, cost and the
            // count views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ru.quaretia.fragments.orders.OrderItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings tests, so no view changes here; the new
            // handler takes effect at the next tap, when _internalCallbackOnClick reads
            // mClickHandler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class to schedule executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ru.quaretia.fragments.MenuItemModel) object, fieldId);
            case 1 :
                return onChangeModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ru.quaretia.fragments.MenuItemModel Model, int fieldId) {
        // Only a whole-object notification on the model counts; a change reported for one of its
        // named properties returns false and redraws nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItem(ru.quaretia.model.BarMenuItem ModelItem, int fieldId) {
        // A whole-item change sets 0x2 and redraws every item view. An ordersCount change sets
        // only 0x8, which the 0x13 mask leaves out, so only the count text and the count and minus
        // visibility are redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.ordersCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being set raises a fresh bit and another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelItemTitle = null;
        int modelItemOrdersCount = 0;
        ru.quaretia.model.BarMenuItem modelItem = null;
        ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
        java.lang.String modelItemOrdersCountJavaLangIntegerToStringModelItemOrdersCount = null;
        boolean modelItemOrdersCountInt0 = false;
        int modelItemOrdersCountInt0VISIBLEGONE = 0;
        boolean modelItemCostJavaLangStringIsEmptyModelItemCost = false;
        int modelItemCostJavaLangStringIsEmptyModelItemCostVISIBLEGONE = 0;
        java.lang.String modelItemBigImgSrc = null;
        java.lang.String modelItemCost = null;
        java.lang.String modelItemDescription = null;
        ru.quaretia.fragments.MenuItemModel model = mModel;
        boolean modelItemBigImgSrcJavaLangStringIsEmptyModelItemBigImgSrc = false;
        java.lang.CharSequence modelItemCostWithRub = null;
        int modelItemBigImgSrcJavaLangStringIsEmptyModelItemBigImgSrcVISIBLEGONE = 0;

        // 0x1b covers model, item, ordersCount and full refresh. Example: an ordersCount change
        // alone leaves dirtyFlags at 0x8. Because 0x8 & 0x1b is 8, this block runs, but 0x8 & 0x13
        // is 0, so title, description, cost and image are neither read nor set.
        if ((dirtyFlags & 0x1bL) != 0) {

                // With no model, modelItem stays null: the texts become null, the count is 0, and
                // TextUtils.isEmpty(null) is true, so the image, cost, count and minus button are
                // all hidden.
                if (model != null) {
                    // read model.item
                    modelItem = model.getItem();
                }

                // Slot 1 follows whichever item the model holds now, so after the model swaps its
                // item and sends a whole-object notification, the new item is the one observed.
                updateRegistration(1, modelItem);

                // Example: a null or empty cost makes TextUtils.isEmpty true and the cost view
                // GONE, while a cost of 150 leaves it VISIBLE with costWithRub as its text; the
                // image container follows bigImgSrc the same way.
                if ((dirtyFlags & 0x13L) != 0) {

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
                    }

                    // read TextUtils.isEmpty(model.item.bigImgSrc)
                    modelItemBigImgSrcJavaLangStringIsEmptyModelItemBigImgSrc = android.text.TextUtils.isEmpty(modelItemBigImgSrc);
                    // read TextUtils.isEmpty(model.item.cost)
                    modelItemCostJavaLangStringIsEmptyModelItemCost = android.text.TextUtils.isEmpty(modelItemCost);
                if((dirtyFlags & 0x13L) != 0) {
                    if(modelItemBigImgSrcJavaLangStringIsEmptyModelItemBigImgSrc) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(modelItemCostJavaLangStringIsEmptyModelItemCost) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                        // read TextUtils.isEmpty(model.item.bigImgSrc) ? View.GONE : View.VISIBLE
                        modelItemBigImgSrcJavaLangStringIsEmptyModelItemBigImgSrcVISIBLEGONE = ((modelItemBigImgSrcJavaLangStringIsEmptyModelItemBigImgSrc) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read TextUtils.isEmpty(model.item.cost) ? View.GONE : View.VISIBLE
                        modelItemCostJavaLangStringIsEmptyModelItemCostVISIBLEGONE = ((modelItemCostJavaLangStringIsEmptyModelItemCost) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // ordersCount is read on every pass through the outer block, including an
                // ordersCount-only change. A count of 3 gives the text 3 and shows count and
                // minus; 0 still sets the text 0 but hides both.
                if (modelItem != null) {
                    // read model.item.ordersCount
                    modelItemOrdersCount = modelItem.getOrdersCount();
                }

                // read model.item.ordersCount > 0
                modelItemOrdersCountInt0 = (modelItemOrdersCount) > 0;
                // read Integer.toString(model.item.ordersCount)
                modelItemOrdersCountJavaLangIntegerToStringModelItemOrdersCount = java.lang.Integer.toString(modelItemOrdersCount);
            if((dirtyFlags & 0x1bL) != 0) {
                if(modelItemOrdersCountInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                    // read model.item.ordersCount > 0 ? View.VISIBLE : View.GONE
                    modelItemOrdersCountInt0VISIBLEGONE = modelItemOrdersCountInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh (0x10); later passes leave them in
            // place.
            this.clickableLayout.setOnClickListener(mCallback13);
            this.minusButton.setOnClickListener(mCallback14);
            this.plusButton.setOnClickListener(mCallback15);
        }
        // Same 0x13 mask as the reads above, so these setters only run on passes where their
        // values were actually read.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, modelItemCostWithRub);
            this.cost.setVisibility(modelItemCostJavaLangStringIsEmptyModelItemCostVISIBLEGONE);
            this.imagesContainer.setVisibility(modelItemBigImgSrcJavaLangStringIsEmptyModelItemBigImgSrcVISIBLEGONE);
            // The container's visibility is set before the image load, and loadImage still
            // receives a null or empty bigImgSrc when the container is GONE.
            ru.quaretia.common.BindingAdapters.loadImage(this.imagesContainer, modelItemBigImgSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.structure, modelItemDescription);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // minusButton shares the count's visibility, so minus is shown only when ordersCount
            // is above 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, modelItemOrdersCountJavaLangIntegerToStringModelItemOrdersCount);
            this.count.setVisibility(modelItemOrdersCountInt0VISIBLEGONE);
            this.minusButton.setVisibility(modelItemOrdersCountInt0VISIBLEGONE);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Built once in the constructor and kept for the binding's lifetime, so a later full refresh
     * reattaches the same objects.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Receives taps from the three listeners by id. Each case copies mModel and mClickHandler into
     * locals, then does nothing unless both are non-null; the item passed on may still be null if
     * the model holds none.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the whole row (clickableLayout); a row tap calls onPlusClick, the same call
            // as the plus button.
            case 1: {
                // localize variables for thread safety
                // model.item
                ru.quaretia.model.BarMenuItem modelItem = null;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ru.quaretia.fragments.MenuItemModel model = mModel;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {

                        modelItem = model.getItem();

                        clickHandler.onPlusClick(modelItem);
                    }
                }
                break;
            }
            // Id 2 is the minus button, the only case that calls onMinusClick.
            case 2: {
                // localize variables for thread safety
                // model.item
                ru.quaretia.model.BarMenuItem modelItem = null;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ru.quaretia.fragments.MenuItemModel model = mModel;
                // clickHandler
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {

                        modelItem = model.getItem();

                        clickHandler.onMinusClick(modelItem);
                    }
                }
                break;
            }
            // Id 3 is the plus button.
            case 3: {
                // localize variables for thread safety
                // model
                ru.quaretia.fragments.MenuItemModel model = mModel;
                // model.item
                ru.quaretia.model.BarMenuItem modelItem = null;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // clickHandler
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {

                        modelItem = model.getItem();

                        clickHandler.onPlusClick(modelItem);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
