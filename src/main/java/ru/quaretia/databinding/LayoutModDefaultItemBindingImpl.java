/*
 * Binds one modifier row: title and cost come from model.modItem, its count is shown as text, and
 * minus and plus taps are forwarded with that ModItem to an OnDefaultModsClickListener. Setters
 * and observed changes set bits in mDirtyFlags and request a rebind, and executeBindings clears
 * the bits and redraws only the views they cover. The model sits in observation slot 0 and its
 * modItem in slot 1, so a whole-item or count change on the ModItem reaches onFieldChange.
 * Listeners are attached on a full refresh and read the model and handler at tap time.
 */
package ru.quaretia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quaretia.BR;

public class LayoutModDefaultItemBindingImpl extends LayoutModDefaultItemBinding implements ru.quaretia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view carries a binding tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutModDefaultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views with the root at 0; the casts in the private constructor assume title at 1,
        // minus at 2, count at 3, plus at 4 and cost at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutModDefaultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observation slots: 0 for the model and 1 for its modItem.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.cost.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modCountView.setTag(null);
        this.modMinusBtn.setTag(null);
        this.modPlusBtn.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.quaretia.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ru.quaretia.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both the 0x13 and 0x1b masks and in the listener check, so this bit
                // alone redraws all text and reattaches both listeners.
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
            setModel((ru.quaretia.model.DefaultModItemModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((ru.quaretia.model.OnDefaultModsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.quaretia.model.DefaultModItemModel Model) {
        // Observes the new model in slot 0; null drops the observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ru.quaretia.model.OnDefaultModsClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so no view changes; taps still use the new
            // handler because they read mClickHandler when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ru.quaretia.model.DefaultModItemModel) object, fieldId);
            case 1 :
                return onChangeModelModItem((ru.quaretia.model.ModItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ru.quaretia.model.DefaultModItemModel Model, int fieldId) {
        // Only whole-model notifications trigger a redraw; property-specific ones are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelModItem(ru.quaretia.model.ModItem ModelModItem, int fieldId) {
        // A whole-item change (0x2) redraws title, cost and count. A count change (0x8) lies
        // outside 0x13, so only modCountView is redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.count) {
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
            // Clearing under the lock lets a change during binding raise a new bit and a further
            // pass.
            mDirtyFlags = 0;
        }
        ru.quaretia.model.DefaultModItemModel model = mModel;
        int modelModItemCount = 0;
        java.lang.String javaLangIntegerToStringModelModItemCount = null;
        ru.quaretia.model.ModItem modelModItem = null;
        java.lang.CharSequence modelModItemTitle = null;
        java.lang.CharSequence modelModItemCostWithRub = null;
        ru.quaretia.model.OnDefaultModsClickListener clickHandler = mClickHandler;

        // Example: a count change alone gives dirtyFlags 0x8. Because 0x8 & 0x1b is 8, the count
        // is reread and shown, but 0x8 & 0x13 is 0, so title and cost are skipped.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (model != null) {
                    // read model.modItem
                    modelModItem = model.getModItem();
                }

                // Slot 1 follows the modItem the model holds now; a null modItem drops the
                // observation.
                updateRegistration(1, modelModItem);

            // Title and cost are read under the same 0x13 mask that guards their setters below, so
            // an unread null is never written to a view.
            if ((dirtyFlags & 0x13L) != 0) {
                if (modelModItem != null) {
                    // read model.modItem.title
                    modelModItemTitle = modelModItem.getTitle();
                    // read model.modItem.costWithRub
                    modelModItemCostWithRub = modelModItem.getCostWithRub();
                }
            }

                // With no model or no modItem the count stays 0 and the view shows 0, while title
                // and cost get null text.
                if (modelModItem != null) {
                    // read model.modItem.count
                    modelModItemCount = modelModItem.getCount();
                }

                // read Integer.toString(model.modItem.count)
                javaLangIntegerToStringModelModItemCount = java.lang.Integer.toString(modelModItemCount);
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, modelModItemCostWithRub);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelModItemTitle);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modCountView, javaLangIntegerToStringModelModItemCount);
        }
        // Attached only on a full refresh; ordinary updates leave the listeners in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.modMinusBtn.setOnClickListener(mCallback1);
            this.modPlusBtn.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Copies mModel and mClickHandler into locals once, then does nothing unless both are
     * non-null; the ModItem passed on may still be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the minus button and calls onMinus.
            case 1: {
                // localize variables for thread safety
                // model.modItem
                ru.quaretia.model.ModItem modelModItem = null;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ru.quaretia.model.DefaultModItemModel model = mModel;
                // clickHandler
                ru.quaretia.model.OnDefaultModsClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {

                        modelModItem = model.getModItem();

                        clickHandler.onMinus(modelModItem);
                    }
                }
                break;
            }
            // Id 2 is the plus button and calls onPlus.
            case 2: {
                // localize variables for thread safety
                // model
                ru.quaretia.model.DefaultModItemModel model = mModel;
                // model.modItem
                ru.quaretia.model.ModItem modelModItem = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // clickHandler
                ru.quaretia.model.OnDefaultModsClickListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {

                        modelModItem = model.getModItem();

                        clickHandler.onPlus(modelModItem);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
