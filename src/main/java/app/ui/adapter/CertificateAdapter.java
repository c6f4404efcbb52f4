/*
 * Lists ItemCertificate entries, building each row from the item_certificate data-binding layout,
 * which holds a nested certificate view with a text view, plus a save button. The holder pulls the
 * text view and the button out of the binding once, when it is created. onBindViewHolder sets the
 * text and gives the button a CertificateSaveClickListener. That click listener passes the root of
 * the row's nested certificate view to the adapter's OnSaveClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractCertificateSectionBinding;
import app.model.ItemCertificate;

import com.c2d.lattsaung.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CertificateViewHolder> {
    
    public OnSaveClickListener listener;
    public Context context;
    public List<ItemCertificate> certificates;
    
    public CertificateAdapter(Context context, ArrayList<ItemCertificate> certificates, OnSaveClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        
        this.context = context;
        this.certificates = certificates;
        this.listener = listener;
    }
    
    @Override
    public CertificateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(context);
        int ignored = AbstractCertificateSectionBinding.NONE;
        // The layout is inflated against the parent with attachToRoot false, so the parent
        // supplies the layout params but the row is not added to it here.
        AbstractCertificateSectionBinding binding = (AbstractCertificateSectionBinding) DataBindingUtil.inflate(inflater, R.layout.item_certificate, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return new CertificateViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(CertificateViewHolder holder, int position) {
        ItemCertificate certificate = certificates.get(position);
        // The text shown is the item's image field; a null item passes null, which leaves the text
        // view empty.
        holder.certificateName.setText(certificate != null ? certificate.image : null);
        
        // A new listener is attached on every bind; it reads the holder's binding at click time,
        // so it acts on the row's current views.
        holder.saveButton.setOnClickListener(new CertificateSaveClickListener(this, holder));
    }
    
    @Override
    public int getItemCount() {
        return certificates.size();
    }
    
    /**
     * Receives the root of the row's nested certificate view, not the button that was tapped.
     */
    public interface OnSaveClickListener {
        void saveClick(View view);
    }
    
    /**
     * Caches the text view and the save button so that each bind reaches them directly instead of
     * going through the binding.
     */
    public final class CertificateViewHolder extends RecyclerView.ViewHolder {
        public final TextView certificateName;
        public MaterialButton saveButton;
        
        public AbstractCertificateSectionBinding binding;
        
        public CertificateViewHolder(AbstractCertificateSectionBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            
            TextView textView = itemBinding.userCertificate.userName;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.itemCertificate.certificateName");
            certificateName = textView;
            
            MaterialButton materialButton = binding.btnSave;
            Intrinsics.checkNotNullExpressionValue(materialButton, "binding.itemCertificateSave");
            saveButton = materialButton;
        }
    }
}
