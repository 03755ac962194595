/*
 * Contract returning a Toast per message level; success optionally takes a display duration.
 */
package ru.brisarex.interfaces;

import android.content.Context;
import android.widget.Toast;

public interface IToast {

    Toast error(Context context, String message);

    Toast warning(Context context, String message);

    Toast info(Context context, String message);

    Toast success(Context context, String message);

    Toast success(Context context, String message, int duration);
}
