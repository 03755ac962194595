/*
 * Detail screen for one ordered item. The static starter packs the item list, a start index and a
 * basket flag into the Intent, and onCreate renames the screen to the basket title when that flag
 * is set. The info fragment is swapped for the factory's order variant, which is given mIsBasket.
 * The activity attaches the shared basket-options fragment and finishes when its fragment listener
 * calls close.
 */
package ru.quaretia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import ru.quaretia.fragments.orders.OrderItemInfoFragmentListener;
import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.DataContainer;

public class OrderItemInfoActivity extends MenuItemInfoActivity implements OrderItemInfoFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false and keeps the title the parent set.
        if (getIntent().getBooleanExtra("IS_BASKET_KEY", false)) {
            setTitle(getString(R.string.Basket));
        }
        addBasketMenuFragment();
    }

    public static void startActivity(Activity activity, int index, List<BarMenuItem> items, Boolean isBasket) {
        Bundle bundle = new Bundle();
        // The list is wrapped in a DataContainer so the whole list travels as one Serializable
        // extra.
        bundle.putSerializable("ITEMS_KEY", new DataContainer<>(items));
        bundle.putInt("INDEX_KEY", index);
        // isBasket is unboxed here, so callers must pass a non-null value.
        bundle.putBoolean("IS_BASKET_KEY", isBasket);

        Intent intent = new Intent(activity, OrderItemInfoActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected Fragment newMenuItemInfoFragmentInstance(BarMenuItem item) {
        return MENU.INSTANCE.getFactory().newInstanceOrderItemInfoFragment(item, mIsBasket);
    }

    /**
     * The tag check keeps a basket-options fragment restored after recreation from being added a
     * second time.
     */
    protected void addBasketMenuFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag("BasketOptionsItemFragment") == null) {
            Fragment fragment = MENU.INSTANCE.getFactory().newInstanceBasketOptionsItemFragment();
            transaction.add(fragment, "BasketOptionsItemFragment");
        }
        transaction.commit();
    }

    @Override
    public void close() {
        finish();
    }
}
