/*
 * Binder interface for asking another process to load a module, either by id and version or from a
 * byte array; each call returns an IObjectWrapper. Stub decodes incoming transactions and calls
 * the abstract methods, Proxy encodes the same arguments and sends them, and asInterface chooses
 * between a same-process object and a Proxy. Both sides must agree on the descriptor string, on
 * the transaction codes (1 for bytes, 2 for id plus version), and on the order in which each
 * argument is written and read.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDynamiteLoaderV2 extends IInterface {
    public IObjectWrapper loadModule(IObjectWrapper iObjectWrapper, String moduleId, int moduleVersion, IObjectWrapper iObjectWrapper2) throws RemoteException;

    public IObjectWrapper loadModuleFromBytes(IObjectWrapper iObjectWrapper, String moduleId, byte[] moduleBytes) throws RemoteException;

    public static abstract class Stub extends BinderStub implements IDynamiteLoaderV2 {
        /**
         * A null binder gives null. A local implementation registered under the descriptor is
         * returned directly, so no parceling happens. Any other binder is wrapped in a new Proxy.
         */
        public static IDynamiteLoaderV2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamite.IDynamiteLoaderV2");
            if (queryLocalInterface instanceof IDynamiteLoaderV2) {
                return (IDynamiteLoaderV2) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        protected Stub() {
            super("com.google.android.gms.dynamite.IDynamiteLoaderV2");
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IObjectWrapper module;
            IObjectWrapper bytesModule;
            switch (code) {
                case 1:
                    // Java evaluates arguments left to right, so the binder, the id and the bytes
                    // are read in the same order Proxy writes them.
                    bytesModule = loadModuleFromBytes(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), data.createByteArray());
                    // Marks the reply as successful before the result binder is written.
                    reply.writeNoException();
                    ParcelUtil.writeStrongInterface(reply, bytesModule);
                    return true;
                case 2:
                    module = loadModule(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    ParcelUtil.writeStrongInterface(reply, module);
                    return true;
                // Unknown codes return false, which reports the transaction as unhandled.
                default:
                    return false;
            }
        }

        public static class Proxy extends BinderProxy implements IDynamiteLoaderV2 {
            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
            }

            @Override
            public IObjectWrapper loadModule(IObjectWrapper iObjectWrapper, String moduleId, int moduleVersion, IObjectWrapper iObjectWrapper2) throws RemoteException {
                // Writes the arguments in the order dispatchTransaction reads them for code 2.
                // Changing either side alone makes the parcel be misread.
                Parcel data = obtainData();
                ParcelUtil.writeStrongInterface(data, iObjectWrapper);
                data.writeString(moduleId);
                data.writeInt(moduleVersion);
                ParcelUtil.writeStrongInterface(data, iObjectWrapper2);
                Parcel reply = transact(2, data);
                IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                // The result binder is read before the reply parcel is recycled.
                reply.recycle();
                return asInterface;
            }

            @Override
            public IObjectWrapper loadModuleFromBytes(IObjectWrapper iObjectWrapper, String moduleId, byte[] moduleBytes) throws RemoteException {
                Parcel data = obtainData();
                ParcelUtil.writeStrongInterface(data, iObjectWrapper);
                data.writeString(moduleId);
                data.writeByteArray(moduleBytes);
                Parcel reply = transact(1, data);
                IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return asInterface;
            }
        }
    }
}
