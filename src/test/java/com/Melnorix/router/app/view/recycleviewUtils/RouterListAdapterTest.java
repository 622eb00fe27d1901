/*
 * Builds a RouterListAdapter by hand with two routers, binds holders for single rows, and clicks
 * their item views to check which listener a tap reaches. Outside edit mode a tap reports its
 * position to the click listener. In edit mode it reports the running selection count.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.Melnorix.router.network.net.data.RouterData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The router list's row taps: a click outside edit mode, a selection count in it. */
@RunWith(RobolectricTestRunner.class)
public class RouterListAdapterTest {

    /**
     * Sets the adapter's fields directly instead of through a constructor; createHolder and
     * bindHolder need all four to inflate and fill a row.
     */
    private static RouterListAdapter adapter() {
        Context context = RuntimeEnvironment.getApplication();
        RouterListAdapter adapter = new RouterListAdapter();
        adapter.routers = new ArrayList<>(Arrays.asList(
                new RouterData().setSn("1").setFirm("nx").setSsid("Home"),
                new RouterData().setSn("2").setFirm("nx").setSsid("Office")));
        adapter.inflater = LayoutInflater.from(context);
        adapter.resources = context.getResources();
        adapter.packageName = context.getPackageName();
        return adapter;
    }

    private static RouterListAdapter.RouterHolder bound(RouterListAdapter adapter, int position) {
        // A fresh FrameLayout serves as the parent, and view type 0 is used for every row.
        RouterListAdapter.RouterHolder holder = adapter.createHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindHolder(holder, position);
        return holder;
    }

    @Test
    public void rowTapReachesTheClickListenerOutsideEditMode() {
        RouterListAdapter adapter = adapter();
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));

        bound(adapter, 1).itemView.performClick();

        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void rowTapInEditModeReportsTheSelectionCount() {
        RouterListAdapter adapter = adapter();
        adapter.setEditMode(true);
        List<Integer> counts = new ArrayList<>();
        adapter.setOnSelectionChangedListener(counts::add);

        bound(adapter, 0).itemView.performClick();
        bound(adapter, 1).itemView.performClick();

        // Tapping two different rows in edit mode gives counts of 1 and then 2, one report per
        // tap.
        assertEquals(Arrays.asList(1, 2), counts);
    }
}
