/*
 * Keeps one gallery ImageView in step with the big image address of the item held by a
 * MenuItemModel. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock, re-reads model.item,
 * moves a listener onto it and hands its bigImgSrc to BindingAdapters.imageUrlWithDinamicHeight.
 * Bit 0x1 stands for the model, 0x2 for model.item and 0x4 for a full invalidation.
 */
package ru.quaretia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quaretia.BR;

public class FragmentGalleryItemsItemBindingImpl extends FragmentGalleryItemsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-work bits. Every later read or write happens inside synchronized(this), so a bit set
     * by a setter on another thread either lands in the snapshot taken by executeBindings or
     * survives its clear.
     */
    private long mDirtyFlags = -1L;

    public FragmentGalleryItemsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root, which is also the ImageView handed to the parent as
        // imagesContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryItemsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the model and 1 for model.item.
        super(bindingComponent, root, 2
            , (ImageView) bindings[0]
            );
        this.imagesContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 alone is enough because every check in
                // executeBindings uses mask 0x7, which covers it.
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
        // Only whole-object notifications (BR._all) are acted on; one reported for a single
        // property returns false and no rebind follows.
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
            mDirtyFlags = 0;
        }
        ru.quaretia.fragments.MenuItemModel model = mModel;
        java.lang.String modelItemBigImgSrc = null;
        ru.quaretia.model.BarMenuItem modelItem = null;

        // Any bit forces a full re-read: dirtyFlags 0x2 gives 0x2 & 0x7 = 2, so a changed item
        // alone reloads the image.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.item
                    modelItem = model.getItem();
                }
                // Runs even when modelItem is null, which removes the listener left on a previous
                // item.
                updateRegistration(1, modelItem);

                if (modelItem != null) {
                    // read model.item.bigImgSrc
                    modelItemBigImgSrc = modelItem.getBigImgSrc();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ru.quaretia.common.BindingAdapters.imageUrlWithDinamicHeight(this.imagesContainer, modelItemBigImgSrc);
        }
    }
}
