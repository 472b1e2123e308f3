package ir.co.mimeza.drsaina.contact;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import ir.co.mimeza.drsaina.network.GeneralUrl;
import standin.State;

/** Steps the contact tests share: a signed-in user, the side menu's "contact us", list rows. */
final class ContactScreens {

    static final String NAME = "سارا رضایی";
    static final String PHONE = "9123330000";

    private ContactScreens() {
    }

    /**
     * A signed-in user. GeneralUrl keeps the GUID of the first user of the process (its slip), and
     * one process runs all tests, so the user takes that GUID as a single install would.
     */
    static String login() {
        TestSupport.backend();
        TestSupport.login(NAME, PHONE);
        String guid = Uri.parse(GeneralUrl.getMobileCommentsNew).getQueryParameter("ugi");
        Controll.getInstance().getUser().setUserGuid(guid);
        State.addUser(guid, "0" + PHONE, NAME, false);
        return guid;
    }

    /** A comment of the user already on the stand-in. */
    static State.Comment comment(String user, int cid, String text) {
        State.Comment c = new State.Comment();
        c.cid = cid;
        c.cGid = "c0ffee" + cid;
        c.user = user;
        c.type = "edit";
        c.text = text;
        c.date = "1403/02/0" + (cid % 10);
        c.time = "10:00";
        State.comments.add(c);
        return c;
    }

    /** The home screen, then the side menu's "contact us": my comments, loaded. */
    static ActivityIndex openMyComments() {
        return openMyComments(Robolectric.buildActivity(ActivityIndex.class).setup());
    }

    static ActivityIndex openMyComments(ActivityController<ActivityIndex> screen) {
        ActivityIndex home = screen.get();
        home.findViewById(R.id.menu_action_contactUs).performClick();
        TestSupport.idleFor(300);
        TestSupport.waitFor(() -> shown(home).findViewById(R.id.Loader).getVisibility() == View.GONE);
        return home;
    }

    /** The view of the fragment that fills the home screen's fragmentLayout. */
    static View shown(ActivityIndex home) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        return f.getView();
    }

    static RecyclerView list(ActivityIndex home, int id) {
        return shown(home).findViewById(id);
    }

    static View row(ActivityIndex home, int listId, int position) {
        TestSupport.idleFor(100);
        return list(home, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of my comments: its replies, loaded to the given count. */
    static void openReplies(ActivityIndex home, int position, int expected) {
        row(home, R.id.ryView, position).performClick();
        TestSupport.idleFor(100);
        TestSupport.waitFor(() -> shown(home).findViewById(R.id.ryAnswers) != null
                && list(home, R.id.ryAnswers).getAdapter().getItemCount() == expected);
    }
}
