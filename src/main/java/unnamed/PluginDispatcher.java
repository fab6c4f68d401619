/*
 * Adapts six result and error handlers of PlatformInterfacePlugin, plus a file-walk error
 * callback, to Kotlin's two-argument function type. classId picks the branch and target holds the
 * captured object: a MethodChannel.Result for ids 0 to 5, or a Function2 for any other id. The
 * invoke arguments are cast to the types that branch expects, so a mismatched classId and argument
 * pair fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.sellerex.id.scid_plugin.PlatformInterfacePlugin;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;

public final class PluginDispatcher implements Function2 {
    public final int classId;
    public final Object target;

    /**
     * target comes first and classId second, the reverse of the field order.
     */
    public PluginDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object obj = target;
        switch (classId) {
            case 0:
                return PlatformInterfacePlugin.onPutStringResult((MethodChannel.Result) obj, (Context) p1, (Unit) p2);
            case 1:
                return PlatformInterfacePlugin.onPutStringError((MethodChannel.Result) obj, (Context) p1, (Exception) p2);
            case 2:
                return PlatformInterfacePlugin.onSharedAccountKeysResult((MethodChannel.Result) obj, (Context) p1, (List) p2);
            case 3:
                return PlatformInterfacePlugin.onSharedAccountKeysError((MethodChannel.Result) obj, (Context) p1, (Exception) p2);
            case 4:
                return PlatformInterfacePlugin.onGetStringResult((MethodChannel.Result) obj, (Context) p1, (String) p2);
            case 5:
                return PlatformInterfacePlugin.onGetStringError((MethodChannel.Result) obj, (Context) p1, (Exception) p2);
            default:
                Function2 function2 = (Function2) obj;
                File directory = (File) p1;
                IOException exception = (IOException) p2;
                // These getClass calls throw if the directory or exception is null, before the
                // callback runs.
                directory.getClass();
                exception.getClass();
                // A TERMINATE answer aborts the walk by throwing an2 for this directory; any other
                // answer returns Unit so the walk continues.
                if (function2.invoke(directory, exception) == OnErrorAction.TERMINATE) {
                    throw new an2(directory, null, null, 6, null);
                }
                return Unit.INSTANCE;
        }
    }
}
