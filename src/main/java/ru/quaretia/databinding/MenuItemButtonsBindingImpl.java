/*
 * Drives a quantity control for one menu item from a MenuItemModel and forwards its clicks to an
 * OrderItemClickHandler. The model is observed in slot 0 and its BarMenuItem in slot 1, and their
 * changes set dirty bits. executeBindings reads ordersCount and costWithRub to set the count text
 * and the cost text, and to choose which of two view groups is shown. Four click listeners, each
 * with its own id, route into _internalCallbackOnClick, which reads the current model and handler
 * at click time and calls onMinusClick or onPlusClick.
 */
package ru.quaretia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.BR;
import ru.quaretia.fragments.MenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;

/**
 * Implementing the listener interface lets each wrapped OnClickListener call back into this
 * binding with its id.
 */
public class MenuItemButtonsBindingImpl extends MenuItemButtonsBinding implements ru.quaretia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Each callback wraps this binding with a fixed id, assigned in the constructor: mCallback6
     * has id 1, mCallback7 id 2, mCallback8 id 3 and mCallback9 id 4.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;

    public MenuItemButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight tagged views are mapped into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MenuItemButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots are reserved, one for the model and one for model.modelItem. Index mapping: 7
        // add button, 6 add icon, 3 count, 2 minus, 4 plus, 0 root, 1 the plus/minus Group and 5
        // the add LinearLayout.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        this.addButton.setTag(null);
        this.addButtonIcon.setTag(null);
        this.count.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        setRootTag(root);
        // Each id pairs a view with one branch of _internalCallbackOnClick: 1 minus, 2 plus, 3 add
        // layout and 4 add icon.
        mCallback8 = new ru.quaretia.generated.callback.OnClickListener(this, 3);
        mCallback6 = new ru.quaretia.generated.callback.OnClickListener(this, 1);
        mCallback9 = new ru.quaretia.generated.callback.OnClickListener(this, 4);
        mCallback7 = new ru.quaretia.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 model, 0x2 model.modelItem, 0x4 clickHandler, 0x8 ordersCount, 0x10
                // full refresh. The bits 0x20 to 0x100 are only ever set in the local copy inside
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setModel((MenuItemModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((OrderItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MenuItemModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable OrderItemClickHandler ClickHandler) {
        // This sets 0x4, but no binding step tests that bit. Clicks read mClickHandler when they
        // happen, so a new handler takes effect on the next click without any view change.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MenuItemModel) object, fieldId);
            case 1 :
                return onChangeModelModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
        }
        return false;
    }
    /**
     * BR.modelItem sets 0x2, so the item-derived views refresh and slot 1 is registered on the new
     * item.
     */
    private boolean onChangeModel(MenuItemModel Model, int fieldId) {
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
        return false;
    }
    /**
     * BR.ordersCount sets 0x8, which refreshes the count and the visibilities but not the cost,
     * because 0x8 lies outside 0x13.
     */
    private boolean onChangeModelModelItem(ru.quaretia.model.BarMenuItem ModelItem, int fieldId) {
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
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.modelItem.ordersCount > 0
        boolean modelModelItemOrdersCountInt0 = false;
        // model.modelItem.ordersCount == 0
        boolean modelModelItemOrdersCountEquals0 = false;
        // count text with the pieces suffix
        java.lang.String modelModelItemOrdersCountStringIntegertoStringPlus = null;
        java.lang.CharSequence modelModelItemCostWithRub = null;
        // model.modelItem
        ru.quaretia.model.BarMenuItem modelModelItem = null;
        MenuItemModel model = mModel;
        int modelModelItemOrdersCount = 0;
        ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
        // visibility of the plus/minus group
        int mboundView1Visibility = 0;
        // visibility of the add layout
        int mboundView5Visibility = 0;

        // 0x1b is model, modelItem, ordersCount or full refresh. The item is re-read and slot 1
        // re-registered so the listener follows the model's current item.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read model.modelItem
                modelModelItem = (model != null) ? model.getModelItem() : null;
                updateRegistration(1, modelModelItem);

                // read model.modelItem.ordersCount
                modelModelItemOrdersCount = (modelModelItem != null) ? modelModelItem.getOrdersCount() : 0;
                modelModelItemOrdersCountInt0 = ((modelModelItemOrdersCount) > (0));
                modelModelItemOrdersCountEquals0 = ((modelModelItemOrdersCount) == (0));

                if(modelModelItemOrdersCountInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(modelModelItemOrdersCountEquals0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // For example, ordersCount 3 shows the plus/minus group and makes the add layout
                // INVISIBLE while keeping its space. A count of 0 hides the group with GONE and
                // shows the add layout. A negative count hides both.
                mboundView1Visibility = ((modelModelItemOrdersCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView5Visibility = ((modelModelItemOrdersCountEquals0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // The count text is the decimal number followed by a fixed suffix, so 3 gives 3
                // plus that suffix.
                modelModelItemOrdersCountStringIntegertoStringPlus = java.lang.Integer.toString(modelModelItemOrdersCount) + " \u0448\u0442.";

                // The cost depends only on model, item or full refresh (0x13), so a change to
                // ordersCount alone skips it.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read model.modelItem.costWithRub
                        if (modelModelItem != null) {
                                modelModelItemCostWithRub = modelModelItem.getCostWithRub();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, modelModelItemCostWithRub);
        }
        // Listeners are attached only on a full refresh. They need no later update because they
        // read the model and handler at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addButtonIcon.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback8);
            this.minusButton.setOnClickListener(mCallback6);
            this.plusButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, modelModelItemOrdersCountStringIntegertoStringPlus);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
    }
    /**
     * Dispatches by the callback id given at construction. Each branch copies mModel and
     * mClickHandler into locals so that a concurrent setter cannot change them between the null
     * check and the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Minus button: both a handler and a model are required, and the model's item is
            // passed on even when it is null.
            case 1: {
                // localize variables for thread safety
                // model
                MenuItemModel model = mModel;
                // clickHandler
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;

                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                modelJavaLangObjectNull = (model) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    if (modelJavaLangObjectNull) {


                        clickHandler.onMinusClick(model.getModelItem());
                    }
                }
                break;
            }
            // Plus button, under the same null checks as the minus branch.
            case 2: {
                // localize variables for thread safety
                // model
                MenuItemModel model = mModel;
                // clickHandler
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;

                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                modelJavaLangObjectNull = (model) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    if (modelJavaLangObjectNull) {


                        clickHandler.onPlusClick(model.getModelItem());
                    }
                }
                break;
            }
            // Tapping the add layout counts as a plus.
            case 3: {
                // localize variables for thread safety
                // model
                MenuItemModel model = mModel;
                // clickHandler
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;

                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                modelJavaLangObjectNull = (model) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    if (modelJavaLangObjectNull) {


                        clickHandler.onPlusClick(model.getModelItem());
                    }
                }
                break;
            }
            // The add icon also counts as a plus, so ids 2, 3 and 4 all call onPlusClick.
            case 4: {
                // localize variables for thread safety
                // model
                MenuItemModel model = mModel;
                // clickHandler
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;

                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                modelJavaLangObjectNull = (model) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    if (modelJavaLangObjectNull) {


                        clickHandler.onPlusClick(model.getModelItem());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
