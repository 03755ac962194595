/*
 * Sets an ImageView to a placeholder drawable chosen by group id and, when a URL is given, loads
 * that URL over it with Glide.
 */
package ru.selvavio.menu;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

import ru.selvavio.R;

public class ModelItemBindingUtils {
    /**
     * Maps group ids "102" to "110" to goods02 through goods10, and "-1" to goods_favorites. Any
     * other id, such as "101" or "111", gives noimg. A null groupId makes the String switch throw
     * a NullPointerException.
     */
    @DrawableRes
    private static int getMainGroupDefaultImage(String groupId) {
        @DrawableRes
        int id;

        switch (groupId) {
            case "102":
                id = R.drawable.goods02;
                break;
            case "103":
                id = R.drawable.goods03;
                break;
            case "104":
                id = R.drawable.goods04;
                break;
            case "105":
                id = R.drawable.goods05;
                break;
            case "106":
                id = R.drawable.goods06;
                break;
            case "107":
                id = R.drawable.goods07;
                break;
            case "108":
                id = R.drawable.goods08;
                break;
            case "109":
                id = R.drawable.goods09;
                break;
            case "110":
                id = R.drawable.goods10;
                break;
            case "-1":
                id = R.drawable.goods_favorites;
                break;
            default:
                id = R.drawable.noimg;
                break;
        }
        return id;
    }

    public static void loadImage(ImageView view, String currentGroupId, String url) {
        // A reused view's pending load is cancelled first. The group placeholder is set next, so
        // it stays visible while the URL loads and also when no URL is given.
        Glide.with(view.getContext()).clear(view);
        view.setImageResource(getMainGroupDefaultImage(currentGroupId));
        // TextUtils.isEmpty is true for null as well as for an empty string, so in either case
        // only the placeholder stays.
        if (!TextUtils.isEmpty(url)) {
            // The placeholder is repeated on the request itself. If the load fails, error puts in
            // noimg whatever the group is, so group "105" with a failed URL ends on noimg, not
            // goods05.
            Glide.with(view.getContext())
                    .load(url)
                    .placeholder(getMainGroupDefaultImage(currentGroupId))
                    .error(R.drawable.noimg)
                    .into(view);
        }

    }
}
