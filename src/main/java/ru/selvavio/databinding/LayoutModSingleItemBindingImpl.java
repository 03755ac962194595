/*
 * Binds one selectable mod item: the radio button shows the mod item's title and its checked
 * state, and the text view shows its cost. The checked state is two-way: a model change sets the
 * button, and a tap on the button writes back through a listener. The binding watches both the
 * model and its nested mod item, so change reports from either mark dirty bits: model 0x1, mod
 * item 0x2, checked 0x4, full refresh 0x8. executeBindings reads and clears those bits and
 * refreshes only what they cover.
 */
package ru.selvavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.model.ModItem;
import ru.quaretia.model.SingleModItemModel;

public class LayoutModSingleItemBindingImpl extends LayoutModSingleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Runs when the button's checked state changes and copies that state into the model's checked
     * property.
     */
    private InverseBindingListener checkandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checked
            //         is model.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = check.isChecked();
            // model
            SingleModItemModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            // With no model set, the new checked state is dropped and nothing is written.
            if (modelJavaLangObjectNull) {




                model.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };

    static {
        sViewsWithIds = null;
    }

    public LayoutModSingleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutModSingleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds the model, 1 holds its mod item.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.check.setTag(null);
        this.cost.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (17 == variableId) {
            setModel((SingleModItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SingleModItemModel Model) {
        // Watches the new model in slot 0; the mod item in slot 1 is re-registered later in
        // executeBindings.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
    private boolean onChangeModel(SingleModItemModel Model, int fieldId) {
        // Field id 0 marks the whole model dirty (0x1), id 4 marks only the checked bit (0x4), and
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelModItem(ModItem ModelModItem, int fieldId) {
        // A change report from the mod item with field id 0 marks the title and cost dirty through
        // bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Flags are cleared under the lock so a change reported mid-bind leaves new bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelModItemTitle = null;
        java.lang.CharSequence costWithRub = null;
        SingleModItemModel model = mModel;
        boolean modelChecked = false;
        ru.quaretia.model.ModItem modelModItem = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is model, mod item or full refresh; any of them re-reads the mod item and its
            // title and cost.
            if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.modItem
                    modelModItem = model.getModItem();
                }
                // Moves the slot-1 listener to the mod item just read, or drops it when the model
                // or mod item is null, so a model that swaps its mod item keeps being tracked.
                updateRegistration(1, modelModItem);


                if (modelModItem != null) {
                    // read model.modItem.title
                    modelModItemTitle = modelModItem.getTitle();
                    // read model.modItem.costWithRub
                    costWithRub = modelModItem.getCostWithRub();
                }
            }
            // 0xd is model, checked or full refresh; a null model leaves modelChecked false.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.checked
                    modelChecked = model.getChecked();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: the model reports field 4, flags are 0x4, and 0x4 & 0xd is nonzero, so the
            // button state is set. 0x4 & 0xb is 0, so the texts below are skipped.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, modelChecked);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The title is the radio button's own label; there is no separate title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.check, modelModItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, costWithRub);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the full-refresh bit wires the listener, so it is attached at construction and
            // again after any later invalidateAll, not on each model change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.check, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkandroidCheckedAttrChanged);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
