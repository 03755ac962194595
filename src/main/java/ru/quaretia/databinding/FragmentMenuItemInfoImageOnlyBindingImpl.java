/*
 * Shows the big image of the menu item held by a MenuItemModel in one ImageView inside a
 * swipe-to-refresh layout. setModel, or a whole-object change notice, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads model.item.bigImgSrc and passes it to BindingAdapters.loadImage. Two observed slots are
 * kept: slot 0 watches the model itself, and slot 1 watches whatever item the model held at the
 * last rebind, so replacing the item moves the second observer.
 */
package ru.quaretia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.BR;

public class FragmentMenuItemInfoImageOnlyBindingImpl extends FragmentMenuItemInfoImageOnlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentMenuItemInfoImageOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array from the inflated tree: index 0 is the root
        // SwipeRefreshLayout and index 1 is the image view, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMenuItemInfoImageOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.ivPhoto.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        // A full invalidation here makes the first executeBindings call loadImage even before any
        // model is set; with no model the adapter receives a null source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x4 alone lies inside the 0x7 mask that
                // executeBindings tests, so it forces every value to be reread.
                mDirtyFlags = 0x4L;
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
            setModel((ru.quaretia.fragments.MenuItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.quaretia.fragments.MenuItemModel Model) {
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
                return onChangeModel((ru.quaretia.fragments.MenuItemModel) object, fieldId);
            case 1 :
                return onChangeModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ru.quaretia.fragments.MenuItemModel Model, int fieldId) {
        // Only the whole-object notice marks the model dirty; a change reported for a single
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItem(ru.quaretia.model.BarMenuItem ModelItem, int fieldId) {
        if (fieldId == BR._all) {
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
            // Clearing inside the lock means a change that arrives during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ru.quaretia.fragments.MenuItemModel Model = mModel;
        java.lang.String imgApiModelItemGetBigImgSrc = null;
        ru.quaretia.model.BarMenuItem ModelItem = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.item
                    ModelItem = Model.getItem();
                }
                // Re-registering moves slot 1 onto the current item, or onto null when the model
                // or its item is absent, so later notices come from the object actually shown.
                updateRegistration(1, ModelItem);


                if (ModelItem != null) {
                    // read Model.item.bigImgSrc
                    imgApiModelItemGetBigImgSrc = ModelItem.getBigImgSrc();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ru.quaretia.common.BindingAdapters.loadImage(this.ivPhoto, imgApiModelItemGetBigImgSrc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.item
        flag 2 (0x4L): null
    flag mapping end*/
}
