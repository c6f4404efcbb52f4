/*
 * Stands in for PermissionX's InvisibleFragment (com.permissionx.guolindev.request), whose members
 * app.ui.ActivityResultObserver.onActivityResult reaches are private to the library: V = its
 * PermissionBuilder, W = its ChainTask, t = the fragment's host, Q() = its check that both are set,
 * j() = the fragment's context. A plain holder of just those members.
 */
package k9;

import android.content.Context;

import androidx.fragment.app.FragmentHostCallback;

import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

public class g_2 {
    public PermissionBuilder V;
    public ChainTask W;
    public FragmentHostCallback<?> t;
    public Context context;

    /** False until the request's builder and task are set: a result then changes nothing. */
    public boolean Q() {
        return V != null && W != null;
    }

    public Context j() {
        return context;
    }
}
