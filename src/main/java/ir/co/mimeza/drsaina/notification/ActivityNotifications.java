/*
 * Lists the stored notifications that are not deleted, highest id first, in a vertical
 * RecyclerView, and shows an empty-state layout when there are none. A broadcast receiver for
 * "reload_notification" rebuilds the list. Tapping a row marks it read, saves it, sends that same
 * broadcast so this screen refreshes, and opens the content screen with the row's lead as
 * "notiId". The receiver is registered in onCreate and unregistered in onDestroy.
 */
package ir.co.mimeza.drsaina.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.AdapterNotification;
import ir.co.mimeza.drsaina.model.notificationsMessage;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityNotifications extends BaseActivity {

    private RecyclerView listViewNotification;
    private AdapterNotification adapter;
    private LinearLayout liEmpty;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v ->finish());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listViewNotification = (RecyclerView) findViewById(R.id.listViewNotification);
        listViewNotification.setLayoutManager(linearLayoutManager);
        liEmpty = (LinearLayout) findViewById(R.id.liEmpty);

        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context mContext, Intent intent) {
                // The action is compared ignoring case, although the filter registers only this
                // one action.
                if (intent.getAction().equalsIgnoreCase("reload_notification")){
                    ListDataBound();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reload_notification");
        // Registering before the first load means any later reload broadcast, including the one
        // sent from a row tap, refreshes this screen while it exists.
        registerReceiver(broadcastReceiver, intentFilter);
        // The initial load uses the same path as every broadcast-driven reload.
        ListDataBound();
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void ListDataBound() {
        List<notificationsMessage> notificationsMessages = NotificationBo.getInstance().LoadAllNotification();
        // Each reload builds a fresh adapter over a new query result instead of updating the old
        // one. A tapped row is marked read and opened by its lead.
        adapter = new AdapterNotification(this, notificationsMessages, object -> {
            notificationsMessage noti = (notificationsMessage) object;
            noti.setNotificationReaded(true);
            NotificationBo.getInstance().InsertOrUpdate(noti);
            // This activity's own receiver picks up the broadcast and calls ListDataBound again,
            // so the tapped row shows as read before the content screen opens over it.
            sendBroadcast(new Intent("reload_notification"));
            Intent intent = new Intent(this, ActivityNotificationContentView.class);
            intent.putExtra("notiId", noti.getNotificationLead());
            startActivity(intent);
        });
        listViewNotification.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // If every stored notification is deleted, for example, the query returns zero rows, the
        // count is 0 and the empty layout becomes visible. Otherwise the layout is hidden.
        if (adapter.getItemCount() == 0) {
            liEmpty.setVisibility(View.VISIBLE);
        } else liEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate. Without it, the receiver would stay
        // registered with a finished activity.
        unregisterReceiver(broadcastReceiver);
    }
}
