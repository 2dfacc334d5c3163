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
            int i;
            switch (code) {
                case 1:
                    i = getModuleVersion(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString());
                    reply.writeNoException();
                    reply.writeInt(i);
                    break;
                case 2:
                    IObjectWrapper module = createModule(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readInt());
                    reply.writeNoException();
                    ParcelUtil.writeStrongInterface(reply, module);
                    break;
                case 3:
                    i = getModuleVersionAndUpdate(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), ParcelUtil.readBoolean(data));
                    reply.writeNoException();
                    reply.writeInt(i);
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
                Parcel obtain = obtainData();
                ParcelUtil.writeStrongInterface(obtain, objectWrapper);
                obtain.writeString(moduleId);
                Parcel reply = transact(1, obtain);
                int readInt = reply.readInt();
                reply.recycle();
                return readInt;
            }

            @Override
            public int getModuleVersionAndUpdate(IObjectWrapper objectWrapper, String moduleId, boolean update) throws RemoteException {
                Parcel obtain = obtainData();
                ParcelUtil.writeStrongInterface(obtain, objectWrapper);
                obtain.writeString(moduleId);
                ParcelUtil.writeBoolean(obtain, update);
                Parcel reply = transact(3, obtain);
                int readInt = reply.readInt();
                reply.recycle();
                return readInt;
            }

            @Override
            public IObjectWrapper createModule(IObjectWrapper objectWrapper, String moduleId, int moduleVersion) throws RemoteException {
                Parcel obtain = obtainData();
                ParcelUtil.writeStrongInterface(obtain, objectWrapper);
                obtain.writeString(moduleId);
                obtain.writeInt(moduleVersion);
                Parcel reply = transact(2, obtain);
                IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return asInterface;
            }
        }
    }
}
