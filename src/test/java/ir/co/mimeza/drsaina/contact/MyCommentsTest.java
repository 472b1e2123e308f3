package ir.co.mimeza.drsaina.contact;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCommentsTest {

    @Before
    public void setUp() {
        ContactScreens.login();
    }

    @Test
    public void listShowsMyComments() {
        ActivityIndex home = ContactScreens.openMyComments();
        System.out.println(TestSupport.texts(home.getWindow().getDecorView()));
    }
}
