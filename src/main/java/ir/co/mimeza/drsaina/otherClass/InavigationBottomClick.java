/*
 * Callback through which FooterMenuActionManager reports the clicked footer entry.
 */
package ir.co.mimeza.drsaina.otherClass;

public interface InavigationBottomClick {


    void onMenuClick(Object menuList);


}
