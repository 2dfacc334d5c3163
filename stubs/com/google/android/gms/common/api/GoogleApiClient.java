package com.google.android.gms.common.api;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** Stands in for Play services' GoogleApiClient (not served): the calls UnsupportedApiClient overrides. */
public abstract class GoogleApiClient {
	/** A connection listener, the argument of a and b. */
	public interface c {
	}

	public abstract void a(c listener);

	public abstract void b(c listener);

	public abstract boolean b();

	public abstract void connect();

	public abstract void disconnect();

	public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
