/*
 * Shows a long-duration Snackbar with the app's message colors applied to its background, its text
 * and its action text.
 */
package ir.co.mimeza.drsaina.Utility;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import ir.co.mimeza.drsaina.R;

public class saynaSnakbar
{
    /**
     * Snackbar.make uses currentview to find a parent to attach to, while context is used only to
     * resolve the color resources. The message text view is found through the design library's
     * snackbar_text id.
     */
    public static void newMessage(Context context, View currentview, String message)
    {
        Snackbar messageSnake = Snackbar.make(currentview, message, Snackbar.LENGTH_LONG);
        View snackBarView = messageSnake.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(context, R.color.snack_bar_backgroundMessage));
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.snack_bar_backgroundMessageTextColor));
        messageSnake.setActionTextColor(ContextCompat.getColor(context, R.color.snack_bar_backgroundMessageActionTextColor));
        messageSnake.show();
    }


}
