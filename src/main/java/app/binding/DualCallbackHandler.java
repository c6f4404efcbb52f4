/*
 * Holds two untyped objects whose roles depend on which constructor built the instance, and
 * implements several callback interfaces, each of which casts the pair to the types it expects.
 * Callers must pair constructor and callback: onFailure needs the b20 and d10 constructor, a_6
 * needs two strings, and k needs a pq1 and a kq1, or the casts throw ClassCastException.
 */
package app.binding;

import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import q7.b20;
import q7.bj;
import q7.cj;
import q7.d10;
import q7.d22;
import q7.fc0;
import q7.gs0;
import q7.kq1;
import q7.o90;
import q7.pq1;
import q7.qr0;
import q7.sk0;
import q7.xb0;

public final class DualCallbackHandler implements MediationAdLoadCallback, bj, qr0, d22 {
    public final Object callback;
    public final Object payload;

    public DualCallbackHandler(Object callback, Object payload) {
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final cj zza() {
        fc0 source = (fc0) this.callback;
        bj delegate = (bj) this.payload;
        // Combines fields of the fc0 source, the delegate's own zza result and a new sk0 built on
        // the same source.
        return new xb0(source.d, delegate.zza(), source.r, source.s, source, new sk0(source));
    }

    @Override
    public final void d(Object result) {
    }

    @Override
    public final void k(Throwable e) {
        pq1 target = (pq1) this.callback;
        kq1 item = (kq1) this.payload;
        // The item is marked before it reaches target.a, so the target receives it already
        // updated.
        item.d(false);
        target.a(item);
    }

    public DualCallbackHandler() {
        // Starts with 512 bytes of capacity; the buffer grows as data is written.
        this.callback = new ByteArrayOutputStream(512);
        // payload writes into the buffer held in callback, so the buffer holds everything written
        // through payload.
        this.payload = new DataOutputStream((OutputStream) this.callback);
    }

    public DualCallbackHandler(b20 adapter, d10 listener) {
        this.callback = adapter;
        this.payload = listener;
    }

    @Override
    public final void a_6(Object obj) {
        ((gs0) obj).o((String) this.callback, (String) this.payload);
    }

    @Override
    public final void onFailure(AdError input) {
        // A RemoteException from reporting the error is logged rather than rethrown, so this
        // callback does not propagate it.
        try {
            ((b20) this.callback).A(input.b());
        } catch (RemoteException e) {
            o90.e("", e);
        }
    }
}
