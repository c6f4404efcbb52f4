package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import shared.KindedCallback;

/** Cancels the task of the completion source held by its callback once the watched task succeeds. */
public final class ForwardingSuccessListener implements OnSuccessListener {

    public final KindedCallback source;

    public ForwardingSuccessListener(KindedCallback taskCompSourc) {
        source = taskCompSourc;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is ignored; the watched task's success only cancels the source's task.
        TaskCompletionSource taskCompSourc = (TaskCompletionSource) this.source.target;
        taskCompSourc.task.cancel();
    }
}
