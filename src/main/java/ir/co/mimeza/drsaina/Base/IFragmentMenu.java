/*
 * Parcelable menu callbacks, so a handler can travel inside fragment arguments.
 */
package ir.co.mimeza.drsaina.Base;

import android.os.Parcelable;

public interface IFragmentMenu extends Parcelable {
    void onOpenMenu();

    void onCloseMenu();

    void onItemClick(Object item);

    void goToPage(String tag);
}
