/*
 * Handles a tap on a certificate row's save button by passing the root view of that row's nested
 * certificate layout to the adapter's OnSaveClickListener; the clicked view itself is ignored.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateSaveClickListener implements View.OnClickListener {
    public final CertificateAdapter adapter;
    public final CertificateAdapter.CertificateViewHolder holder;

    @Override
    public final void onClick(View view) {
        CertificateAdapter.OnSaveClickListener listener = adapter.listener;
        View image = holder.binding.userCertificate.getRoot();
        Intrinsics.checkNotNullExpressionValue(image, "holder.binding.itemCertificate.root");
        listener.saveClick(image);
    }

    public CertificateSaveClickListener(CertificateAdapter adapter, CertificateAdapter.CertificateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
