/*
 * Binds a section layout to three variables: a BarMenuItem, a ModSection and a Boolean basket
 * flag. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. Only the BarMenuItem is observed, through observable slot 0, so its
 * property changes come back in through onFieldChange. The section title goes to a text view, and
 * all three values go to a shared adapter that fills an inner linear layout.
 */
package ru.quaretia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.BR;
import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.ModSection;
import ru.selvavio.databinding.LayoutModSectionBinding;

public class LayoutModSectionBindingImpl extends LayoutModSectionBinding  {

    /**
     * Both are null because this layout has no included layouts and no views that are mapped only
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public LayoutModSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a three-element array with the tagged views: 0 is
        // the root LinearLayout, 1 the title text view and 2 the inner LinearLayout, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutModSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setItem uses for the BarMenuItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only mark views for mapBindings, so each one is cleared once its view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 item, 0x2 modSection, 0x4 isBasket, 0x8 full refresh. Assigning
                // 0x8 instead of OR-ing it in drops any pending bits, which is enough because
                // every branch of executeBindings also tests 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, even one set by a single setter, means some view is stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable is not in this layout.
        // A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((BarMenuItem) variable);
        }
        else if (BR.modSection == variableId) {
            setModSection((ModSection) variable);
        }
        else if (BR.isBasket == variableId) {
            setIsBasket((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.quaretia.model.BarMenuItem Item) {
        // Registering in slot 0 moves the listener from any previous item to this one, so later
        // property changes of the new item reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setModSection(@Nullable ru.quaretia.model.ModSection ModSection) {
        // There is no registration here, so changes made inside a ModSection are not observed and
        // appear only after this setter or invalidateAll runs again.
        this.mModSection = ModSection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modSection);
        super.requestRebind();
    }
    public void setIsBasket(@Nullable Boolean IsBasket) {
        this.mIsBasket = IsBasket;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isBasket);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ru.quaretia.model.BarMenuItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the item dirty. Any other field id returns false
     * and causes no rebind.
     */
    private boolean onChangeItem(ru.quaretia.model.BarMenuItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during binding
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.quaretia.model.BarMenuItem item = mItem;
        // unboxed isBasket
        boolean isBasket = false;
        java.lang.String modSectionTitle = null;
        ru.quaretia.model.ModSection modSection = mModSection;
        java.lang.Boolean isBasketValue = mIsBasket;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xa is modSection (0x2) or full refresh (0x8). A change to only item or isBasket
                // therefore leaves the title unread and the text view untouched.
                if ((dirtyFlags & 0xaL) != 0) {
                        // read modSection?.title
                        modSectionTitle = (modSection != null) ? modSection.getTitle() : null;
                }

                // safeUnbox turns a null Boolean into false before it reaches the adapter.
                isBasket = ViewDataBinding.safeUnbox(isBasketValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modSectionTitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // This runs for any of the four bits. For example, setIsBasket(true) sets 0x4, which
            // fails the 0xa test but passes 0xf, so only this adapter call is made.
            ru.quaretia.common.BindingAdapters.bindSingleModItemsData(this.mboundView2, modSection, item, isBasket);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
