/*
 * Registers for event 201 through the screens and checks what the lifestyle server kept. The test
 * finds the event's row by its id, then opens the event's detail and the registration form from
 * the intents each screen starts for a result. On the form it adds a companion row, sets the
 * companion's name and birthday, changes the member's ward through the ward dialog and confirms.
 * It then polls the event on the server until a registration exists, and checks its ward and
 * companion.
 */
package com.brivevex.app.ui.feature.lifeStype.registerEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.challenge.customview.ChallengeConfirmGroupDialog;
import com.brivevex.app.ui.feature.lifeStype.event.adapters.EventViewAdapter;
import com.brivevex.app.ui.feature.lifeStype.events.AllEventsActivity;
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventLifeStyleActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.MyDatePickerDialogFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Event registration: from the home grid's events, a member opens an event, registers,
 * adds a companion with a name and a birthday, picks a ward of the own row and confirms; the
 * lifestyle server keeps the registration with the ward and the companion.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterEventActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aRegistrationWithACompanionIsKept() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        AllEventsActivity events = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_event", AllEventsActivity.class);
        EventViewAdapter list = (EventViewAdapter) events.binding.rvEvents.getAdapter();
        // The list's order comes from the server, so the event's position is searched by its id,
        // 201. Returning null keeps the wait going until the list holds it.
        int yoga = VoucherJobs.await(() -> {
            for (int i = 0; i < list.getItemCount(); i++) if (((Event) list.getCurrentList().get(i)).getId() == 201) return i;
            return null;
        });
        LifestyleJobs.tapRow(events.binding.rvEvents, yoga);
        // Robolectric does not launch started activities, so each next screen is built from the
        // intent its predecessor started for a result, awaited until that intent exists.
        DetailEventLifeStyleActivity detail = HomeJobs.keep(Robolectric.buildActivity(DetailEventLifeStyleActivity.class,
                VoucherJobs.await(() -> shadowOf(events).getNextStartedActivityForResult()).intent)).setup().get();
        // The detail's event data must be loaded before register is tapped.
        VoucherJobs.await(() -> detail.viewModel.eventData.getValue());
        VoucherJobs.click(detail.binding.registerButton);
        RegisterEventActivity form = HomeJobs.keep(Robolectric.buildActivity(RegisterEventActivity.class,
                VoucherJobs.await(() -> shadowOf(detail).getNextStartedActivityForResult()).intent)).setup().get();

        // Title, the member and the add-person row; the member adds a companion.
        RecyclerView rows = form.binding.recyclerView;
        // At first there are three rows. Tapping the last one, add-person, inserts a companion at
        // index 2 and moves add-person to index 3.
        VoucherJobs.await(() -> rows.getAdapter().getItemCount() == 3);
        LifestyleJobs.tapRow(rows, 2);
        VoucherJobs.await(() -> rows.getAdapter().getItemCount() == 4);
        View companion = LifestyleJobs.row(rows, 2);
        ((EditText) companion.findViewById(R.id.edtEmail)).setText("Little Demo"); // the row's name field
        VoucherJobs.click(companion.findViewById(R.id.titleName)); // its birthday
        // Waits for the date picker fragment, found under an empty tag, then presses the button
        // whose text is the app's OK string, which accepts the date the picker already shows.
        VoucherJobs.click(VoucherJobs.await(() -> {
            MyDatePickerDialogFragment picker = (MyDatePickerDialogFragment) form.getFragmentManager().findFragmentByTag("");
            return picker == null ? null : VoucherJobs.find(picker.getView(),
                    v -> v instanceof Button && form.getString(R.string.ok).equals(((Button) v).getText().toString()));
        }));

        // The member picks another ward of the profile's province (Ho Chi Minh City: Ben Nghe, Da Kao).
        VoucherJobs.click(LifestyleJobs.row(rows, 1).findViewById(R.id.tvErrorEmail)); // the row's ward picker
        // The ward dialog opened by the member row. Row 1 of its list is the second ward, which
        // the assertion below expects the member row to show.
        RecyclerView wards = VoucherJobs.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewAddr));
        VoucherJobs.click(VoucherJobs.row(wards, 1));
        assertEquals("Da Kao", ((TextView) LifestyleJobs.row(rows, 1).findViewById(R.id.tvErrorEmail)).getText().toString());

        // Sends the form. The confirm dialog must show the join-event text, and tapping that text
        // is what confirms.
        VoucherJobs.click(form.binding.textView);
        ChallengeConfirmGroupDialog confirm = (ChallengeConfirmGroupDialog) ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.register_join_event), confirm.binding.contentView.getText().toString());
        VoucherJobs.click(confirm.binding.contentView);

        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        // Polls the event until it carries a registration. A failing server call is rethrown
        // unchecked, so it fails the test.
        JsonObject registration = VoucherJobs.await(() -> {
            try {
                JsonObject event = LifestyleJobs.call("GET", "api/lifestyles/events/201", null, token).getAsJsonObject("data");
                return event.has("registration") ? event.getAsJsonObject("registration") : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The member's own entry in the request carries the picked ward as id 2.
        assertEquals("2", registration.getAsJsonObject("request").getAsJsonObject("user").get("ward_id").getAsString());
        JsonObject attached = registration.getAsJsonObject("request").getAsJsonArray("attached_users").get(0).getAsJsonObject();
        assertEquals("Little Demo", attached.get("name").getAsString());
        // Only the date's shape is checked, because the picker's preset date is not fixed. On
        // failure the message shows the value received.
        assertTrue(attached.get("birthday").getAsString(), attached.get("birthday").getAsString().matches("\\d{4}-\\d\\d-\\d\\d"));
    }
}
