/*
 * Order-taking variant of MenuItemsActivity that keeps the parent's start-up and content-type
 * routing. Menu sections get an order items fragment from the factory, and image sections get a
 * GalleryItemsFragment made straight from its companion. After the parent's set-up it attaches a
 * single basket-options fragment.
 */
package ru.quaretia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.quaretia.fragments.gallery.GalleryItemsFragment;
import ru.quaretia.model.ContentType;
import ru.quaretia.model.SectionItem;

public class OrderItemsActivity extends MenuItemsActivity {

    /**
     * Same value as the parent's key, so the extra written by startActivity here is the one the
     * inherited onCreate reads.
     */
    protected static final String SECTION_ITEM_KEY = "SECTION_ITEM_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the items fragment transaction is begun and committed
        // first.
        addBasketMenuFragment();
    }

    public static void startActivity(Activity activity, SectionItem item) {
        Intent intent = new Intent(activity, OrderItemsActivity.class);
        intent.putExtra(SECTION_ITEM_KEY, item);
        activity.startActivity(intent);
    }

    @Override
    protected Fragment getItemsFragment(SectionItem item) {
        return ContentType.CONTENT_TYPE_IMAGES == item.getContentType() ?
                newGalleryItemsFragmentInstance(item) :
                newMenuItemsFragmentInstance(item);
    }

    @Override
    protected Fragment newMenuItemsFragmentInstance(SectionItem item) {
        return MENU.INSTANCE.getFactory().newInstanceOrderItemsFragment(item);
    }

    @Override
    protected Fragment newGalleryItemsFragmentInstance(SectionItem item) {
        // Unlike the other hooks, this one does not go through the MENU.INSTANCE factory.
        return GalleryItemsFragment.Companion.newInstance(item);
    }

    /**
     * Adds a view-less fragment tagged BasketOptionsItemFragment; the lookup by tag skips the add
     * when recreation has already restored it.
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
}
