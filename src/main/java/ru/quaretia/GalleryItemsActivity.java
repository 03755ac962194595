/*
 * Subclass of MenuItemsActivity started with a SectionItem under SECTION_ITEM_KEY.
 * getItemsFragment is routed to newGalleryItemsFragmentInstance, so the item list is a gallery
 * items fragment from MENU.INSTANCE's factory.
 */
package ru.quaretia;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.quaretia.model.SectionItem;

public class GalleryItemsActivity extends MenuItemsActivity {
    /**
     * This is the same string that GalleryGroupsActivity uses as its extra key.
     */
    protected static final String SECTION_ITEM_KEY = "SECTION_ITEM_KEY";

    public static void startActivity(Activity context, SectionItem sectionItem) {
        Intent intent = new Intent(context, GalleryItemsActivity.class);
        intent.putExtra(SECTION_ITEM_KEY, sectionItem);

        context.startActivity(intent);
    }

    @Override
    protected Fragment getItemsFragment(SectionItem sectionItem) {
        return newGalleryItemsFragmentInstance(sectionItem);
    }

    @Override
    protected Fragment newGalleryItemsFragmentInstance(SectionItem parentGroup) {
        return MENU.INSTANCE.getFactory().newInstanceGalleryItemsFragment(parentGroup);
    }
}
