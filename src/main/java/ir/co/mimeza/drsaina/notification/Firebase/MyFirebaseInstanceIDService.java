/*
 * On each token refresh, reads the current registration token, subscribes the device to the "All"
 * topic and posts the token to the server. The post carries two device identifiers from
 * HelperDevice and the current user's guid, and goes through the shared Volley request queue. An
 * instance flag stops a second upload from starting while one is outstanding.
 */
package ir.co.mimeza.drsaina.notification.Firebase;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.Utility.HelperDevice;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    /**
     * Set just before a request is built and cleared by both the success and error callbacks, so a
     * refresh arriving while a request is in flight sends nothing.
     */
    boolean isLocked=false;
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        FirebaseMessaging.getInstance().subscribeToTopic("All");

        if (!isLocked) {
            isLocked = true;
            String url = "https://www.health-portal.example/Modules/PortalMobile/Mobile/setUserToken.aspx";

            Map<String, String> params = new HashMap<String, String>();
            String strDeviceUnicCaption = HelperDevice.DeviceUnicCaption();
            String deviceId = HelperDevice.DeviceUnicId(getApplicationContext());
            params.put("dvcp", deviceId);
            params.put("duinc", strDeviceUnicCaption);
            params.put("token", refreshedToken.trim());
            params.put("ugid", Controll.getInstance().getUser().getUserGuid());
            SendAnnounRequest jsObjRequest = new SendAnnounRequest(com.android.volley.Request.Method.POST, params,
                    url, response -> {
                        isLocked = false;
                    }, error -> {
                        isLocked = false;
            });


            // A 60000 ms first timeout with one retry; with backoff multiplier 1, Volley lengthens
            // the retry's timeout to 60000 + 60000 × 1 = 120000 ms.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            RequestManager.getRequestQueue().add(jsObjRequest);

        }
    }


}
