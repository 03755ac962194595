/*
 * Drives the menu item buttons layout from an AppMenuItemModel and an OrderItemClickHandler.
 * Setters and change callbacks from the observed model (slot 0) and its nested menu item (slot 1)
 * OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and refreshes only the views whose inputs changed: price text, count text, and
 * which of two view groups is visible depending on the order count. Clicks on the minus, plus and
 * controls views come back through _internalCallbackOnClick, which reads the current model and
 * handler at click time.
 */
package ru.selvavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;

public class LayoutMenuItemButtonsBindingImpl extends LayoutMenuItemButtonsBinding implements ru.selvavio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // add_button_icon has an id but no binding tag, so mapBindings finds it by id and puts it
        // at index 7; the other seven views fill indexes 0 to 6 by tag.
        sViewsWithIds.put(R.id.add_button_icon, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group ordersGroup;
    @NonNull
    private final android.widget.LinearLayout controlsLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener forwards clicks to _internalCallbackOnClick with its own source id: mCallback1
     * uses id 1, mCallback2 id 2 and mCallback3 id 3.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public LayoutMenuItemButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMenuItemButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the model and 1 for its nested menu item, both filled through
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        // Clearing each tag removes the binding marker mapBindings used to locate that view.
        this.addButton.setTag(null);
        this.count.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ordersGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        this.ordersGroup.setTag(null);
        this.controlsLayout = (android.widget.LinearLayout) bindings[5];
        this.controlsLayout.setTag(null);
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        // Links the root view to this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new ru.selvavio.generated.callback.OnClickListener(this, 3);
        mCallback2 = new ru.selvavio.generated.callback.OnClickListener(this, 2);
        mCallback1 = new ru.selvavio.generated.callback.OnClickListener(this, 1);
        // Starts with a full bind so the views show current data and the click listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every refresh test in executeBindings includes it, so
                // all texts, visibilities and listeners are rewritten.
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
        // 17: model, 5: clickHandler
        if (17 == variableId) {
            // Ids 17 and 5 are cast to the expected type, which throws if the object is of another
            // type; any other id returns false and changes nothing.
            setModel((ru.selvavio.menu.AppMenuItemModel) variable);
        }
        else if (5 == variableId) {
            setClickHandler((ru.quaretia.fragments.orders.OrderItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.selvavio.menu.AppMenuItemModel Model) {
        // Moves observation in slot 0 to the new model; passing null drops the listener on the old
        // one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ru.quaretia.fragments.orders.OrderItemClickHandler ClickHandler) {
        // The handler is not observed, and bit 0x4 is in none of executeBindings' masks, so a new
        // handler changes no view and is simply read at the next click.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the observed slot that fired: 0 is the model, 1 the nested item
        // registered in executeBindings. Returning true makes the base class schedule a rebind;
        // false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ru.selvavio.menu.AppMenuItemModel) object, fieldId);
            case 1 :
                return onChangeModelModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ru.selvavio.menu.AppMenuItemModel Model, int fieldId) {
        // Field id 0 is the library's id for a change to every property, so the whole model is
        // marked (0x1); id 18 marks only the nested item bit (0x2). Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelModelItem(ru.quaretia.model.BarMenuItem ModelItem, int fieldId) {
        // A full change of the nested item marks 0x2; id 22 marks 0x8, which lies in mask 0x1b but
        // not 0x13, so it refreshes the count text and visibilities without re-reading the price.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits inside the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ru.selvavio.menu.AppMenuItemModel model = mModel;
        int modelModelItemOrdersCount = 0;
        ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
        ru.quaretia.model.BarMenuItem modelModelItem = null;
        java.lang.String modelModelItemOrdersCountCountJavaLangString = null;
        java.lang.CharSequence modelModelItemCostWithRub = null;
        int modelModelItemOrdersCountInt01Int0 = 0;
        int modelModelItemOrdersCountInt01Int4Int0 = 0;
        boolean androidDatabindingBoolojbModelModelItemOrdersCountInt11 = false;
        java.lang.String countToString = null;
        boolean androidDatabindingBooljavaLangIntegerModelModelItemOrdersCountInt0 = false;

        // 0x1b covers model, nested item, ordersCount and full bind; a change of the click handler
        // alone (0x4) skips all of this.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (model != null) {
                    // read model.modelItem
                    modelModelItem = model.getModelItem();
                }
                // Re-registers slot 1 on every pass so observation follows whatever item the model
                // holds now; when that item is null, the old one stops being observed.
                updateRegistration(1, modelModelItem);


                // read model.modelItem.ordersCount
                modelModelItemOrdersCount = (modelModelItem != null) ? modelModelItem.getOrdersCount() : 0;


                // read (model.modelItem.ordersCount) > (0)
                androidDatabindingBoolojbModelModelItemOrdersCountInt11 = (modelModelItemOrdersCount) > (0);
                // read (model.modelItem.ordersCount) == (0)
                androidDatabindingBooljavaLangIntegerModelModelItemOrdersCountInt0 = (modelModelItemOrdersCount) == (0);
                // read Integer.toString(model.modelItem.ordersCount)
                countToString = java.lang.Integer.toString(modelModelItemOrdersCount);
            // These bits record on the local copy of the flags which branch each ordersCount test
            // took, following the flag mapping.
            if((dirtyFlags & 0x1bL) != 0) {
                if(androidDatabindingBoolojbModelModelItemOrdersCountInt11) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1bL) != 0) {
                if(androidDatabindingBooljavaLangIntegerModelModelItemOrdersCountInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (model.modelItem.ordersCount) > (0) ? View.VISIBLE : View.GONE
                modelModelItemOrdersCountInt01Int4Int0 = ((androidDatabindingBoolojbModelModelItemOrdersCountInt11) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (model.modelItem.ordersCount) == (0) ? View.VISIBLE : View.INVISIBLE
                modelModelItemOrdersCountInt01Int0 = ((androidDatabindingBooljavaLangIntegerModelModelItemOrdersCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read Integer.toString(model.modelItem.ordersCount) + " шт."
                modelModelItemOrdersCountCountJavaLangString = ((countToString)) + (" шт.");
                // The price is read under the same 0x13 mask that guards writing it, so a
                // count-only change never overwrites the price with null.
                if ((dirtyFlags & 0x13L) != 0) {

                    if (modelModelItem != null) {
                        // read model.modelItem.costWithRub
                        modelModelItemCostWithRub = modelModelItem.getCostWithRub();
                    }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, modelModelItemCostWithRub);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // With ordersCount 3 the count shows "3 шт.", ordersGroup is VISIBLE and
            // controlsLayout INVISIBLE; with 0 it shows "0 шт.", ordersGroup is GONE and
            // controlsLayout VISIBLE. A negative count passes neither test, so ordersGroup is GONE
            // and controlsLayout INVISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, modelModelItemOrdersCountCountJavaLangString);
            this.ordersGroup.setVisibility(modelModelItemOrdersCountInt01Int4Int0);
            this.controlsLayout.setVisibility(modelModelItemOrdersCountInt01Int0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full bind, because they read the model and handler
            // when clicked rather than capturing them here.
            this.controlsLayout.setOnClickListener(mCallback3);
            this.minusButton.setOnClickListener(mCallback1);
            this.plusButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 is the minus button, 2 the plus
        // button, 3 the controls layout. Each case reads the fields again and does nothing while
        // the handler or model is null; the item passed on can still be null if the model holds
        // none.
        switch(sourceId) {
            case 1: {
                ru.selvavio.menu.AppMenuItemModel model = mModel;
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
                // clickHandler != null && model != null
                boolean ModelClickHandlerModel = false;
                // clickHandler != null
                boolean ModelClickHandlerNull = false;



                ModelClickHandlerNull = (clickHandler) != (null);
                ModelClickHandlerModel = ModelClickHandlerNull && (model) != (null);
                if (ModelClickHandlerModel) {


                    clickHandler.onMinusClick(model.getModelItem());
                }
                break;
            }
            case 2: {
                ru.selvavio.menu.AppMenuItemModel model = mModel;
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
                // clickHandler != null && model != null
                boolean ModelClickHandlerModel = false;
                // clickHandler != null
                boolean ModelClickHandlerNull = false;



                ModelClickHandlerNull = (clickHandler) != (null);
                ModelClickHandlerModel = ModelClickHandlerNull && (model) != (null);
                if (ModelClickHandlerModel) {


                    clickHandler.onPlusClick(model.getModelItem());
                }
                break;
            }
            // Clicking the controls layout, which is visible only when the order count is zero,
            // calls onPlusClick just as the plus button does.
            case 3: {
                ru.selvavio.menu.AppMenuItemModel model = mModel;
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
                // clickHandler != null && model != null
                boolean ModelClickHandlerModel = false;
                // clickHandler != null
                boolean ModelClickHandlerNull = false;



                ModelClickHandlerNull = (clickHandler) != (null);
                ModelClickHandlerModel = ModelClickHandlerNull && (model) != (null);
                if (ModelClickHandlerModel) {


                    clickHandler.onPlusClick(model.getModelItem());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.modelItem
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): model.modelItem.ordersCount
        flag 4 (0x10L): null
        flag 5 (0x20L): (model.modelItem.ordersCount) > (0) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (model.modelItem.ordersCount) > (0) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (model.modelItem.ordersCount) == (0) ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): (model.modelItem.ordersCount) == (0) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
