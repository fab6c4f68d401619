/*
 * Checks that AttestationService hands out a single binder, and that a ServiceConnectionImpl bound
 * through the application receives an AttestationInterface backed by that binder. NativeService
 * fixes the service's answers and NativeClient captures the interface handed to the client, so the
 * test can call through it. Both tests call bindService first, which registers the binder with the
 * shadow application so that bindService resolves to it.
 */
package tiae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AttestationTest.NativeService.class, AttestationTest.NativeClient.class})
public class AttestationTest {
    // Static so the NativeClient shadow can store the interface and the test can read it after the
    // main looper runs the connection callback.
    static AttestationInterface handedOn;

    /** The runtime's answers inside the service: attested, then 11, 12, 13. */
    @Implements(AttestationService.class)
    public static class NativeService extends ShadowService {
        @Implementation protected boolean d() { return true; }
        @Implementation protected int a() { return 11; }
        @Implementation protected int b() { return 12; }
        @Implementation protected int c() { return 13; }
    }

    /** The runtime's side of the client: it keeps the interface it is handed. */
    @Implements(ServiceConnectionImpl.class)
    public static class NativeClient {
        @Implementation protected void a(AttestationInterface service) { handedOn = service; }
    }

    private static IBinder bindService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AttestationService.class);
        AttestationService service = Robolectric.buildService(AttestationService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        // A second onBind must return the same binder, not a new one.
        assertSame(binder, service.onBind(intent));
        // Without this registration the shadow bindService would have no binder to deliver to the
        // connection.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        return binder;
    }

    @Test
    public void clientBindsAndQueriesTheService() {
        IBinder binder = bindService();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.bindService(new Intent(app, AttestationService.class), new ServiceConnectionImpl(), Context.BIND_AUTO_CREATE));
        // The connection callback is posted to the main looper, so handedOn is only set after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(binder, handedOn.asBinder());
        // The expected list shows the mapping: interface b gives the attested flag, and c, d and a
        // give 11, 12 and 13.
        assertEquals(Arrays.asList(true, 11, 12, 13), Arrays.asList(handedOn.b(), handedOn.c(), handedOn.d(), handedOn.a()));
    }

    @Test
    public void transactionsAnswerInInterfaceOrder() throws Exception {
        IBinder binder = bindService();
        List<Integer> answers = new ArrayList<>();
        // Sends the four call codes in turn, each with the descriptor token that the stub checks
        // before it answers.
        for (int code = IBinder.FIRST_CALL_TRANSACTION; code < IBinder.FIRST_CALL_TRANSACTION + 4; code++) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken(AttestationStub.DESCRIPTOR);
            assertTrue(binder.transact(code, data, reply, 0));
            reply.setDataPosition(0);
            // The exception header must be read before the value; readException throws if the
            // service reported an error.
            reply.readException();
            answers.add(reply.readInt());
        }
        // The first call's boolean true arrives as the int 1, followed by the three numbers in
        // interface order.
        assertEquals(Arrays.asList(1, 11, 12, 13), answers);
    }
}
