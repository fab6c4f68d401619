package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** Stands in for the DataStore library's file lambda: files/datastore/NAME.preferences_pb. */
public final class DataStoreFileProvider implements Function0 {
    public final Context context;
    public final LazyDataStoreProvider provider;

    public DataStoreFileProvider(Context context, LazyDataStoreProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // Uses this context's files directory; the library uses applicationContext's.
        return new File(context.getFilesDir(), "datastore/" + provider.name + ".preferences_pb");
    }
}
