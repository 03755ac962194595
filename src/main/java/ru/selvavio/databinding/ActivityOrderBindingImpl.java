/*
 * Keeps an order form's views in step with one OrderInfo item, in both directions. setItem and the
 * item's own property changes set bits in mDirtyFlags under the object's lock. executeBindings
 * then takes and clears those bits, re-reads only the item properties whose bits are set, and
 * pushes them into text fields, switches and visibility. The inverse listeners run the other way:
 * they copy what the user types or checks back into the item through its setters. Only passes
 * started by invalidateAll attach those listeners, and the item's pickup value decides whether the
 * pickup views or the address views are shown.
 */
package ru.selvavio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.selvavio.R;
import ru.selvavio.api.model.Address;
import ru.selvavio.menu.OrderInfo;

public class ActivityOrderBindingImpl extends ActivityOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slot in the bindings array,
     * slots 15 to 47. Slots 0 to 14 hold the views the constructor later clears tags on. The
     * highest slot is 47, which is why the public constructor asks mapBindings for 48 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 15);
        sViewsWithIds.put(R.id.toolbar_shadow, 16);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.swipe_refresh, 17);
        sViewsWithIds.put(R.id.name_ImageView, 18);
        sViewsWithIds.put(R.id.name_TextView, 19);
        sViewsWithIds.put(R.id.phone_ImageView, 20);
        sViewsWithIds.put(R.id.phone_TextView, 21);
        sViewsWithIds.put(R.id.email_TextView, 22);
        sViewsWithIds.put(R.id.email_ImageView, 23);
        sViewsWithIds.put(R.id.pickup_ImageView, 24);
        sViewsWithIds.put(R.id.pickup_TextView, 25);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.points_spinner, 26);
        sViewsWithIds.put(R.id.address_ImageView, 27);
        sViewsWithIds.put(R.id.address_group, 28);
        sViewsWithIds.put(R.id.date_TextView, 29);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.date_view, 30);
        sViewsWithIds.put(R.id.time_TextView, 31);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.time_view, 32);
        sViewsWithIds.put(R.id.date_group_barrier, 33);
        sViewsWithIds.put(R.id.payment_type_group, 34);
        sViewsWithIds.put(R.id.payment_TextView, 35);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.payment_radioGroup, 36);
        sViewsWithIds.put(R.id.payment_types_progress, 37);
        sViewsWithIds.put(R.id.coupon_ImageView, 38);
        sViewsWithIds.put(R.id.coupon_TextView, 39);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.coupon_text, 40);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.coupon_button, 41);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.coupon_description, 42);
        sViewsWithIds.put(R.id.comment_ImageView, 43);
        sViewsWithIds.put(R.id.comment_TextView, 44);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.do_order_view, 45);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.do_order_line1, 46);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.do_order_line2, 47);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Group shown when the item's pickup flag is true and hidden otherwise, set in the visibility
     * block of executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    /**
     * Group with the opposite rule to mboundView5: hidden when pickup is true and shown when it is
     * false.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    // Inverse Binding Event Handlers

    private InverseBindingListener commentEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the comment field's text changes and writes the new text into the item. The
        // listener is attached only in a pass where bit 0x100 is set.
        @Override
        public void onChange() {
            // Inverse of item.comment
            //         is item.setComment((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(commentEditText);
            // localize variables for thread safety
            // item
            OrderInfo item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            // mItem is read once into a local, so the null check and the setter call see the same
            // object even if setItem swaps the item in between. When there is no item, the typed
            // text is not stored anywhere.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setComment(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the comment listener: the email field's text goes into item.setEmail, or
        // is dropped when no item is bound.
        @Override
        public void onChange() {
            // Inverse of item.email
            //         is item.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // item
            OrderInfo item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener exactlyInTimeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Uses the switch's checked state rather than text. The new boolean goes to
        // item.setExactlyInTime when an item is bound.
        @Override
        public void onChange() {
            // Inverse of item.exactlyInTime
            //         is item.setExactlyInTime((boolean) callbackArg_0)
            boolean callbackArg_0 = exactlyInTime.isChecked();
            // localize variables for thread safety
            // item
            OrderInfo item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setExactlyInTime(((boolean) callbackArg_0));
            }
        }
    };
    private InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the name field's text into item.setName, using the same local-copy null check as
        // the other listeners.
        @Override
        public void onChange() {
            // Inverse of item.name
            //         is item.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            // item
            OrderInfo item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the phone field's text into item.setPhone. With no item bound, the edit is kept
        // only in the view.
        @Override
        public void onChange() {
            // Inverse of item.phone
            //         is item.setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            OrderInfo item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener pickupCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies the pickup checkbox state into item.setPickup. If the item then reports a field
        // change that maps to bit 0x2, the next pass redoes the pickup-driven visibility.
        @Override
        public void onChange() {
            // Inverse of item.pickup
            //         is item.setPickup((boolean) callbackArg_0)
            boolean callbackArg_0 = pickupCheckBox.isChecked();
            // localize variables for thread safety
            // item
            OrderInfo item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setPickup(((boolean) callbackArg_0));
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 48-slot array. The private constructor then
     * casts each slot to its view type for the parent class.
     */
    public ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Its only slot, 0, holds the item
        // registered in setItem.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatButton) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RadioGroup) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (android.widget.ProgressBar) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[16]
            );
        // Clears the tags on the views that were located through their layout tags, once they have
        // been picked up from the bindings array.
        this.addressTextView.setTag(null);
        this.addressView.setTag(null);
        this.commentEditText.setTag(null);
        this.dateEdit.setTag(null);
        this.deliveryInfoTextView.setTag(null);
        this.email.setTag(null);
        this.exactlyInTime.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.nameEditText.setTag(null);
        this.phone.setTag(null);
        this.pickupCheckBox.setTag(null);
        this.streetView.setTag(null);
        this.timeEdit.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask that executeBindings tests includes
                // 0x100, so the next pass rewrites all bound views and re-attaches all six change
                // listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id changes nothing and returns false. A value
        // that is not an OrderInfo under id 14 fails the cast with a ClassCastException.
        if (14 == variableId) {
            setItem((OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OrderInfo Item) {
        // Moves observation to the new item in local slot 0, so that item's later property changes
        // reach onFieldChange. Passing null leaves nothing observed.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask except the listener-only check. A new item therefore
            // refreshes all values but leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the item, is the only observed field, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((OrderInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(OrderInfo item, int fieldId) {
        // Each recognised field id sets one bit, and returning true tells the base class a rebind
        // is needed. For example, field id 25 sets 0x2. On the next pass, 0x2 matches only the
        // 0x103 blocks, so pickup is re-read and visibility rewritten, while the text fields are
        // left alone because 0x2 & 0x101 is 0. Field id 0 sets the same bit as a new item and
        // refreshes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown field ids set no bit and return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared in one locked step. A change that arrives while views are
        // being updated sets fresh bits and is handled by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item is null: empty texts and
        // unchecked switches. Because pickup then reads as false, the address views become VISIBLE
        // and group 5 GONE.
        java.lang.String itemPhone = null;
        boolean itemPickup = false;
        java.lang.String itemEmail = null;
        int itemPickupViewGONEViewVISIBLE = 0;
        int itemPickupViewGONEViewVISIBLE1 = 0;
        java.lang.String itemDateText = null;
        Address itemAddress = null;
        java.lang.String itemExactlyInTimeText1 = null;
        int itemPickupViewGONEViewVISIBLE2 = 0;
        java.lang.String itemTimeText = null;
        java.lang.String itemComment = null;
        java.lang.String itemDeliveryText = null;
        boolean androidXAnnotationsNonNullItemPickup = false;
        java.lang.String itemName = null;
        java.lang.String javaLangStringAddress = null;
        boolean itemExactlyInTime = false;
        // Read once, so a concurrent setItem cannot change the item partway through this pass.
        OrderInfo item = mItem;

        // 0x1ff covers bits 0 through 8, so the whole read phase is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each property mask is its own bit ORed with 0x101. Here that is 0x8 | 0x1 | 0x100 =
            // 0x109, so dateText is re-read on its own change, a new item, or a full invalidation.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (item != null) {
                        // read item.dateText
                        itemDateText = item.getDateText();
                    }
            }
            // Name, phone, email and comment have no bits of their own. They are re-read only for
            // a new item, field id 0, or a full invalidation, not for the narrower property
            // changes.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (item != null) {
                        // read item.phone
                        itemPhone = item.getPhone();
                        // read item.email
                        itemEmail = item.getEmail();
                        // read item.comment
                        itemComment = item.getComment();
                        // read item.name
                        itemName = item.getName();
                    }
            }
            // Pickup feeds three visibility values and the checkbox state, so this block runs for
            // bit 0x2 as well as for a new item or a full pass.
            if ((dirtyFlags & 0x103L) != 0) {


                        if (item != null) {
                            // read item.pickup
                            itemPickup = item.getPickup();
                        }
                        if((dirtyFlags & 0x103L) != 0) {
                            if(itemPickup) {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        androidXAnnotationsNonNullItemPickup = itemPickup;


                        // read item.pickup ? View.GONE : View.VISIBLE
                        itemPickupViewGONEViewVISIBLE = ((androidXAnnotationsNonNullItemPickup) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read item.pickup ? View.GONE : View.VISIBLE
                        itemPickupViewGONEViewVISIBLE1 = ((androidXAnnotationsNonNullItemPickup) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read item.pickup ? View.VISIBLE : View.GONE
                        itemPickupViewGONEViewVISIBLE2 = ((androidXAnnotationsNonNullItemPickup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (item != null) {
                        // read item.exactlyInTimeText
                        itemExactlyInTimeText1 = item.getExactlyInTimeText();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (item != null) {
                        // read item.deliveryText
                        itemDeliveryText = item.getDeliveryText();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (item != null) {
                        // read item.exactlyInTime
                        itemExactlyInTime = item.getExactlyInTime();
                    }
            }
            // The street text follows bit 0x4 as well as a new item, and is built from the
            // address's toString.
            if ((dirtyFlags & 0x105L) != 0) {


                        if (item != null) {
                            // read item.address
                            itemAddress = item.getAddress();
                        }


                        // A null address leaves the street text null, so the street view is
                        // cleared.
                        if (itemAddress != null) {
                            // read (item.address).toString()
                            javaLangStringAddress = (itemAddress).toString();
                        }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (item != null) {
                        // read item.timeText
                        itemTimeText = item.getTimeText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {

            // With pickup true, the address text, address view, exactlyInTime switch, group 6 and
            // street view are hidden and group 5 is shown. Pickup false swaps them.
            this.addressTextView.setVisibility(itemPickupViewGONEViewVISIBLE);
            this.addressView.setVisibility(itemPickupViewGONEViewVISIBLE1);
            this.exactlyInTime.setVisibility(itemPickupViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(itemPickupViewGONEViewVISIBLE2);
            this.mboundView6.setVisibility(itemPickupViewGONEViewVISIBLE1);
            // Writes the checkbox from the item in the same pass as the visibility change it
            // drives.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pickupCheckBox, itemPickup);
            this.streetView.setVisibility(itemPickupViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The setText adapter skips a field whose text is already equal. A rebind after the
            // user's own edit therefore does not reset that field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentEditText, itemComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, itemEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, itemPhone);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attaches the six inverse listeners only in a pass containing bit 0x100, that is, the
            // first pass and any later invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.exactlyInTime, (android.widget.CompoundButton.OnCheckedChangeListener)null, exactlyInTimeandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pickupCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, pickupCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // dateEdit and timeEdit are updated from separate bits, 0x8 and 0x10, so one can
            // change without rewriting the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateEdit, itemDateText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryInfoTextView, itemDeliveryText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The exactlyInTime switch takes its checked state from bit 0x20 and its label from
            // bit 0x40. Its visibility comes from the pickup block.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.exactlyInTime, itemExactlyInTime);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exactlyInTime, itemExactlyInTimeText1);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Receives the address string built earlier, or null when there is no item or address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetView, javaLangStringAddress);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeEdit, itemTimeText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.pickup
        flag 2 (0x4L): item.address
        flag 3 (0x8L): item.dateText
        flag 4 (0x10L): item.timeText
        flag 5 (0x20L): item.exactlyInTime
        flag 6 (0x40L): item.exactlyInTimeText
        flag 7 (0x80L): item.deliveryText
        flag 8 (0x100L): null
    flag mapping end*/
}
