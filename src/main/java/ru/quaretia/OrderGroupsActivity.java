/*
 * Order-taking variant of the groups screen. It reuses MenuGroupsActivity but overrides its
 * fragment hooks so that sections open the order fragments from the MENU.INSTANCE factory. On each
 * creation it also attaches one basket-options fragment.
 */
package ru.quaretia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.quaretia.model.SectionItem;

public class OrderGroupsActivity extends MenuGroupsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addBasketMenuFragment();
    }

    public static void startActivity(Activity activity, SectionItem item) {
        Intent intent = new Intent(activity, OrderGroupsActivity.class);
        // The literal key matches MenuItemsActivity.SECTION_ITEM_KEY.
        intent.putExtra("SECTION_ITEM_KEY", item);
        activity.startActivity(intent);
    }

    @Override
    protected Fragment newGalleryItemsFragmentInstance(SectionItem item) {
        return MENU.INSTANCE.getFactory().newInstanceOrderItemsFragment(item);
    }

    @Override
    protected Fragment newMenuItemsFragmentInstance(SectionItem item) {
        return MENU.INSTANCE.getFactory().newInstanceOrderItemsFragment(item);
    }

    @Override
    protected Fragment newGroupsFragmentInstance(SectionItem item) {
        return MENU.INSTANCE.getFactory().newInstanceOrderGroupsFragment(item);
    }

    /**
     * Adds a fragment with no container, found later by its tag; the tag lookup stops a second
     * copy being added when recreation has restored the first. The commit runs even when nothing
     * was added.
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
