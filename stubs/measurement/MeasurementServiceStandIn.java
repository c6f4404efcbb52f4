/*
 * Stands in for the app-measurement service of Google Play services (the binder behind
 * IAppMeasurementDynamiteService), the far side of app.measurement.ipc.ServiceProxy, which cannot
 * be had here. A local Binder that reads each call in the order ServiceProxy writes it, keeps what
 * it is told (context and init parameters, events, user id, user properties, current screen,
 * activities, consent, defaults) and answers the getters from that state through the caller's
 * IBundleReceiver (code 1, key "r").
 */
package measurement;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import app.measurement.ipc.InitParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MeasurementServiceStandIn extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";
    static final String RECEIVER = "com.google.android.gms.measurement.api.internal.IBundleReceiver";

    /** One per activity call: the call's name ("started", "resumed", ...), the activity and its time. */
    public static final class ActivityCall {
        public final String kind;
        public final Object activity;
        public final long time;

        ActivityCall(String kind, Object activity, long time) {
            this.kind = kind;
            this.activity = activity;
            this.time = time;
        }
    }

    public final String appInstanceId = UUID.randomUUID().toString();
    public Context context;
    public InitParams initParams;
    public long initTime;
    /** Each logged event: "origin", "name", "params" (Bundle) and "timestamp". */
    public final List<Bundle> events = new ArrayList<>();
    public String userId;
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final Map<String, Long> userPropertyTimes = new LinkedHashMap<>();
    public final List<Bundle> conditionalUserProperties = new ArrayList<>();
    public final List<ActivityCall> activityCalls = new ArrayList<>();
    public Object currentActivity;
    public String screenName;
    public String screenClass;
    public Bundle screenBundle;
    public Long sessionId;
    public long sessionTimeout;
    public final Bundle defaultEventParameters = new Bundle();
    public final Bundle consent = new Bundle();
    public final Map<String, Long> adUnitExposures = new LinkedHashMap<>();
    public Object eventCallback;

    public MeasurementServiceStandIn() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1: // initialize(context, InitParams, time)
                context = (Context) unwrap(data.readStrongBinder());
                initParams = data.readInt() == 0 ? null : InitParams.CREATOR.createFromParcel(data);
                initTime = data.readLong();
                break;
            case 2: { // logEvent(origin, name, params, inter, real, timestamp)
                Bundle event = new Bundle();
                event.putString("origin", data.readString());
                event.putString("name", data.readString());
                event.putBundle("params", readBundle(data));
                data.readInt();
                data.readInt();
                event.putLong("timestamp", data.readLong());
                // Events are only kept in this list for inspection; unlike the real service,
                // nothing is sent on to Analytics.
                events.add(event);
                break;
            }
            case 4: { // setUserProperty(origin, name, value, flag, timestamp)
                data.readString();
                String name = data.readString();
                userProperties.put(name, unwrap(data.readStrongBinder()));
                data.readInt();
                userPropertyTimes.put(name, data.readLong());
                break;
            }
            case 5: { // getUserProperties(origin, name, includeInternal, receiver)
                data.readString();
                String name = data.readString();
                data.readInt();
                Bundle properties = new Bundle();
                for (Map.Entry<String, Object> e : userProperties.entrySet()) {
                    if (name == null || name.isEmpty() || name.equals(e.getKey())) {
                        properties.putString(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                answer(data.readStrongBinder(), properties);
                break;
            }
            case 6: // setUserId(id, receiver)
                userId = data.readString();
                answer(data.readStrongBinder(), null);
                break;
            case 8: // setDefaultEventParameters(params, time)
                Bundle defaults = readBundle(data);
                if (defaults != null) {
                    defaultEventParameters.putAll(defaults);
                }
                data.readLong();
                break;
            case 9: { // setConditionalUserProperty(origin, name, property)
                String origin = data.readString();
                String name = data.readString();
                Bundle property = readBundle(data);
                Bundle kept = property == null ? new Bundle() : new Bundle(property);
                kept.putString("origin", origin);
                kept.putString("name", name);
                conditionalUserProperties.add(kept);
                break;
            }
            case 10: { // getConditionalUserProperties(origin, name, receiver)
                String origin = data.readString();
                String name = data.readString();
                ArrayList<Bundle> found = new ArrayList<>();
                for (Bundle b : conditionalUserProperties) {
                    if ((origin == null || origin.equals(b.getString("origin")))
                            && (name == null || name.isEmpty() || name.equals(b.getString("name")))) {
                        found.add(b);
                    }
                }
                Bundle result = new Bundle();
                result.putParcelableArrayList("r", found);
                answerBundle(data.readStrongBinder(), result);
                break;
            }
            case 15: // setCurrentScreenName(activity, screenName, className, time)
                currentActivity = unwrap(data.readStrongBinder());
                screenName = data.readString();
                screenClass = data.readString();
                data.readLong();
                break;
            case 16: // getCurrentScreenName
                answer(data.readStrongBinder(), screenName);
                break;
            case 17: // getAppInstanceId
                answer(data.readStrongBinder(), appInstanceId);
                break;
            case 19: // getSessionId
                answer(data.readStrongBinder(), sessionId);
                break;
            // The real service answers with the app's Google App ID, but this stub always answers
            // with an empty bundle for code 21. getAppId gives the package name only after
            // initialize has stored a context.
            case 21: // getGmpAppId: no InitParams field carries one
            case 22: // getAppId
                answer(data.readStrongBinder(), code == 22 && context != null ? context.getPackageName() : null);
                break;
            case 23: { // beginAdUnitExposure(adUnitId, time)
                String adUnit = data.readString();
                adUnitExposures.put(adUnit, data.readLong());
                break;
            }
            case 24: // setSessionTimeoutDuration(duration, time)
                sessionTimeout = Long.parseLong(data.readString());
                data.readLong();
                break;
            case 25:
            case 26:
            case 28:
            case 29:
            case 30: { // onActivityStarted / Resumed / Stopped / Destroyed / Paused(activity, time)
                Object activity = unwrap(data.readStrongBinder());
                long time = data.readLong();
                String kind = code == 25 ? "started" : code == 26 ? "resumed" : code == 28 ? "stopped" : code == 29 ? "destroyed" : "paused";
                activityCalls.add(new ActivityCall(kind, activity, time));
                if ((code == 25 || code == 26) && sessionId == null) {
                    sessionId = time / 1000;
                }
                break;
            }
            case 27: // setCurrentScreen(activity, screen-service bundle, time)
                currentActivity = unwrap(data.readStrongBinder());
                screenBundle = readBundle(data);
                data.readLong();
                break;
            case 31: // setEventCallback(callback, receiver, time)
                eventCallback = unwrap(data.readStrongBinder());
                answer(data.readStrongBinder(), null);
                data.readLong();
                break;
            case 32: { // retrieveEventBundle(bundle, receiver, time)
                readBundle(data);
                answer(data.readStrongBinder(), null);
                data.readLong();
                break;
            }
            case 33: // logHealthData(5, tag, three wrapped values)
                data.readInt();
                data.readString();
                data.readStrongBinder();
                data.readStrongBinder();
                data.readStrongBinder();
                break;
            case 44: { // setConsentDefaults(consent, time)
                Bundle given = readBundle(data);
                if (given != null) {
                    consent.putAll(given);
                }
                data.readLong();
                break;
            }
            // Calls with any other code are not handled here. Binder's onTransact returns false
            // for them, so the caller's transact reports failure, whereas the real service
            // implements further calls of the interface.
            default:
                return super.onTransact(code, data, reply, flags);
        }
        reply.writeNoException();
        return true;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
    }

    private static Object unwrap(IBinder binder) {
        return binder == null ? null : ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(binder));
    }

    /** Sends {"r": value} (an empty Bundle for null) to the receiver. */
    private static void answer(IBinder receiver, Object value) throws RemoteException {
        Bundle result = new Bundle();
        if (value instanceof String) {
            result.putString("r", (String) value);
        } else if (value instanceof Long) {
            result.putLong("r", (Long) value);
        } else if (value instanceof Bundle) {
            result.putBundle("r", (Bundle) value);
        }
        answerBundle(receiver, result);
    }

    private static void answerBundle(IBinder receiver, Bundle result) throws RemoteException {
        if (receiver == null) {
            return;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RECEIVER);
            data.writeInt(1);
            result.writeToParcel(data, 0);
            receiver.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
