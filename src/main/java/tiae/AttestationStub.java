/*
 * Carries four parameterless queries, one boolean and three ints, over Binder. The constructor
 * registers the stub under DESCRIPTOR, so queryLocalInterface finds it in its own process and
 * asInterface skips the proxy and marshalling. Otherwise onTransact maps each transaction code to
 * the matching abstract method and writes its answer to the reply.
 */
package tiae;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of {@link AttestationInterface}, in the AIDL manner: in process the stub itself
 * answers, across processes {@link RemoteAttestation} sends the transactions handled here.
 */
public abstract class AttestationStub extends Binder implements AttestationInterface {
    static final String DESCRIPTOR = "tiae.AttestationInterface";

    /**
     * Transaction codes follow the interface's declaration order, as AIDL numbers them: b, c, d, a.
     */
    static final int TRANSACTION_b = IBinder.FIRST_CALL_TRANSACTION;
    /**
     * FIRST_CALL_TRANSACTION is 1, so b, c, d and a travel as codes 1, 2, 3 and 4.
     */
    static final int TRANSACTION_c = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_d = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_a = IBinder.FIRST_CALL_TRANSACTION + 3;

    public AttestationStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * The local stub when the binder lives in this process, a proxy otherwise. With no binder
     * the answers are the defaults of {@link StubAttestationBinder}, whose asBinder is null too.
     */
    public static AttestationInterface asInterface(IBinder binder) {
        if (binder == null) {
            return new StubAttestationBinder();
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof AttestationInterface) {
            return (AttestationInterface) local;
        }
        return new RemoteAttestation(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int result;
        switch (code) {
            case TRANSACTION_b:
                // enforceInterface throws SecurityException when the parcel was written for
                // another descriptor, so a foreign transaction never reaches the method.
                data.enforceInterface(DESCRIPTOR);
                // The boolean travels as an int, 1 for true and 0 for false, so all four cases
                // share one reply path.
                result = b() ? 1 : 0;
                break;
            case TRANSACTION_c:
                data.enforceInterface(DESCRIPTOR);
                result = c();
                break;
            case TRANSACTION_d:
                data.enforceInterface(DESCRIPTOR);
                result = d();
                break;
            case TRANSACTION_a:
                data.enforceInterface(DESCRIPTOR);
                result = a();
                break;
            default:
                // Unknown codes go to Binder, which answers system transactions such as
                // INTERFACE_TRANSACTION and returns false for the rest.
                return super.onTransact(code, data, reply, flags);
        }
        // The exception header comes before the value, so a reader must call readException before
        // readInt.
        reply.writeNoException();
        reply.writeInt(result);
        return true;
    }
}
