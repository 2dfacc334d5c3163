package com.google.android.gms.dynamite.descriptors.sdktest;

/** The descriptor a module named "sdktest" bundles; DynamitePolicyTest sets its version. */
public class ModuleDescriptor {
	public static int MODULE_VERSION;
}
