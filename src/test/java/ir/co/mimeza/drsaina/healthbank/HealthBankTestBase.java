package ir.co.mimeza.drsaina.healthbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.ActivityWebview;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

/** Starts the stand-in and the home screen, and reaches the health bank screens the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class HealthBankTestBase {

    protected ActivityIndex home;

    @Before
    public void startHome() {
        TestSupport.backend();
        TestSupport.login("کاربر آزمون", "9120000000");
        home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits as TestSupport does, moving the clock on too (Picasso and the sliders post delayed work). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        TestSupport.waitFor(what, () -> {
            TestSupport.idleFor(300);
            return condition.getAsBoolean();
        });
    }

    /** Footer search tab: the centres index. */
    protected void openCentres() {
        home.findViewById(R.id.footer_SearchEngineLayer).performClick();
        idle();
    }

    /** Footer search tab, then the tile of one kind of centre. */
    protected void openTile(String caption) {
        openCentres();
        RecyclerView tiles = home.findViewById(R.id.recyclerViewSearchIcons);
        layoutAll(tiles);
        click(tiles, caption);
    }

    /** Taps the home carousel card with this caption. */
    protected void openCard(String caption) {
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            cards.layout(0, 0, 1080, cards.getMeasuredHeight());
            View card = find(cards, caption);
            if (card != null) {
                card.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no card " + caption);
    }

    /** The first view under root that shows exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Clicks the row showing this text: the view itself or its nearest clickable parent. */
    protected static void click(View root, String text) {
        View v = find(root, text);
        if (v == null)
            throw new AssertionError("nothing shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
        idle();
    }

    protected static int shown(View screen) {
        return ((ViewFlipper) screen.findViewById(R.id.viewFlipper)).getDisplayedChild();
    }

    /** Rows of a list once the stand-in has answered: waits until it holds at least that many. */
    protected static RecyclerView rows(View screen, int listId, int atLeast) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(atLeast + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        layoutAll(list);
        return list;
    }

    /** Scrolls a screen-sized list to its end, as a user does to page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollBy(0, 1000000);
        idle();
    }

    /** The url extra of the activity the screen started last. */
    protected String startedUrl() {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityWebview.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("url");
    }

    /** Lays the list out long enough for every row, so all rows are bound. */
    protected static void layoutAll(RecyclerView list) {
        boolean across = list.getLayoutManager().canScrollHorizontally();
        int w = across ? 100000 : 1080, h = across ? 1920 : 100000;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, w, h);
    }
}
