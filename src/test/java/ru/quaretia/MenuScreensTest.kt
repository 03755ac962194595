/*
 * Robolectric tests of the menu screens and the activities that host them, all using the stub
 * server's menu loaded by serveMenu. start builds an activity through setup, and content gets the
 * fragment in fragment_container. list and titles lay out that fragment's RecyclerView and read
 * each row's name. The tests cover moving from groups into nested groups and then items, opening
 * item details with the tapped index, and recreating screens before and after loading. They also
 * cover the details pager with favourites and a spinner callback that has no view. The last test
 * checks that each host activity shows its own fragment class.
 */
package ru.quaretia

import android.content.Intent
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.quaretia.common.BindingAdapters
import ru.quaretia.db.FavoriteItemDao
import ru.quaretia.fragments.MenuGroupsFragment
import ru.quaretia.fragments.MenuItemInfoFragment
import ru.quaretia.fragments.MenuItemsFragment
import ru.quaretia.fragments.gallery.GalleryGroupsFragment
import ru.quaretia.fragments.gallery.GalleryItemsFragment
import ru.quaretia.fragments.orders.BasketMenuItemsFragment
import ru.quaretia.fragments.orders.OrderGroupsFragment
import ru.quaretia.fragments.orders.OrderItemInfoFragment
import ru.quaretia.fragments.orders.OrderItemsFragment
import ru.quaretia.model.ContentType
import ru.quaretia.model.SectionItem

class MenuScreensTest : MenuTest() {
    /**
     * setup takes the activity through create, start and resume, so its fragments are attached and
     * have views.
     */
    private fun <A : FragmentActivity> start(intent: Intent, type: Class<A>): A = Robolectric.buildActivity(type, intent).setup().get()

    private fun sectionIntent(type: Class<*>, section: SectionItem) =
        Intent(app, type).putExtra("SECTION_ITEM_KEY", section)

    private fun content(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun RecyclerView.titles(): List<String> {
        // The 5000-pixel height gives room for every row to be laid out, because the list creates
        // views only for rows that fit.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
    }

    /**
     * requireView throws if the fragment has no view yet, and !! throws if there is no fragment;
     * callers use it after content(activity) is known to be shown.
     */
    private fun list(fragment: Fragment?) = fragment!!.requireView().findViewById<RecyclerView>(R.id.list)

    @Test
    fun groupsShowSortedSectionsOpenNestedGroupsAndItems() {
        serveMenu()
        val activity = start(sectionIntent(MenuGroupsActivity::class.java, SectionItem("1", "", "Меню")), MenuGroupsActivity::class.java)
        // The sections arrive only after the menu loads, so the test waits for all three rows and
        // not just for the fragment.
        waitFor { content(activity) is MenuGroupsFragment && list(content(activity)).adapter!!.itemCount == 3 }
        assertEquals(listOf("Пицца", "Напитки", "Десерты"), list(content(activity)).titles())

        // The third row, "Десерты" (id 103), opens a new groups fragment for its subsections,
        // which is why the test waits for ownerGroup 103.
        list(content(activity)).getChildAt(2).performClick()
        waitFor { (content(activity) as? MenuGroupsFragment)?.ownerGroup?.id == "103" && list(content(activity)).adapter!!.itemCount == 2 }
        assertEquals(listOf("Торты", "Мороженое"), list(content(activity)).titles())

        // A tap on "Торты" leads to a MenuItemsFragment in the same container.
        list(content(activity)).getChildAt(0).performClick()
        waitFor { content(activity) is MenuItemsFragment }

        // The subclass makes getItemsFragment callable, to check that a section with image content
        // gets a GalleryItemsFragment instead of an item list.
        val gallery = object : MenuGroupsFragment() {
            fun open(section: SectionItem) = getItemsFragment(section)
        }.open(SectionItem("9", "", "Фото").apply { contentType = ContentType.CONTENT_TYPE_IMAGES })
        assertTrue(gallery is GalleryItemsFragment)
    }

    @Test
    fun itemsListTheSectionAndATapOpensTheItem() {
        serveMenu()
        val activity = start(sectionIntent(MenuItemsActivity::class.java, SectionItem("101", "pizza", "Пицца")), MenuItemsActivity::class.java)
        waitFor { list(content(activity)).adapter!!.itemCount == 2 }
        assertEquals(listOf("Маргарита", "Пепперони"), list(content(activity)).titles())

        list(content(activity)).getChildAt(1).performClick()
        // Robolectric records the started intent instead of launching it; INDEX_KEY carries the
        // tapped row's position, 1.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MenuItemInfoActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("INDEX_KEY", -1))
    }

    @Test
    fun screensRecreatedBeforeOrAfterTheirLoadShowTheirContent() {
        serveMenu()
        val groups = Robolectric.buildActivity(MenuGroupsActivity::class.java,
            sectionIntent(MenuGroupsActivity::class.java, SectionItem("1", "", "Меню"))).create().recreate()
        waitFor { content(groups.get()) is MenuGroupsFragment && list(content(groups.get())).adapter!!.itemCount == 3 }

        val items = Robolectric.buildActivity(MenuItemsActivity::class.java,
            sectionIntent(MenuItemsActivity::class.java, SectionItem("101", "pizza", "Пицца"))).setup()
        waitFor { list(content(items.get())).adapter!!.itemCount == 2 }
        // The titles are read right after recreate without waiting, so the recreated screen must
        // show the loaded list straight away.
        items.recreate()
        assertEquals(listOf("Маргарита", "Пепперони"), list(content(items.get())).titles())
    }

    @Test
    fun itemDetailsSwipeBetweenItemsAndTurnFavouriteOnAndOff() {
        serveMenu()
        val items = section("102").items
        // The factory starts the info activity from a basket activity; the intent it records is
        // then built with start.
        MENU.factory.startMenuItemInfoActivity(start(Intent(app, BasketActivity::class.java), BasketActivity::class.java), "Напитки", 0, items, false)
        val activity = start(shadowOf(app).nextStartedActivity, MenuItemInfoActivity::class.java)
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        // There is one page for each of the two items in section 102.
        assertEquals(2, pager.adapter!!.count)
        pager.currentItem = 1
        // instantiateItem returns the page fragment at position 1, which shows items[1], "Чай".
        val page = pager.adapter!!.instantiateItem(pager, 1) as MenuItemInfoFragment
        waitFor { page.view?.findViewById<TextView>(R.id.name)?.text?.toString() == "Чай" }

        // The first click adds item 2002 to favourites and the second removes it; the waits are
        // needed because the database write finishes later.
        page.onFavoriteClick(items[1])
        waitFor { FavoriteItemDao.getByIdFlowable("2002").blockingFirst().size == 1 }
        page.onFavoriteClick(items[1])
        waitFor { FavoriteItemDao.getByIdFlowable("2002").blockingFirst().isEmpty() }

        // A modifier spinner may report its selection with no view, e.g. before it is laid out.
        var picked = 0
        val sizes = AppCompatSpinner(activity)
        BindingAdapters.bindSpinnerData(sizes, null, InverseBindingListener { picked++ }, section("101").items[0].modificators, 0, 0)
        // Selects position 1 with a null view; the binding's listener must still run exactly once.
        sizes.onItemSelectedListener!!.onItemSelected(sizes, null, 1, 1)
        assertEquals(1, picked)
    }

    @Test
    fun hostActivitiesStartAndShowTheirScreen() {
        serveMenu()
        val root = SectionItem("1", "", "Меню")
        val pizza = SectionItem("101", "pizza", "Пицца")
        // Pairs each host intent with the fragment class it should show; MenuGroupsActivity also
        // appears without a section extra.
        val screens = listOf(
            sectionIntent(MenuGroupsActivity::class.java, root) to MenuGroupsFragment::class.java,
            Intent(app, MenuGroupsActivity::class.java) to MenuGroupsFragment::class.java,
            sectionIntent(GalleryGroupsActivity::class.java, root) to GalleryGroupsFragment::class.java,
            sectionIntent(OrderGroupsActivity::class.java, root) to OrderGroupsFragment::class.java,
            sectionIntent(MenuItemsActivity::class.java, pizza) to MenuItemsFragment::class.java,
            sectionIntent(GalleryItemsActivity::class.java, pizza) to GalleryItemsFragment::class.java,
            sectionIntent(OrderItemsActivity::class.java, pizza) to OrderItemsFragment::class.java,
            Intent(app, BasketActivity::class.java) to BasketMenuItemsFragment::class.java)
        for ((intent, fragment) in screens) {
            @Suppress("UNCHECKED_CAST")
            val activity = start(intent, Class.forName(intent.component!!.className) as Class<FragmentActivity>)
            waitFor { content(activity)?.javaClass == fragment && content(activity)!!.view != null }
        }
        val items = section("102").items
        for ((type, fragment) in listOf(MenuItemInfoActivity::class.java to MenuItemInfoFragment::class.java,
                OrderItemInfoActivity::class.java to OrderItemInfoFragment::class.java)) {
            // The info activities get their items under ITEMS_KEY inside a DataContainer, and the
            // check looks through all of the activity's fragments rather than fragment_container.
            val activity = start(Intent(app, type).putExtra("ITEMS_KEY", ru.quaretia.model.DataContainer(items)), type)
            waitFor { activity.supportFragmentManager.fragments.any { it.javaClass == fragment && it.view != null } }
        }
    }
}
