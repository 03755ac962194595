/*
 * Drives a default modifier row from a DefaultModItemModel: title, price and count come from the
 * model's nested ModItem, and minus and plus clicks go to an OnDefaultModsClickListener. Setters
 * and change callbacks from the observed model (slot 0) and its ModItem (slot 1) OR bits into
 * mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the lock and
 * rewrites only the affected texts. Listeners are attached once on a full bind and read the
 * current model and handler when clicked.
 */
package ru.selvavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutModDefaultItemBindingImpl extends LayoutModDefaultItemBinding implements ru.selvavio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;

    public LayoutModDefaultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers six tagged views: the root at index 0 and the five subclass views at
        // indexes 1 to 5; no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutModDefaultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the model and 1 for its nested ModItem.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.cost.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modCountView.setTag(null);
        this.modMinusBtn.setTag(null);
        this.modPlusBtn.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ru.selvavio.generated.callback.OnClickListener(this, 1);
        mCallback4 = new ru.selvavio.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every refresh test in executeBindings includes it, so
                // all texts and both listeners are rewritten.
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
            setModel((ru.quaretia.model.DefaultModItemModel) variable);
        }
        else if (5 == variableId) {
            setClickHandler((ru.quaretia.model.OnDefaultModsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.quaretia.model.DefaultModItemModel Model) {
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
    public void setClickHandler(@Nullable ru.quaretia.model.OnDefaultModsClickListener ClickHandler) {
        // The handler is not observed and 0x4 is in none of executeBindings' masks, so a new
        // handler changes no view and is read at the next click.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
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
        // Only field id 0, the library's id for a change to every property, marks the model dirty;
        // changes to any single model property are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelModItem(ru.quaretia.model.ModItem ModItem, int fieldId) {
        // A full change of the ModItem marks 0x2; id 6 marks 0x8, which the flag mapping gives as
        // its count, so only the count text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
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
            mDirtyFlags = 0;
        }
        ru.quaretia.model.DefaultModItemModel model = mModel;
        java.lang.CharSequence modelModItemTitle = null;
        ru.quaretia.model.OnDefaultModsClickListener clickHandler = mClickHandler;
        java.lang.CharSequence modelModItemCostWithRub = null;
        ru.quaretia.model.ModItem modelModItem = null;
        int modelModItemCount = 0;
        java.lang.String countToString = null;

        // 0x1b covers model, ModItem, count and full bind; a change of only the click handler
        // (0x4) skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (model != null) {
                    // read model.modItem
                    modelModItem = model.getModItem();
                }
                // Re-registers slot 1 on every pass so observation follows the model's current
                // ModItem; a null item stops observing the previous one.
                updateRegistration(1, modelModItem);
                // Title and price are read only under 0x13, the same mask that guards writing
                // them, so a count-only change leaves them as they are.
                if ((dirtyFlags & 0x13L) != 0) {


                    if (modelModItem != null) {
                        // read model.modItem.title
                        modelModItemTitle = modelModItem.getTitle();
                        // read model.modItem.costWithRub
                        modelModItemCostWithRub = modelModItem.getCostWithRub();
                    }
                }


                // A missing model or ModItem leaves the count at 0, so the count view shows "0".
                if (modelModItem != null) {
                    // read model.modItem.count
                    modelModItemCount = modelModItem.getCount();
                }


                // read Integer.toString(model.modItem.count)
                countToString = java.lang.Integer.toString(modelModItemCount);
        }
        // Both texts may be written as null when the model or its ModItem is null.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, modelModItemCostWithRub);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelModItemTitle);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modCountView, countToString);
        }
        // Listeners are attached only on a full bind, because they look up the model and handler
        // at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.modMinusBtn.setOnClickListener(mCallback4);
            this.modPlusBtn.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the plus button and 2 the minus button. Each case reads the fields again
        // and does nothing while the handler or model is null; the ModItem passed on may still be
        // null.
        switch(sourceId) {
            case 1: {
                ru.quaretia.model.DefaultModItemModel model = mModel;
                ru.quaretia.model.OnDefaultModsClickListener clickHandler = mClickHandler;
                // clickHandler != null && model != null
                boolean ModelClickHandlerModel = false;
                // clickHandler != null
                boolean ModelClickHandlerNull = false;



                ModelClickHandlerNull = (clickHandler) != (null);
                ModelClickHandlerModel = ModelClickHandlerNull && (model) != (null);
                if (ModelClickHandlerModel) {


                    clickHandler.onPlus(model.getModItem());
                }
                break;
            }
            case 2: {
                ru.quaretia.model.DefaultModItemModel model = mModel;
                ru.quaretia.model.OnDefaultModsClickListener clickHandler = mClickHandler;
                // clickHandler != null && model != null
                boolean ModelClickHandlerModel = false;
                // clickHandler != null
                boolean ModelClickHandlerNull = false;



                ModelClickHandlerNull = (clickHandler) != (null);
                ModelClickHandlerModel = ModelClickHandlerNull && (model) != (null);
                if (ModelClickHandlerModel) {


                    clickHandler.onMinus(model.getModItem());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.modItem
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): model.modItem.count
        flag 4 (0x10L): null
    flag mapping end*/
}
