/*
 * Runs a four-step visit booking flow. It reads the visit record passed in the launching intent
 * under "userinfo", shows the doctor's caption as the header, and hosts four fragments in a
 * CustomViewPager with a step strip above it. The fragments report back through the
 * IFragmentBooked methods, which either move the pager or write the chosen slot and the patient's
 * details into that one shared record. The page counter, updated by the page listener, drives both
 * the step-strip highlight and the next button. A cancel button asks for confirmation before
 * closing the flow.
 */
package ir.co.mimeza.drsaina.Featrue.Booked;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CustomViewPager;
import ir.co.mimeza.drsaina.adapter.AdapterToolBarMenuStep;
import ir.co.mimeza.drsaina.adapter.ViewPagerAdapter;
import ir.co.mimeza.drsaina.struct.structUserVisit;
import ir.co.mimeza.drsaina.struct.structVistiTime;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class ActivityBooked extends BaseActivity implements IFragmentBooked {

     private ImageButton mNextBtn;
     private CustomViewPager mViewPager;
     /**
      * Pager position of the visible step. It is set by onPageSelected and advanced by the next
      * button, which closes the activity once the counter reaches 4.
      */
     private int page = 0;
     private AdapterToolBarMenuStep adapterToolBarMenuStep;
     private RecyclerView ryToolBarStep;
     private TextView txtheader;
     /**
      * Visit record shared with the fragments and filled in by setVisitTime and setInfoUser. It
      * must be read from the intent before setupViewPager runs.
      */
     private structUserVisit userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booked);
        init(this);
        userInfo = new structUserVisit();
        Intent intent = getIntent();
        // The launching intent must carry extras holding a structUserVisit under "userinfo". If
        // the intent has no extras, getExtras() returns null and this line throws.
        userInfo = (structUserVisit) intent.getExtras().getSerializable("userinfo");
        mNextBtn = (ImageButton) findViewById(R.id.intro_btn_next);
        txtheader = (TextView)findViewById(R.id.txtheader);
        txtheader.setText(userInfo.getDoctorinfo().caption);
        ryToolBarStep = (RecyclerView) findViewById(R.id.ryToolbarStep);
        // Labels for the step strip, in order: time, details, rules and payment.
        List<String> listStep = new ArrayList<>();
        listStep.add("زمان");
        listStep.add("مشخصات");
        listStep.add("قوانین");
        listStep.add("پرداخت");
        adapterToolBarMenuStep = new AdapterToolBarMenuStep(this, listStep);
        // The reversed horizontal layout places the first label at the right end of the strip.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        ryToolBarStep.setLayoutManager(linearLayoutManager);
        ryToolBarStep.setAdapter(adapterToolBarMenuStep);
        ImageButton txtcancelBooked = (ImageButton)findViewById(R.id.txtcancelBooked);
        // Asks for confirmation in a centered dialog. "No" only dismisses the dialog, while "yes"
        // closes the whole booking activity.
        txtcancelBooked.setOnClickListener(v -> {
            DialogPlus dialog = DialogPlus.newDialog(ActivityBooked.this)
                    .setContentHolder(new ViewHolder(R.layout.dialog_cancel_booked))
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(15, 40, 15, 40)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .setGravity(Gravity.CENTER)
                    .create();
            View viewDialog = dialog.getHolderView();
            Button btnno = (Button) viewDialog.findViewById(R.id.btn_no);
            btnno.setOnClickListener(v1 -> {
                dialog.dismiss();
            });
            Button btnyes = (Button) viewDialog.findViewById(R.id.btn_yesexit);
            btnyes.setOnClickListener(v12 -> ActivityBooked.this.finish());
            dialog.show();
        });
        mViewPager = (CustomViewPager) findViewById(R.id.container);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        // Must run after userInfo is set, because three of the fragments receive the record when
        // they are created.
        setupViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Maps the pager position to the strip's step number in reverse, so position 3
            // highlights step 1 and position 0 highlights step 4. This matches the reversed page
            // order in setupViewPager.
            public void onPageSelected(int position) {
                ActivityBooked.this.page = position;
                switch (position) {
                    case 0:
                        adapterToolBarMenuStep.setCurrentStep(4);
                        break;
                    case 1:
                        adapterToolBarMenuStep.setCurrentStep(3);
                        break;
                    case 2:
                        adapterToolBarMenuStep.setCurrentStep(2);
                        break;
                    case 3:
                        adapterToolBarMenuStep.setCurrentStep(1);
                        break;

                }
            }
        });

        // Advances one page. From position 3 the counter becomes 4, which has no page, so the
        // activity finishes instead of moving the pager.
        mNextBtn.setOnClickListener(v -> {
            page++;
            if (page == 4) {
                finish();
            } else
                mViewPager.setCurrentItem(page, true);
        });
        // Opens at the last pager position, which holds FragmentBookedOne, without animation.
        mViewPager.setCurrentItem(3, false);
    }

    /**
     * Adds the fragments in reverse order, FragmentBookedFour at position 0 through
     * FragmentBookedOne at position 3, so the flow starts at the highest position.
     * FragmentBookedTree is built with this activity only and does not receive the record.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(FragmentBookedFour.instance(ActivityBooked.this,userInfo), "");
        adapter.addFragment(FragmentBookedTree.instance(ActivityBooked.this), "");
        adapter.addFragment(FragmentBookedTwo.instance(ActivityBooked.this,userInfo), "");
        adapter.addFragment(FragmentBookedOne.instance(ActivityBooked.this,userInfo), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Lets a fragment jump the pager to any position with animation. The page listener then
     * updates page and the step strip.
     */
    @Override
    public void onNextPage(int page) {
        mViewPager.setCurrentItem(page, true);
    }

    @Override
    public void setVisitTime(structVistiTime visitTime) {
        userInfo.setDateEn(visitTime.dateEn);
        userInfo.setDateFa(visitTime.dateFa);
        userInfo.setTime(visitTime.time);
    }

    @Override
    public void setInfoUser(String fullName, String phone, String email, String natinalcode) {
        userInfo.setFullname(fullName);
        userInfo.setPhone(phone);
        userInfo.setEmail(email);
        userInfo.setNationalCode(natinalcode);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
