package com.norvonix.spicetabbyod;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's toast as a device gives it to an app that targets SDK 25: with a view, which the app
 * colours. Robolectric's own toast has none.
 */
@Implements(Toast.class)
public class ToastViewShadow extends ShadowToast {

    /**
     * Gives the toast a TextView holding the same text, so code that reads or colours getView()
     * gets a view and not null.
     */
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        return toast;
    }
}
