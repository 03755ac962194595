/*
 * Screen that finds the content to show for one menu section and hosts it in a single fragment
 * tagged CONTENT_FRAGMENT. If the section arrives with at least two children, the groups fragment
 * is shown at once. Otherwise loadData fetches the menu data on the io scheduler, fills the
 * section's children and walks down through single-child levels. The walk ends in a groups
 * fragment for a real branch, or an items or gallery fragment for a leaf. The section is saved to
 * the instance state, and pending loads are disposed with the activity.
 */
package ru.quaretia

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.braretro.BaseActivity
import ru.quaretia.common.getChildrenSections
import ru.quaretia.model.ContentType
import ru.quaretia.model.SectionItem
import ru.quaretia.service.ApiService

open class MenuGroupsActivity : BaseActivity() {
    private var mProgressView: View? = null
    private val compositeDisposable = CompositeDisposable()
    private var mSectionItem: SectionItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_groups)

        mProgressView = findViewById(R.id.progressBar)
        if (savedInstanceState == null) {
            // Without an extra the screen starts from a default section with id "1" and no
            // children, which forces a load.
            mSectionItem =
                intent.getSerializableExtra(SECTION_ITEM_KEY) as? SectionItem
                    ?: SectionItem("1", "", "Меню")
            // Fewer than two known children means the level may be incomplete or only a chain, so
            // the tree is fetched instead of showing groups.
            if (mSectionItem!!.sections.size < 2)
                loadData()
            else {
                addFragment(newGroupsFragmentInstance(mSectionItem!!))
            }
        } else {
            // On recreation only the section is restored; the fragment itself comes back from the
            // fragment manager, or, if the load had not added it yet, the load starts again.
            mSectionItem = savedInstanceState.getSerializable(SECTION_ITEM_KEY) as SectionItem
            if (supportFragmentManager.findFragmentByTag("CONTENT_FRAGMENT") == null)
                loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops a load still in flight, so its callback cannot touch the views of a
        // destroyed activity.
        compositeDisposable.dispose()
    }

    private fun addFragment(fragment: Fragment) {
        try {
            // isDestroyed exists only from JELLY_BEAN_MR1, so older versions check isFinishing
            // alone.
            if (!isFinishing && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed)) {
                var contentFragment = supportFragmentManager.findFragmentByTag("CONTENT_FRAGMENT")
                // Only one content fragment is ever added; a second result, for example after a
                // reload, is ignored.
                if (contentFragment == null) {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_container, fragment, "CONTENT_FRAGMENT")
                        .commitAllowingStateLoss()
                }
            }
        } catch (e: IllegalStateException) {
            // A transaction that still fails is only printed and no fragment is shown.
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(SECTION_ITEM_KEY, mSectionItem)
    }

    private fun loadData() {
        setLoading(true)

        compositeDisposable.add(
            ApiService.getApiDataObservable()
                .map { menuData ->  mSectionItem?.let { getChildrenSections(it, menuData) } ?: emptyList()}
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sections ->
                    mSectionItem!!.sections.clear()
                    mSectionItem!!.sections.addAll(sections)

                    var sectionItem = mSectionItem!!
                    var contentFragment: Fragment?
                    // Descend through single-child sections until a leaf or a real group is reached
                    while (true) {
                        // Zero children makes the current section a leaf; exactly one child is a
                        // chain link to follow.
                        if (sectionItem.sections.size < 2) {
                            if (sectionItem.sections.size == 0)
                                // A leaf gets a gallery fragment for image content and an items
                                // fragment for anything else.
                                contentFragment =
                                    if (ContentType.CONTENT_TYPE_IMAGES == sectionItem.contentType) newGalleryItemsFragmentInstance(sectionItem)
                                    else newMenuItemsFragmentInstance(sectionItem)
                            else {
                                if (sectionItem.sections[0].sections.size != 0) {
                                    sectionItem = sectionItem.sections[0]
                                    continue
                                }
                                sectionItem = sectionItem.sections[0]
                                contentFragment =
                                    if (ContentType.CONTENT_TYPE_IMAGES == sectionItem.contentType) newGalleryItemsFragmentInstance(sectionItem)
                                    else newMenuItemsFragmentInstance(sectionItem)
                            }
                            break
                        } else {
                            // Two or more children: stop here and show the groups for this level.
                            contentFragment = null
                            break
                        }
                    }

                    // A null result means a branch was reached, so the walked-to section gets a
                    // groups fragment.
                    addFragment(contentFragment ?: newGroupsFragmentInstance(sectionItem))

                    setLoading(false)

                }, {
                    // On failure the spinner is hidden and the error is logged, and no fragment is
                    // added.
                    setLoading(false)
                    AppLog.e(this, it)
                })
        )
    }

    private fun setLoading(loading: Boolean) {
        // Requires onCreate to have found the progress bar, or this throws.
        mProgressView!!.visibility = if (loading) View.VISIBLE else View.GONE
    }

    protected open fun newGalleryItemsFragmentInstance(parentGroup: SectionItem): Fragment {
        return MENU.factory.newInstanceGalleryItemsFragment(parentGroup)
    }

    protected open fun newMenuItemsFragmentInstance(parentGroup: SectionItem): Fragment =
         MENU.factory.newInstanceMenuItemsFragment(parentGroup)

    protected open fun newGroupsFragmentInstance(parentGroup: SectionItem): Fragment =
         MENU.factory.newInstanceMenuGroupsFragment(parentGroup)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The same key carries the section in the starting intent and in the saved instance state.
         */
        protected const val SECTION_ITEM_KEY = "SECTION_ITEM_KEY"

        fun startActivity(activity: Activity, sectionItem: SectionItem) {
            val intent = Intent(activity, MenuGroupsActivity::class.java)
            intent.putExtra(SECTION_ITEM_KEY, sectionItem)
            activity.startActivity(intent)
        }
    }
}
