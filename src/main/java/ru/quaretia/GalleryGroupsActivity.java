/*
 * Reuses MenuGroupsActivity for galleries. startActivity puts the SectionItem under
 * "SECTION_ITEM_KEY", and onCreate sets the gallery layout after the parent's onCreate has run.
 * The fragment hooks are redirected to the gallery fragments built by MENU.INSTANCE's factory.
 */
package ru.quaretia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.quaretia.model.SectionItem;

public class GalleryGroupsActivity extends MenuGroupsActivity {
    public static void startActivity(Activity context, SectionItem sectionItem) {
        Intent intent = new Intent(context, GalleryGroupsActivity.class);
        intent.putExtra("SECTION_ITEM_KEY", sectionItem);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery_groups);
    }

    @Override
    protected Fragment newGalleryItemsFragmentInstance(SectionItem parentGroup) {
        return MENU.INSTANCE.getFactory().newInstanceGalleryItemsFragment(parentGroup);
    }

    /**
     * A request for a menu items fragment is also answered with a gallery items fragment, so both
     * item hooks produce the same fragment type for parentGroup.
     */
    @Override
    protected Fragment newMenuItemsFragmentInstance(SectionItem parentGroup) {
        return MENU.INSTANCE.getFactory().newInstanceGalleryItemsFragment(parentGroup);
    }

    @Override
    protected Fragment newGroupsFragmentInstance(SectionItem parentGroup) {
        return MENU.INSTANCE.getFactory().newInstanceGalleryGroupsFragment(parentGroup);
    }
}
