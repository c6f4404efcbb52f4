package app.binding;

import android.os.RemoteException;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import q7.d10;
import q7.e20;
import q7.o90;
import q7.w20;

/**
 * The layout constructor leaves listener null. onFailure casts root to e20, so it only works on
 * instances built with the three-argument constructor.
 */
public final class ActionHandler implements MediationAdLoadCallback {
    public final Object frame;
    public final Object root;
    public d10 listener;

    public ActionHandler(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.frame = frameLayout;
    }

    public ActionHandler(w20 frame, e20 root, d10 listener) {
        this.frame = frame;
        this.root = root;
        this.listener = listener;
    }

    @Override
    public final void onFailure(AdError input) {
        try {
            ((e20) this.root).A(input.b());
        } catch (RemoteException e) {
            // A remote failure is logged and swallowed.
            o90.e("", e);
        }
    }
}
