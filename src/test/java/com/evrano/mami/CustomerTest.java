/*
 * Exercises the customer screens: the Customer tab of the main screen, customer search and a
 * customer's orders, against the three customers the server returns for the logged-in seller. The
 * list helpers lay each RecyclerView out tall enough that every row is a child, so rows and texts
 * can be read by position. Searches are fed in as ACTION_SEARCH intents through the activity
 * controller. Edits to the customer's note are checked both in the orders header and in the search
 * list.
 */
package com.evrano.mami;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evrano.mami.activity.CustomerOrderActivity;
import com.evrano.mami.activity.CustomerSearchActivity;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.search.SuggestionProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J26 customers: the list, search with the recent queries, a customer's orders and the customer's note. */
public class CustomerTest extends AppTestBase {

    /**
     * The search and order screens both keep their list under this id.
     */
    static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerview);
    }

    /** The Customer tab's list (the main screen holds a list in each tab). */
    static RecyclerView list(MainActivity main) {
        return (RecyclerView) tab(main, "Customer").findViewById(R.id.recyclerview);
    }

    /** The texts of the view with this id in every row that has one (the list is tall enough for all rows). */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Rows that lack the view are skipped, so the result holds one text per matching row, top
        // to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(text(view, id));
            }
        }
        return texts;
    }

    @Test
    public void customersSearchOrdersAndNote() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Tab", 3)).setup().get();
        // Waits until all three customers have loaded into the tab's list.
        waitFor(() -> list(main).getAdapter().getItemCount() == 3);
        View amy = row(list(main), 0);
        assertEquals("VIP buyer", text(amy, R.id.customer_name));
        assertEquals("13900000001", text(amy, R.id.customer_mobile));
        assertEquals("订单数：3", text(amy, R.id.customer_total_count));
        // The third customer has no name, so the list shows the default name string.
        assertEquals(main.getString(R.string.customer_name_default), text(row(list(main), 2), R.id.customer_name));

        // the search box hands its query to the screen as the system's search intent
        shadowOf(main).clickMenuItem(R.id.action_search_people);
        // The menu click only records the started intent; building the search screen from it and
        // then calling newIntent delivers the query as onNewIntent would.
        ActivityController<CustomerSearchActivity> controller = Robolectric.buildActivity(CustomerSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "cara")
                .putExtra(SearchManager.USER_QUERY, "cara"));
        CustomerSearchActivity search = controller.get();
        waitFor(() -> list(search).getAdapter().getItemCount() == 1);
        assertEquals("13900000003", text(row(list(search), 0), R.id.customer_mobile));
        // the query is kept as a recent suggestion of the search box
        Uri suggest = Uri.parse("content://" + SuggestionProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        waitFor(() -> {
            // Queries the suggestion provider with the prefix car as the selection argument; the
            // first row returned must be the saved query.
            try (Cursor c = search.getContentResolver().query(suggest, null, " ?", new String[]{"car"}, null)) {
                return c.moveToFirst() && "cara".equals(c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
            }
        });

        // her orders, newest first
        row(list(search), 0).performClick();
        CustomerOrderActivity orders = startedActivity(search, CustomerOrderActivity.class);
        // getRootView reaches the window root, so the header's texts are found wherever they sit
        // in the layout.
        View header = orders.findViewById(R.id.customer_name_vg).getRootView();
        assertEquals(orders.getString(R.string.customer_name_default), text(header, R.id.customer_name_tv));
        assertEquals("订单数：2", text(header, R.id.customer_total_order_count_tv));
        waitFor(() -> list(orders).getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("C1006", "C1003"), texts(list(orders), R.id.orderCode));

        // a new note is saved by the stand-in and shown in the header and the search result
        header.findViewById(R.id.customer_name_vg).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Gym friend");
        // Saving sends the note to the server; the header changes only once the answer arrives,
        // hence the wait.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "Gym friend".equals(text(header, R.id.customer_name_tv)));
        // row lays the search list out again, which must now show the new note as the name.
        assertEquals("Gym friend", text(row(list(search), 0), R.id.customer_name));
    }

    @Test
    public void noteRefusedByTheServerKeepsTheOldName() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Tab", 3)).setup().get();
        waitFor(() -> list(main).getAdapter().getItemCount() == 3);
        row(list(main), 0).performClick();
        CustomerOrderActivity orders = startedActivity(main, CustomerOrderActivity.class);
        // the session ends before the note is sent
        AtomicBoolean out = new AtomicBoolean();
        // Ends the session on the server and waits for its answer; only onRequestFinish is
        // overridden.
        UserApi.requestLoginOut(new HttpApiBase.ApiBaseDelegate<BaseDTO>() {
            @Override
            public void onRequestFinish() {
                out.set(true);
            }
        });
        waitFor(out::get);
        orders.findViewById(R.id.customer_name_vg).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The note dialog opens filled with the customer's current name.
        assertEquals("VIP buyer", dialog.getInputEditText().getText().toString());
        dialog.getInputEditText().setText("Someone else");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The server refuses the save for the lost session, and the app clears its login.
        waitFor(() -> !UserPref.isLogin());
        // The header still shows the old name after the refusal.
        assertEquals("VIP buyer", text(orders.findViewById(R.id.customer_name_vg), R.id.customer_name_tv));
    }
}
