/*
 * Follows an item from a menu row to its details screen. The row click only queues an intent,
 * because Robolectric does not start activities by itself, so MenuHomeDetailsActivity is built
 * from that intent. The count is changed with plus and minus, then the ingredient list, nutrition
 * panel and add button text are checked. Adding finishes the screen with the quantity kept by its
 * presenter. page picks the pager fragment whose view shows the item's name.
 */
package com.ixredex.app.views.menuhomedetails;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.R;
import com.ixredex.app.views.menuhome.MenuHomeActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ixredex.app.views.checkout.OrderFixture.signedInWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The item details: a menu row opens the item, its count, toppings and nutrition; "Add" puts it in the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MenuHomeDetailsActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void viewAnItemAndAddTwo() throws Exception {
        signedInWithAddress(app);
        MenuHomeActivity menu = Robolectric.buildActivity(MenuHomeActivity.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.rvMenuHomeFragmentOneList);
        // Waits until more than two rows are attached, so row can reach the item.
        assertTrue(app.await(() -> rows.getChildCount() > 2));
        MenuHomeActivityTest.row(menu, "Margherita").findViewById(R.id.linLayItemHomeMenu).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MenuHomeDetailsActivity.class.getName(), intent.getComponent().getClassName());

        // Built with the captured intent so the details screen gets the same extras the menu sent.
        MenuHomeDetailsActivity details = Robolectric.buildActivity(MenuHomeDetailsActivity.class, intent).setup().get();
        View page = page(details, "Margherita");
        // Two pluses and one minus end at 2, so the count starts at 1.
        page.findViewById(R.id.ivPlus).performClick();
        page.findViewById(R.id.ivPlus).performClick();
        page.findViewById(R.id.ivMinus).performClick();
        assertEquals("2", ((TextView) page.findViewById(R.id.tvCount)).getText().toString());
        // The button text carries the count and ends with a space.
        assertEquals("ADD 2 TO ORDER ", ((TextView) page.findViewById(R.id.btnAdd)).getText().toString());
        // Margherita lists two ingredients.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rvMenuHomeDetailsIngredientList)).getAdapter().getItemCount());
        // Tapping the details strip reveals the nutrition panel.
        page.findViewById(R.id.linLayShowDetails).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linLayNutritionDetails).getVisibility());

        page.findViewById(R.id.btnAdd).performClick();
        assertTrue(app.await(details::isFinishing));
        // The presenter keeps quantities by item id, and Margherita's entry is 101, holding the 2
        // chosen above.
        assertEquals(Integer.valueOf(2), details.presenter.getQuantities().get(101));
    }

    private static View page(MenuHomeDetailsActivity details, String name) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            // Fragments with no view yet are skipped, and the first whose item name matches is
            // returned.
            if (view != null && name.equals(((TextView) view.findViewById(R.id.tvItemName)).getText().toString())) return view;
        }
        throw new AssertionError("no page " + name);
    }
}
