package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stands in for the mobile-ads overlay binder interface (not rebuilt): the activity lifecycle calls
 * that AdOverlayProxy sends and AdOverlayStub receives as transactions 1 to 13.
 */
public interface AdOverlay extends IInterface {
	void onCreate(Bundle bundle) throws RemoteException;

	void onStart() throws RemoteException;

	void onResume() throws RemoteException;

	void onPause() throws RemoteException;

	void onStop() throws RemoteException;

	void restoreState(Bundle bundle) throws RemoteException;

	void onRestart() throws RemoteException;

	void onBack() throws RemoteException;

	void onClose() throws RemoteException;

	void onDestroy() throws RemoteException;

	boolean isShowing() throws RemoteException;

	void onActivityResult(int requestCode, int resultCode, Intent intent) throws RemoteException;

	void setCallback(IObjectWrapper callback) throws RemoteException;
}
