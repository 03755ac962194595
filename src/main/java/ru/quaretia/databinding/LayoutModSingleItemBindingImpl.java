/*
 * Keeps a radio-button row in two-way sync with a SingleModItemModel. The model sits in observable
 * slot 0 and its current ModItem in slot 1. Their property changes arrive through onFieldChange
 * and set dirty bits, and executeBindings then reads the title, the cost and the checked state and
 * writes only the views whose bits are set. In the other direction, an inverse listener copies the
 * radio button's checked state back into the model; it is attached only on a full refresh.
 */
package ru.quaretia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.BR;
import ru.quaretia.model.ModItem;
import ru.quaretia.model.SingleModItemModel;

public class LayoutModSingleItemBindingImpl extends LayoutModSingleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse binding of model.checked
    private InverseBindingListener checkandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The listener reads the button's current state and writes it into model.checked only
            // when a model is set. With no model, the user's toggle stays on the view alone.
            boolean modelChecked = check.isChecked();
            ru.quaretia.model.SingleModItemModel model = mModel;

            if ((model) != (null)) {
                model.setChecked(modelChecked);
            }
        }
    };

    public LayoutModSingleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutModSingleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots are reserved, one for the model and one for model.modItem. bindings[1] is the
        // radio button, bindings[2] the cost text and bindings[0] the root ConstraintLayout.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.check.setTag(null);
        this.cost.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 model, 0x2 model.modItem, 0x4 model.checked, 0x8 full refresh. The
                // full-refresh bit is also the one that attaches the inverse listener.
                mDirtyFlags = 0x8L;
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
            setModel((SingleModItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SingleModItemModel Model) {
        // Slot 0 follows the new model. Its ModItem is moved into slot 1 later in executeBindings,
        // because 0x1 falls inside the 0xb test.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SingleModItemModel) object, fieldId);
            case 1 :
                return onChangeModelModItem((ModItem) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks the whole model dirty. BR.checked sets only 0x4, so a checked change rewrites
     * just the radio state and leaves the texts alone.
     */
    private boolean onChangeModel(SingleModItemModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole-object change of the ModItem sets 0x2, which refreshes both the title and the cost
     * text.
     */
    private boolean onChangeModelModItem(ModItem ModItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelChecked = false;
        // model.modItem
        ru.quaretia.model.ModItem modelModItem = null;
        ru.quaretia.model.SingleModItemModel model = mModel;
        java.lang.CharSequence modelModItemCostWithRub = null;
        // model.modItem.title
        java.lang.String modelModItemTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is model, modItem or full refresh, which are the inputs of the two texts.
                if ((dirtyFlags & 0xbL) != 0) {

                        // read model.modItem
                        modelModItem = (model != null) ? model.getModItem() : null;
                        // Re-registering slot 1 here makes the listener follow whatever ModItem
                        // the model holds now, not the one seen at the first bind.
                        updateRegistration(1, modelModItem);

                        if (modelModItem != null) {
                                modelModItemTitle = modelModItem.getTitle();
                                modelModItemCostWithRub = modelModItem.getCostWithRub();
                        }
            }

                // 0xd is model, checked or full refresh. With no model, the button is set
                // unchecked.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read model.checked
                        modelChecked = (model != null) ? model.getChecked() : false;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, modelChecked);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The ModItem title becomes the radio button's own label. A null model or ModItem sets
            // both texts to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.check, modelModItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, modelModItemCostWithRub);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full refresh, so it happens once after construction and again
            // after each invalidateAll. No plain OnCheckedChangeListener is passed, only the
            // inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.check, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
