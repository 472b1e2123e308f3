/*
 * Runs a four-step booking flow in a paged view that starts on the last page index and moves on
 * with a next button until the activity finishes. The pager, next button and header are kept in
 * static fields. The current step is tracked in the static page field and in
 * General.IntroPosition. A page-change listener keeps the header title and page in step with
 * whatever page is shown, and a cancel link asks for confirmation before closing.
 */
package ir.co.mimeza.drsaina;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Utility.CustomViewPager;

public class ActivityBooked extends BaseActivity
{

    /**
     * These are shared statically, and onDestroy clears them only while they still belong to the
     * instance being destroyed.
     */
    public static ImageButton mNextBtn;
    public static CustomViewPager mViewPager;
    public static int page = 0;
    public static TextView txtheader;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booked);
        super.init(this);
        General.fragmentActivityBooked = this;
        General.fragmentManagerBooked = General.fragmentActivityBooked.getSupportFragmentManager();
        mNextBtn = (ImageButton) findViewById(R.id.intro_btn_next);
        txtheader = (TextView) findViewById(R.id.txtheader);
        TextView txtcancelBooked = (TextView) findViewById(R.id.txtcancelBooked);

        txtcancelBooked.setOnClickListener(view -> {
            // A new dialog is built on each tap; "no" only dismisses it, while "yes" closes the
            // whole activity.
            final DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.dialog_cancel_booked))
                    // Height or Width.
                    .setContentHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(RelativeLayout.LayoutParams.MATCH_PARENT)
                    // Margin of DialogPlus from the edge of parent view.
                    .setMargin(15, 40, 15, 40)
                    // LayoutAnimation of your Will.
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    // Gravity of DialogPlus which is bottom by default
                    .setGravity(Gravity.CENTER)

                    .create();

            View viewDialog= dialog.getHolderView();

            Button btnno = (Button) viewDialog.findViewById(R.id.btn_no);
            btnno.setOnClickListener(noView->{dialog.dismiss();});
            Button btnyes = (Button) viewDialog.findViewById(R.id.btn_yesexit);
            btnyes.setOnClickListener(yesView->{finish(); });
            dialog.show();
        });

        ActivityNobatAddapter pagerAdapter = new ActivityNobatAddapter(this, getSupportFragmentManager());

        mViewPager = (CustomViewPager) findViewById(R.id.container);
        // Keeps one page on each side of the shown one alive, so neighbouring steps keep their
        // fragments while the user moves between them.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageScrollStateChanged(int position)
            {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // Each index from 0 to 3 gets its own header title; any other index leaves the
                // previous title in place, though page is still updated below.
                switch (position) {
                    case 0:
                        txtheader.setText("عملیات پرداخت");
                        break;
                    case 1:
                        txtheader.setText("اطلاعات تکمیلی");
                        break;
                    case 2:
                        txtheader.setText("ورود اطلاعات");
                        break;
                    case 3:
                        txtheader.setText("انتخاب زمان مراجعه");
                        break;
                }
                page = position;
                General.IntroPosition = position;
            }
        });
        //سمت چپ - بعدی
        mNextBtn.setOnClickListener(view -> {
            // Relies on page matching the shown item, which the listener above keeps true. From 3
            // it becomes 4, past the last index, so the flow ends instead of paging; from 0 it
            // moves to 1 with a smooth scroll.
            page++;
            if (page == 4)
                finish();
            else
                mViewPager.setCurrentItem(page, true);
        });


        // Opens on index 3 without animation. Because the item changes from 0 and the listener is
        // already attached, onPageSelected runs and sets the header and page to 3.
        mViewPager.setCurrentItem(3, false);
        pagerAdapter.notifyDataSetChanged();


    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A newer instance may already have replaced the statics, and comparing the button keeps
        // its references from being wiped.
        if (mNextBtn == findViewById(R.id.intro_btn_next)) {
            mNextBtn = null;
            mViewPager = null;
            txtheader = null;
        }
    }
}
