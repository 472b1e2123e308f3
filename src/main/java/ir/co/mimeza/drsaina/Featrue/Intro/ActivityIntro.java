/*
 * Runs the first-run intro as a five-page ViewPager of fragments in a fixed order and copies the
 * selected page index into the shared General.IntroPosition. The Next button moves on one page, or
 * finishes the intro on the last page; Skip finishes at once. Finishing stores the first-time flag
 * as "false", opens the login screen and closes this activity, so Back does not return to the
 * intro.
 */
package ir.co.mimeza.drsaina.Featrue.Intro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import ir.co.mimeza.drsaina.ActivityLogin;
import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.FragmentIntroEnlistment;
import ir.co.mimeza.drsaina.FragmentIntroOne;
import ir.co.mimeza.drsaina.FragmentIntroTree;
import ir.co.mimeza.drsaina.FragmentIntroTwo;
import ir.co.mimeza.drsaina.FragmentIntrofour;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.Utils;
import ir.co.mimeza.drsaina.adapter.ViewPagerAdapter;

/**
 * First-run intro: pages through the intro fragments, then leads on to registration.
 */
public class ActivityIntro extends BaseActivity {

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_intro);

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Pages appear in the order of these calls, and all titles are empty. The last one added
        // is the page where Next turns into going to registration.
        pagerAdapter.addFragment(FragmentIntroOne.instance(), "");
        pagerAdapter.addFragment(FragmentIntroTwo.instance(), "");
        pagerAdapter.addFragment(FragmentIntroTree.instance(), "");
        pagerAdapter.addFragment(FragmentIntrofour.instance(), "");
        pagerAdapter.addFragment(FragmentIntroEnlistment.instance(), "");

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only a page change updates the field; the page shown first does not fire this
                // callback, so the field keeps its old value until the user pages.
                General.IntroPosition = position;
            }
        });

        Button btnNext = (Button) findViewById(R.id.btnIntroNext);
        btnNext.setOnClickListener(view -> {
            // With five pages getCount() - 1 is 4. Next on index 4 goes to registration, while on
            // indexes 0 to 3 it scrolls smoothly to the following page.
            if (mViewPager.getCurrentItem() == pagerAdapter.getCount() - 1)
                goRegister();
            else
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        });
        Button btnSkip = (Button) findViewById(R.id.btnIntroSkip);
        btnSkip.setOnClickListener(view -> goRegister());
    }

    private void goRegister() {
        // The flag is saved as the string "false", so readers must compare strings.
        Utils.saveSharedSetting(this, General.PREF_USER_FIRST_TIME, "false");
        startActivity(new Intent(this, ActivityLogin.class));
        finish();
    }
}
