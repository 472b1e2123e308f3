package ir.co.mimeza.drsaina.booking;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Booked.ActivityBooked;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

/** Steps the booking tests share: the doctor list from the home footer, its cards, the wizard pages. */
final class BookingScreens {

    private BookingScreens() {
    }

    /** A signed-in user on the home screen who taps the footer's booking tab; the first page loaded. */
    static ActivityIndex openList() {
        TestSupport.backend();
        TestSupport.login("مریم احمدی", "9121234567");
        ActivityIndex home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        home.findViewById(R.id.footer_menuBookedLayer).performClick();
        TestSupport.idleFor(300);
        RecyclerView list = home.findViewById(R.id.ryView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return home;
    }

    static RecyclerView list(ActivityIndex home) {
        return home.findViewById(R.id.ryView);
    }

    /** Types a search and submits it; waits for the list to hold the given count. */
    static void search(ActivityIndex home, String text, int expected) {
        ((SearchView) home.findViewById(R.id.searchView)).setQuery(text, true);
        TestSupport.waitFor(() -> list(home).getAdapter().getItemCount() == expected);
        TestSupport.idleFor(100);
    }

    static View card(ActivityIndex home, int position) {
        TestSupport.idleFor(100);
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a card's booking button and opens the wizard it asks for. */
    static ActivityBooked book(ActivityIndex home, int position) {
        card(home, position).findViewById(R.id.btnRegisterBooked).findViewById(R.id.rippleview).performClick();
        return TestSupport.next(home, ActivityBooked.class);
    }

    /** The wizard page at a pager position (3 is step one, 0 is step four). */
    static View page(FragmentActivity booked, int position) {
        TestSupport.idleFor(100);
        return booked.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + position).getView();
    }

    /** Step one's free times of the day it shows, once they have come. */
    static RecyclerView times(FragmentActivity booked) {
        RecyclerView times = page(booked, 3).findViewById(R.id.listViewSetVisitDateTime);
        TestSupport.waitFor(() -> times.getAdapter().getItemCount() > 0);
        TestSupport.idleFor(100);
        return times;
    }

    static String time(RecyclerView times, int position) {
        return ((TextView) times.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtTime)).getText().toString();
    }

    /** Picks a free time on step one; answers step two. */
    static View chooseTime(FragmentActivity booked, int position) {
        times(booked).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtTime).performClick();
        return page(booked, 2);
    }

    /** Books for "myself" with a valid national code and accepts the rules; answers step four. */
    static View detailsAndRules(FragmentActivity booked) {
        View two = page(booked, 2);
        two.findViewById(R.id.radioMyself).performClick();
        TestSupport.waitFor(() -> ((TextView) two.findViewById(R.id.txtfullname)).getText().length() > 0);
        ((TextView) two.findViewById(R.id.txtnatinalcode)).setText("1234567891");
        two.findViewById(R.id.btnnext).performClick();
        page(booked, 1).findViewById(R.id.btnnext).performClick();
        return page(booked, 0);
    }
}
