/*
 * One boolean and three int queries under short names, plus IInterface's asBinder.
 */
package tiae;

import android.os.IInterface;

public interface AttestationInterface extends IInterface {

    public boolean b();

    public int c();

    public int d();

    public int a();
}
