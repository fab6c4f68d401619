/*
 * Robolectric tests for two small function objects. PairAccessor returns a member of a Pair chosen
 * by an integer index. NetworkTypeSupplier turns a NetworkInfo into a label, or into its subtype
 * name, depending on a mode index. The network test builds NetworkInfo objects through
 * Robolectric's shadow factory and then writes their private name fields by reflection, so the
 * supplier sees the given type and subtype names.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidLambdasTest {
    @Test
    public void pairAccessorPicksMemberByIndex() {
        Pair<String, Integer> pair = new Pair<>("name", 7);
        // The test expects index 2 to give the first member and index 3 the second. With a null
        // pair, index 1 gives null, and index 0 reports an arity of zero.
        assertEquals("name", new PairAccessor(pair, 2).invoke());
        assertEquals(7, new PairAccessor(pair, 3).invoke());
        assertNull(new PairAccessor(null, 1).invoke());
        assertEquals(0, new PairAccessor(pair, 0).getArity());
        assertEquals(5, new ConstantIntFunction(5).invoke());
    }

    @Test
    public void networkTypeSupplierReportsTypeOrMobileSubtype() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkHolder holder = new NetworkHolder(context.getSystemService(ConnectivityManager.class));
        NetworkInfo mobile = info(ConnectivityManager.TYPE_MOBILE, "MOBILE", "LTE");
        NetworkInfo vpn = info(ConnectivityManager.TYPE_VPN, "VPN", "");
        // Mode 0 is expected to give "mobile" for a TYPE_MOBILE info and "offline" for VPN or
        // null. Mode 1 gives the subtype name, and an empty subtype comes back as null.
        assertEquals("mobile", new NetworkTypeSupplier(holder, mobile, 0).invoke());
        assertEquals("offline", new NetworkTypeSupplier(holder, vpn, 0).invoke());
        assertEquals("offline", new NetworkTypeSupplier(holder, null, 0).invoke());
        assertEquals("LTE", new NetworkTypeSupplier(holder, mobile, 1).invoke());
        assertNull(new NetworkTypeSupplier(holder, vpn, 1).invoke());
    }

    private static NetworkInfo info(int type, String typeName, String subtypeName) {
        // The factory takes no name arguments, so setField writes the framework's private
        // mTypeName and mSubtypeName directly afterwards.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        ReflectionHelpers.setField(info, "mSubtypeName", subtypeName);
        return info;
    }
}
