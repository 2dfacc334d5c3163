package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stands in for the Play-services binder proxy base (not rebuilt): sends calls, headed by the
 * interface token, to the remote binder. Each send recycles its data parcel.
 */
public class BinderProxy implements IInterface {
	private final IBinder remote;
	private final String descriptor;

	protected BinderProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	protected Parcel obtainData() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}

	/** Returns the reply read past its no-exception header; the caller recycles it. */
	protected Parcel transact(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
			return reply;
		} finally {
			data.recycle();
		}
	}

	/** transact for calls that declare no RemoteException: a remote failure is thrown unchecked. */
	protected Parcel transactWithReply(int code, Parcel data) {
		try {
			return transact(code, data);
		} catch (RemoteException e) {
			throw new IllegalStateException(e);
		}
	}

	protected void transactVoid(int code, Parcel data) throws RemoteException {
		transact(code, data).recycle();
	}
}
