/*
 * Checks three reusable UI pieces outside any screen. AutoSplitTextView is measured at a narrow
 * width and then a wide one, to show that its wrapping is redone from the original text.
 * GuideViewPagerAdapter is checked for its page count, and SelecteDevAdapter is checked to drop
 * its checked hosts when given a new list.
 */
package com.Melnorix.router.app.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.SelecteDevAdapter;
import com.Melnorix.router.app.util.GuideViewPagerAdapter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Views and adapters that screens build on: the wrapping text view, the guide pager and the host picker. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndViewsTest {

    /**
     * Lays out first, then measures at the exact width with unconstrained height, the way a parent
     * would size it.
     */
    private static void measureAt(View view, int width) {
        view.layout(0, 0, width, 400);
        view.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(0, UNSPECIFIED));
    }

    @Test
    public void splitTextWrapsAfreshAtAWiderWidth() {
        AutoSplitTextView view = new AutoSplitTextView(RuntimeEnvironment.getApplication(), null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setText("abcdef");
        float charWidth = view.getPaint().measureText("a");

        // Math.ceil keeps the width at no less than four characters; six characters cannot fit, so
        // a wrapped form replaces the text.
        measureAt(view, (int) Math.ceil(charWidth * 4));
        assertNotEquals("abcdef", view.getText().toString());

        // Twenty characters fit all six; getting the plain text back shows the view rewraps from
        // the original text, not from the already split one.
        measureAt(view, (int) Math.ceil(charWidth * 20));
        assertEquals("abcdef", view.getText().toString());
    }

    @Test
    public void guidePagerShowsItsPages() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());

        pager.setAdapter(new GuideViewPagerAdapter(Arrays.asList(first, second)));

        assertEquals(2, pager.getAdapter().getCount());
    }

    private static Onhosts.hostInfo host(String mac) {
        return Onhosts.hostInfo.newBuilder().setEthaddr(mac).setName(mac).build();
    }

    @Test
    public void hostPickerForgetsItsChecksOnANewHostList() {
        SelecteDevAdapter adapter = new SelecteDevAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(host("aa:01"), host("aa:02")));
        List<Integer> counts = new ArrayList<>();
        adapter.setSelectionListener(counts::add);
        adapter.toggleSelection(0);

        // aa:01 is in both lists, yet its check is not kept.
        adapter.setHosts(Arrays.asList(host("aa:03"), host("aa:01")));

        assertEquals(0, adapter.getSelectedHosts().size());
        // Exactly one callback, with count 0, is expected: the new list reports, while
        // toggleSelection(0) is not expected to report.
        assertEquals(Arrays.asList(0), counts);
    }
}
