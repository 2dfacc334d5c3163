/*
 * Declares a three-method Binder interface for looking up module versions and creating modules.
 * Its Stub unpacks incoming transactions and its Proxy packs outgoing calls. Each method has a
 * fixed transaction code: 1 for getModuleVersion, 2 for createModule and 3 for
 * getModuleVersionAndUpdate. The Proxy writes the wrapper binder, then the module id, then the
 * extra int or boolean, and the Stub reads them back in that same order, so both sides must always
 * change together. Both sides use the same descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDynamiteLoader extends IInterface {
    IObjectWrapper createModule(IObjectWrapper objectWrapper, String moduleId, int moduleVersion) throws RemoteException;

    int getModuleVersion(IObjectWrapper objectWrapper, String moduleId) throws RemoteException;

    int getModuleVersionAndUpdate(IObjectWrapper objectWrapper, String moduleId, boolean update) throws RemoteException;

    public static abstract class Stub extends BinderStub implements IDynamiteLoader {
        /**
         * Within the same process, queryLocalInterface returns the Stub itself, so calls skip
         * marshalling; otherwise the binder is wrapped in a Proxy. A null binder yields null.
         */
        public static IDynamiteLoader asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamite.IDynamiteLoader");
                return (iInterface instanceof IDynamiteLoader) ? (IDynamiteLoader) iInterface
                        : new Proxy(iBinder);
            }
        }

        protected Stub() {
            super("com.google.android.gms.dynamite.IDynamiteLoader");
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int version;
            switch (code) {
                case 1:
                    version = getModuleVersion(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString());
                    reply.writeNoException();
                    reply.writeInt(version);
                    break;
                case 2:
                    IObjectWrapper module = createModule(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readInt());
                    reply.writeNoException();
                    // The module goes back as a strong binder, which the Proxy turns back into an
                    // IObjectWrapper with asInterface.
                    ParcelUtil.writeStrongInterface(reply, module);
                    break;
                case 3:
                    version = getModuleVersionAndUpdate(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), ParcelUtil.readBoolean(data));
                    reply.writeNoException();
                    reply.writeInt(version);
                    break;
                default:
                    return false;
            }
            return true;
        }

        public static class Proxy extends BinderProxy implements IDynamiteLoader {

            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
            }

            @Override
            public int getModuleVersion(IObjectWrapper objectWrapper, String moduleId) throws RemoteException {
                Parcel data = obtainData();
                ParcelUtil.writeStrongInterface(data, objectWrapper);
                data.writeString(moduleId);
                Parcel reply = transact(1, data);
                int version = reply.readInt();
                // The result is read before the reply parcel is recycled, because a recycled
                // parcel can be reused.
                reply.recycle();
                return version;
            }

            @Override
            public int getModuleVersionAndUpdate(IObjectWrapper objectWrapper, String moduleId, boolean update) throws RemoteException {
                Parcel data = obtainData();
                ParcelUtil.writeStrongInterface(data, objectWrapper);
                data.writeString(moduleId);
                // Written through ParcelUtil so that it matches ParcelUtil.readBoolean on the Stub
                // side.
                ParcelUtil.writeBoolean(data, update);
                Parcel reply = transact(3, data);
                int version = reply.readInt();
                reply.recycle();
                return version;
            }

            @Override
            public IObjectWrapper createModule(IObjectWrapper objectWrapper, String moduleId, int moduleVersion) throws RemoteException {
                Parcel data = obtainData();
                ParcelUtil.writeStrongInterface(data, objectWrapper);
                data.writeString(moduleId);
                data.writeInt(moduleVersion);
                Parcel reply = transact(2, data);
                IObjectWrapper module = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return module;
            }
        }
    }
}
