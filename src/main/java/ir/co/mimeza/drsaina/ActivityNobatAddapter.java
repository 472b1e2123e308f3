/*
 * Supplies four fragments to a paged view, one per position, and gives every page an empty title.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ActivityNobatAddapter extends FragmentPagerAdapter {
    /**
     * Only the array's length is used: it fixes getCount at 4.
     */
    private String tabTitles[] = new String[]{"01", "02", "03", "04"};
    private Context context;

    public ActivityNobatAddapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position returns an empty title, so the tabs carry no text.
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map in reverse order, from FragmentNobatfour at 0 down to FragmentNobatOne at
        // 3. Any other position also gets FragmentNobatOne.
        switch (position) {
            case 0:
                return FragmentNobatfour.instance();

            case 1:
                return FragmentNobatTree.instance();

            case 2:
                return FragmentNobatTwo.instance();

            case 3:
                return FragmentNobatOne.instance();
            default:
                return FragmentNobatOne.instance();
        }

    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }
}
