/*
 * Pages through a list of image URLs, giving each page a zoomable PhotoView that Glide loads with
 * center-crop and rounded corners. Each page view is itself the key object the pager tracks, so
 * adding, matching and removing all work on the same view. No page state is saved or restored.
 */
package ru.selvavio.menu.images

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.github.chrisbanes.photoview.PhotoView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.selvavio.R

class ImagesAdapter(
  context: Context,
  private val images: List<String>) : PagerAdapter() {

  private val inflater = LayoutInflater.from(context)

  /**
   * Built once on first use: it crops to fill, then rounds every corner by 16 dp using the system
   * display density, e.g. 32 px at density 2.0.
   */
  private val transformations: Array<Transformation<Bitmap>> by lazy {
    ArrayList<Transformation<Bitmap>>().apply {
      add(CenterCrop())
      add(RoundedCornersTransformation( (16 * Resources.getSystem().displayMetrics.density).toInt(), 0, RoundedCornersTransformation.CornerType.ALL))
    }.toTypedArray()
  }

  override fun getCount() = images.size

  override fun isViewFromObject(view: View, `object`: Any) = view == `object`

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val photoView = inflater.inflate(R.layout.menu_item_info_image, container, false) as PhotoView

    // Reset zoom when the finger is lifted
    photoView.setOnTouchListener { v, event ->
      if (event?.action == MotionEvent.ACTION_UP) {
        photoView.setScale(1f, true)
      }
      // Every event, including the lift, still goes to the PhotoView's own attacher, and its
      // result tells the view whether the touch was handled.
      photoView.attacher.onTouch(v, event)
    }


    val url = images[position]
    // An empty URL clears the image instead of starting a load.
    if (TextUtils.isEmpty(url)) {
      photoView.setImageDrawable(null)
    } else {

      Glide.with(photoView.context).load(url)
          .transform(*transformations)
          .into(photoView)
    }

    // Index 0 places the new page first among the container's children.
    container.addView(photoView, 0)
    return photoView
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
      container.removeView(`object` as View)

  /**
   * Returning null means the pager keeps no adapter state across recreation.
   */
  override fun saveState(): Parcelable? = null
  override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
}
