/*
 * Concrete binding for activity_address that keeps an Address and the screen in sync in both
 * directions. executeBindings reads street, house, apartment, entrance and floor from mItem. It
 * pushes them into the street AutoCompleteTextView and four included item layouts, while inverse
 * listeners copy edits back through the Address setters. setItem sets bit 0x1 of mDirtyFlags, and
 * invalidateAll resets the flags to 0x2, which also reinstalls the titles and listeners. Changes
 * are only requested through requestRebind and applied later in executeBindings, which takes and
 * clears the flags under the same lock that sets them.
 */
package ru.selvavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ActivityAddressBindingImpl extends ActivityAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, matching the count given to mapBindings. Each setIncludes call names a
        // container slot (2 to 5) and the slot (7 to 10) where its included layout's binding is
        // placed; for example, the house field is a layout_address_item inside slot 2, and its
        // binding ends up in bindings[7] as mboundView21.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"layout_address_item"},
            new int[] {7},
            new int[] {ru.selvavio.R.layout.layout_address_item});
        sIncludes.setIncludes(3, 
            new String[] {"layout_address_number_item"},
            new int[] {8},
            new int[] {ru.selvavio.R.layout.layout_address_number_item});
        sIncludes.setIncludes(4, 
            new String[] {"layout_address_item"},
            new int[] {9},
            new int[] {ru.selvavio.R.layout.layout_address_item});
        sIncludes.setIncludes(5, 
            new String[] {"layout_address_number_item"},
            new int[] {10},
            new int[] {ru.selvavio.R.layout.layout_address_number_item});
        // Views with no binding expression are found by id at these slots. The bound views in
        // slots 0 to 5 are found through their layout tags instead, which the constructor then
        // clears with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.selvavio.R.id.app_toolbar, 6);
        sViewsWithIds.put(ru.selvavio.R.id.toolbar_shadow, 11);
        sViewsWithIds.put(ru.selvavio.R.id.name_ImageView, 12);
        sViewsWithIds.put(ru.selvavio.R.id.label_textView, 13);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.done_button, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 to mboundView5 are the LinearLayout containers. mboundView21, 31, 41 and 51 are
     * the included bindings for house, apartment, entrance and floor, as the inverse listeners and
     * setTitle calls show.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final ru.selvavio.databinding.LayoutAddressItemBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final ru.selvavio.databinding.LayoutAddressNumberItemBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final ru.selvavio.databinding.LayoutAddressItemBinding mboundView41;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final ru.selvavio.databinding.LayoutAddressNumberItemBinding mboundView51;
    // listeners
    private InverseBindingListener mOldBoundView21Listener;
    /**
     * These old-listener fields remember the inverse listener last given to each include, so
     * setBindingInverseListener can replace it with the new one; executeBindings updates them
     * after installing.
     */
    private InverseBindingListener mOldBoundView31Listener;
    private InverseBindingListener mOldBoundView41Listener;
    private InverseBindingListener mOldBoundView51Listener;
    /**
     * Called when the house include reports a changed value: copies mboundView21.getValue() into
     * item.setHouse. While mItem is null the edit is not stored anywhere.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView21value = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(32) {
        @Override
        public void onChange() {
            // Inverse of item.house
            //         is item.setHouse((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView21.getValue();
            // item.setHouse(callbackArg_0)
            boolean itemJavaLangObjectNull = false;
            // item
            ru.selvavio.api.model.Address item = mItem;
            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setHouse(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the apartment include, writing mboundView31's value through
     * item.setApartment.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView31value = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(32) {
        @Override
        public void onChange() {
            // Inverse of item.apartment
            //         is item.setApartment((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView31.getValue();
            // item.setApartment(callbackArg_0)
            boolean itemJavaLangObjectNull = false;
            // item
            ru.selvavio.api.model.Address item = mItem;
            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setApartment(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the entrance include, writing mboundView41's value through
     * item.setEntrance.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView41value = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(32) {
        @Override
        public void onChange() {
            // Inverse of item.entrance
            //         is item.setEntrance((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView41.getValue();
            // item.setEntrance(callbackArg_0)
            boolean itemJavaLangObjectNull = false;
            // item
            ru.selvavio.api.model.Address item = mItem;
            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setEntrance(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the floor include, writing mboundView51's value through item.setFloor.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView51value = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(32) {
        @Override
        public void onChange() {
            // Inverse of item.floor
            //         is item.setFloor((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView51.getValue();
            // item.setFloor(callbackArg_0)
            boolean itemJavaLangObjectNull = false;
            // item
            ru.selvavio.api.model.Address item = mItem;
            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setFloor(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Inverse binding for the street field itself: reads the current text with getTextString and
     * writes it to item.setStreet. The text watcher installed in executeBindings calls it whenever
     * the text changes.
     */
    private InverseBindingListener streetViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.street
            //         is item.setStreet((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetView);
            // item.setStreet(callbackArg_0)
            boolean itemJavaLangObjectNull = false;
            // item
            ru.selvavio.api.model.Address item = mItem;
            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setStreet(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 15-slot array with views and
        // included bindings, using sIncludes and sViewsWithIds; the private constructor then takes
        // each piece from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this binding registers no observable fields; slot 1 is the
        // street AutoCompleteTextView and slot 6 is the toolbar.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.view.View) bindings[11]
            );
        // All bits set means hasPendingBindings reports true until invalidateAll below narrows the
        // flags to 0x2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ru.selvavio.databinding.LayoutAddressItemBinding) bindings[7];
        // Links the include to this binding, so a rebind requested by the include is handled
        // through this one.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (ru.selvavio.databinding.LayoutAddressNumberItemBinding) bindings[8];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (ru.selvavio.databinding.LayoutAddressItemBinding) bindings[9];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (ru.selvavio.databinding.LayoutAddressNumberItemBinding) bindings[10];
        setContainedBinding(this.mboundView51);
        this.streetView.setTag(null);
        // Tags the root with this binding, so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first executeBindings, which installs titles and listeners and writes the
        // item values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than ORing it. executeBindings' 0x3 mask still reloads the item
        // values, and its 0x2 checks reinstall the titles and listeners. Each include is
        // invalidated too, so its own views are rewritten.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then each of the four includes;
        // any pending change in one of them makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted and passed to setItem; any other id returns false. A
        // non-Address value for id 14 throws ClassCastException at the cast.
        if (14 == variableId) {
            setItem((ru.selvavio.api.model.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.selvavio.api.model.Address Item) {
        // Stores the Address, marks bit 0x1, notifies property 14 and schedules a rebind. The
        // Address itself is not observed here, so later changes made through its setters elsewhere
        // are not shown until setItem or invalidateAll runs again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each include, so all five bindings use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock; a change that arrives
        // while views are being written sets new bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEntrance = null;
        java.lang.String itemApartment = null;
        java.lang.String itemStreet = null;
        ru.selvavio.api.model.Address item = mItem;
        java.lang.String itemHouse = null;
        java.lang.String itemFloor = null;

        // Mask 0x3 covers both setItem (0x1) and invalidateAll (0x2). After setItem alone,
        // dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the values are reloaded but titles and
        // listeners are left in place.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null, all five values stay null, and null is what gets pushed
                // to each view below.
                if (item != null) {
                    // read item.entrance
                    itemEntrance = item.getEntrance();
                    // read item.apartment
                    itemApartment = item.getApartment();
                    // read item.street
                    itemStreet = item.getStreet();
                    // read item.house
                    itemHouse = item.getHouse();
                    // read item.floor
                    itemFloor = item.getFloor();
                }
        }
        // Runs only after invalidateAll: fixed titles and inverse listeners for the includes are
        // installed there, not on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView21.setTitle("*Дом");
            setBindingInverseListener(this.mboundView21, this.mOldBoundView21Listener, mboundView21value);
            this.mboundView31.setTitle("Квартира");
            setBindingInverseListener(this.mboundView31, this.mOldBoundView31Listener, mboundView31value);
            this.mboundView41.setTitle("Подъезд");
            setBindingInverseListener(this.mboundView41, this.mOldBoundView41Listener, mboundView41value);
            this.mboundView51.setTitle("Этаж");
            setBindingInverseListener(this.mboundView51, this.mOldBoundView51Listener, mboundView51value);
            // Installs a text watcher on the street field whose only callback is the street
            // inverse listener, so each text change reaches item.setStreet.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetViewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView21.setValue(itemHouse);
            this.mboundView31.setValue(itemApartment);
            this.mboundView41.setValue(itemEntrance);
            this.mboundView51.setValue(itemFloor);
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which keeps the cursor in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetView, itemStreet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Records the listeners just installed, so the next invalidateAll passes them as
                // the old ones to setBindingInverseListener.
                this.mOldBoundView21Listener = mboundView21value;
                this.mOldBoundView31Listener = mboundView31value;
                this.mOldBoundView41Listener = mboundView41value;
                this.mOldBoundView51Listener = mboundView51value;
        }
        // Applies each include's pending bindings now, so the titles and values set above reach
        // their views in this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView51);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
