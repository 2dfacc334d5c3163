package unnamed;

/** Stands in for the Play-services binder callbacks that receive a service reply. */
abstract class ResponseCallbacks {
	abstract void onResponse(ServiceResponse response);
}
