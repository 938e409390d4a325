/*
 * Client for the sign-in service that, at construction, rebuilds the given GoogleSignInOptions
 * into a normalized copy. It copies each option into a builder, or starts from empty scopes and
 * extras when none are given, replaces the nonce with fresh random bytes, merges in the scopes
 * from the client config, drops one scope when a related one is also present, and adds another
 * when an ID token is requested. The overrides give the base class the minimum service version,
 * the interface descriptor, the start action and how to wrap the bound binder.
 */
package app.handler;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import binder.SecureRandomHolder;

import client.ClientConfig;
import client.ServiceClient;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.a0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import signin.SignInOptionsBuilder;

public final class SignInClient extends ServiceClient {
    public final GoogleSignInOptions signInOptions;
    public SignInClient(Context context, Looper looper, ClientConfig clientSettings, GoogleSignInOptions signInOptions, a0_2 connectionCallbacks, a0_2 connectionFailedCallbacks) {
        // The base class receives 91 and both callbacks; the options field is built only after
        // this call.
        super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedCallbacks);

        Set<Scope> scopes = clientSettings.scopes;
        SignInOptionsBuilder builder;
        // With options present, every field is copied so the builder starts equal to the input;
        // without them, only empty scopes and extras are set and the flags keep their defaults.
        if (signInOptions != null) {
            builder = new SignInOptionsBuilder();
            builder.scopes = new HashSet<>();
            builder.extras = new HashMap<>();
            builder.scopes = new HashSet<>(signInOptions.b);
            builder.serverAuthCodeRequested = signInOptions.e;
            builder.forceCodeForRefreshToken = signInOptions.f;
            builder.idTokenRequested = signInOptions.d_2;
            builder.serverClientId = signInOptions.g;
            builder.account = signInOptions.c;
            builder.hostedDomain = signInOptions.h;
            builder.extras = GoogleSignInOptions.d(signInOptions.i);
            builder.nonce = signInOptions.j;
        } else {
            builder = new SignInOptionsBuilder();
            builder.scopes = new HashSet<>();
            builder.extras = new HashMap<>();
        }

        // A fresh random value replaces any nonce taken from the options
        byte[] bytes = new byte[16];
        // Sixteen random bytes, Base64-encoded, become the nonce, so two clients built from the
        // same options still carry different nonces.
        SecureRandomHolder.random.nextBytes(bytes);
        builder.nonce = Base64.encodeToString(bytes, 11);

        // Each config scope is added to the builder's set; because it is a set, a scope already
        // present in the options stays only once.
        if (!scopes.isEmpty()) {
            for (Scope scope : (Set<Scope>) scopes) {
                Scope[] scopesArray = new Scope[0];
                HashSet<Scope> scopeList = builder.scopes;
                scopeList.add(scope);
                scopeList.addAll(Arrays.asList(scopesArray));
            }
        }
        HashSet<Scope> scopeList = builder.scopes;

        // Example: if the set holds both GoogleSignInOptions.n and GoogleSignInOptions.m, m is
        // removed; if it holds only m, m stays.
        boolean hasSupersetScope = scopeList.contains(GoogleSignInOptions.n);
        Scope scope = GoogleSignInOptions.m;
        if (hasSupersetScope && scopeList.contains(scope)) {
            scopeList.remove(scope);
        }

        // GoogleSignInOptions.l is added when an ID token is requested and either no account is
        // set or the set is not empty; with an account and no scopes it is left out.
        if (builder.idTokenRequested && (builder.account == null || !scopeList.isEmpty())) {
            scopeList.add(GoogleSignInOptions.l);
        }

        // The first argument is always 3, and the scopes are passed as a new list built from the
        // set, so later changes to the builder's set do not reach these options.
        this.signInOptions = new GoogleSignInOptions(
                3,
                new ArrayList(scopeList),
                builder.account,
                builder.idTokenRequested,
                builder.serverAuthCodeRequested,
                builder.forceCodeForRefreshToken,
                builder.serverClientId,
                builder.hostedDomain,
                builder.extras,
                builder.nonce
        );
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null before any lookup is attempted.
        if (iBinder == null)
            return null;

        IInterface queryLocalInterface =
                iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");

        // If the binder belongs to this process and already returns a proxy of this type, that
        // object is reused; otherwise a new proxy wraps the binder.
        if (queryLocalInterface instanceof SignInServiceProxy)
            return (SignInServiceProxy) queryLocalInterface;

        return new SignInServiceProxy(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 0);
    }

    @Override
    public final String getServiceDescriptor() {
        // Must stay equal to the descriptor string used in createServiceInterface.
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
