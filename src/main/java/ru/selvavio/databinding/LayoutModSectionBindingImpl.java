/*
 * Binds a mod-section row: a title text view plus an inner linear layout that a project binding
 * adapter fills from the section, the current bar menu item and a basket flag. Each setter stores
 * its value, sets its own dirty bit (item 0x1, section 0x2, basket 0x4) and requests a rebind.
 * executeBindings later reads and clears the bits and refreshes only the views those bits affect.
 * Only the item is watched for changes from inside the object; the section and basket flag are
 * picked up only when their setters run.
 */
package ru.selvavio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.ModSection;

public class LayoutModSectionBindingImpl extends LayoutModSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public LayoutModSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views of the layout into an array indexed by position,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutModSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used by setItem for the item; the other two variables are
        // plain fields with no listener.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer leaves every bit set, but this call replaces that with just 0x8,
        // so the first executeBindings still runs every branch, since 0x8 is in both masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; both masks in executeBindings, 0xa and 0xf, contain
                // it, so every view is rebound.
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
        // Ids are the same ones the setters pass to notifyPropertyChanged; an unknown id returns
        // false and changes nothing, while a value of the wrong type fails the cast.
        if (14 == variableId) {
            setItem((BarMenuItem) variable);
        }
        else if (16 == variableId) {
            setModSection((ModSection) variable);
        }
        else if (13 == variableId) {
            setIsBasket((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BarMenuItem Item) {
        // Moves the slot-0 change listener onto the new item (or drops it for null), so later
        // change reports from the item reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setModSection(@Nullable ModSection ModSection) {
        this.mModSection = ModSection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsBasket(@Nullable Boolean IsBasket) {
        this.mIsBasket = IsBasket;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BarMenuItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(BarMenuItem Item, int fieldId) {
        // Only field id 0 marks the item dirty; any other id is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setter running during binding sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BarMenuItem item = mItem;
        java.lang.String modSectionTitle = null;
        ModSection modSection = mModSection;
        java.lang.Boolean isBasket = mIsBasket;
        boolean isBasketSafeUnbox = false;

        // 0xa is section (0x2) or full refresh (0x8). Example: after only setIsBasket, flags are
        // 0x4, and 0x4 & 0xa is 0, so the title is neither re-read nor re-set. A null section
        // gives a null title.
        if ((dirtyFlags & 0xaL) != 0) {

                if (modSection != null) {
                    // read modSection.title
                    modSectionTitle = modSection.getTitle();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // read safeUnbox(isBasket)
            isBasketSafeUnbox = ViewDataBinding.safeUnbox(isBasket);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modSectionTitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Every dirty bit reaches this call, so a change to any one of item, section or basket
            // flag refills the inner layout with all three current values.
            ru.quaretia.common.BindingAdapters.bindSingleModItemsData(this.mboundView2, modSection, item, isBasketSafeUnbox);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
