/*
 * Shows a swipeable gallery of image URLs with a dots indicator. newInstance passes the URL list
 * in arguments, onSaveInstanceState copies it into saved state, and onCreate reads it back with
 * saved state first, then arguments, then an empty list. The same "IMAGES" key is used in all
 * three places. Once the view exists, the list goes to an ImagesAdapter on the pager.
 */
package ru.selvavio.menu.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ru.braretro.BaseFragment
import ru.selvavio.R
import ru.selvavio.common.ItemViewPager

class ImagesFragment : BaseFragment() {

  private var mBannersAdapter: ImagesAdapter? = null
  /**
   * Set by the pager listener to the index of the last selected page.
   */
  private var currentPage = 0
  private lateinit var images: List<String>

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initBanners()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    images = savedInstanceState?.getStringArrayList("IMAGES")?.toList()
        ?: arguments?.getStringArrayList("IMAGES")?.toList() ?: emptyList()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The bundle API takes an ArrayList, so the list is copied into one.
    outState.putStringArrayList("IMAGES", ArrayList(images))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_images, container, false)
  }

  private fun initBanners() {
    // Without a context, nothing is set up.
    context?.let { cntx ->
      mBannersAdapter = ImagesAdapter(cntx, images)

      view?.findViewById<ItemViewPager>(R.id.pager)?.adapter = mBannersAdapter
      view?.findViewById<ItemViewPager>(R.id.pager)
          ?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
              currentPage = position
            }
          })

      // Dots are bound only for two or more images. With one image or none, the indicator is
      // hidden.
      if (images.size > 1) {
        view?.findViewById<DotsIndicator>(R.id.dots_indicator)?.setViewPager(requireView().findViewById(R.id.pager))
      } else {
        view?.findViewById<DotsIndicator>(R.id.dots_indicator)?.visibility = View.GONE
      }
    }
  }

  companion object {
    fun newInstance(images: List<String>) = ImagesFragment().apply {
      arguments = Bundle().apply {
        putStringArrayList("IMAGES", ArrayList(images))
      }
    }
  }
}
