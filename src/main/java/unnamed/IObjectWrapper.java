/*
 * Declares a Binder interface with no methods, used to pass an opaque object handle across
 * processes. Its asInterface returns null for a null binder, returns a local instance as it is,
 * and wraps a remote binder in a Proxy that adds no methods.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    public static class Stub extends BinderStub implements IObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                return (iInterface instanceof IObjectWrapper) ? (IObjectWrapper) iInterface
                        : new Proxy(binder);
            }
        }

        public static class Proxy extends BinderProxy implements IObjectWrapper {

            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }
}
