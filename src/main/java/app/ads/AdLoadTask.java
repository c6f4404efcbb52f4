/*
 * Runs one of two ad-loading actions, chosen by kind, on whatever thread executes it. The four
 * untyped arguments mean different things per kind and are cast inside run. Kind 0 builds a
 * RewardedInterstitialLoader from a context and ad id, converts the LoadRequest's data and asks
 * the loader's remote to load, with results going through a LoadCallbackBridge around the
 * RewardedAdBase. Every other kind passes the listener's source and target, a callback and a
 * request parcel to a RemoteFactory.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import client.RequestConverter;
import client.RequestData;

import core.LoadRequest;

import shared.AdLog;
import shared.CrashReporter;
import shared.LoadCallback;
import shared.LoadCallbackBridge;
import shared.LoadListener;
import shared.RemoteAdLoader;
import shared.RemoteFactory;
import shared.RequestParcel;
import shared.RewardedInterstitialLoader;

public final class AdLoadTask implements Runnable {
    /**
     * Only 0 selects the rewarded-interstitial branch; every other value falls to the default
     * branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Arguments are cast without checks, so a mismatch with kind throws
                // ClassCastException when the task runs.
                Context context = (Context) arg1;
                String adId = (String) arg2;
                LoadRequest request = (LoadRequest) arg3;
                RewardedAdBase radbase = (RewardedAdBase) arg4;

                try {
                    RewardedInterstitialLoader rewardedAd = new RewardedInterstitialLoader(context, adId);
                    RequestData adRequest = request.data;

                    try {
                        RemoteAdLoader rwd = rewardedAd.remote;

                        // With no remote, nothing is loaded and the callback bridge is never
                        // created.
                        if (rwd != null) {
                            rwd.load(RequestConverter.convert(rewardedAd.context, adRequest), new LoadCallbackBridge(radbase, rewardedAd));
                        }
                    } catch (RemoteException remoteException) {
                        // A failed remote call is logged and ends the run; radbase receives no
                        // callback from here.
                        AdLog.error("#007 Could not call remote method.", remoteException);
                    }

                } catch (IllegalStateException e) {
                    // Covers failures from building the loader as well as the load call, and
                    // reports them under the "RewardedInterstitialAd.load" tag.
                    CrashReporter.of(context).report("RewardedInterstitialAd.load", e);
                }
                break;

            default:
                LoadListener listener = (LoadListener) arg1;
                RemoteFactory remoteFactory = (RemoteFactory) arg2;
                LoadCallback adLoadCallback = (LoadCallback) arg3;
                RequestParcel adRequest = (RequestParcel) arg4;

                remoteFactory.load(listener.source, listener.target, adLoadCallback, adRequest);
        }
    }

    /**
     * kind comes last here, although it is the first field.
     */
    public AdLoadTask(Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }
}
