/*
 * Holds a signed-in account's fields as filled by the JSON parser a. Only the email can be read
 * back, whereas the Play services class has a getter for each field.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stands in for Play services' GoogleSignInAccount (not served): a signed-in account's details. */
public class GoogleSignInAccount {
	private final int versionCode;
	private final String id;
	private final String idToken;
	private final String email;
	private final String displayName;
	private final Uri photoUrl;
	private final String serverAuthCode;
	private final long expirationTime;
	private final String obfuscatedId;
	private final ArrayList<Scope> scopes;
	private final String familyName;
	private final String givenName;

	public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
			String serverAuthCode, long expirationTime, String obfuscatedId, ArrayList<Scope> scopes, String familyName,
			String givenName) {
		this.versionCode = versionCode;
		this.id = id;
		this.idToken = idToken;
		this.email = email;
		this.displayName = displayName;
		this.photoUrl = photoUrl;
		this.serverAuthCode = serverAuthCode;
		this.expirationTime = expirationTime;
		this.obfuscatedId = obfuscatedId;
		this.scopes = scopes;
		this.familyName = familyName;
		this.givenName = givenName;
	}

	/**
	 * Parses an account stored as JSON; expirationTime, obfuscatedIdentifier and grantedScopes
	 * are required.
	 */
	public static GoogleSignInAccount a(String json) throws JSONException {
		JSONObject account = new JSONObject(json);
		JSONArray granted = account.getJSONArray("grantedScopes");
		ArrayList<Scope> scopes = new ArrayList<>();
		for (int i = 0; i < granted.length(); i++) {
			scopes.add(new Scope(1, granted.getString(i)));
		}
		String photoUrl = account.optString("photoUrl", null);
		return new GoogleSignInAccount(3, account.optString("id", null), account.optString("tokenId", null),
				account.optString("email", null), account.optString("displayName", null),
				photoUrl == null ? null : Uri.parse(photoUrl), account.optString("serverAuthCode", null),
				account.getLong("expirationTime"), account.getString("obfuscatedIdentifier"), scopes,
				account.optString("familyName", null), account.optString("givenName", null));
	}

	public String getEmail() {
		return email;
	}
}
