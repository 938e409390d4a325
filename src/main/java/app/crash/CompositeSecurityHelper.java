/*
 * Bundles several unrelated helpers that share six untyped fields whose meaning depends on the
 * role in use. The roles are a streaming segment decrypter (init, then decryptSegment per
 * segment), a builder for transport events (putMetadata, buildEvent), and a keyset loader backed
 * by SharedPreferences with an optional Android Keystore master key (setKeyUri and initPreferences
 * before toKeysetHandle). The last role sends Firebase Cloud Messaging requests (sendMessage,
 * which fills headers through putFirebaseHeaders). Each method casts the fields to the types its
 * own role expects, so an instance must be filled for the role it is used in. The streaming and
 * keyset entry points are synchronized on the instance.
 */
package app.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.dispatch.UserAgentSource;
import app.encoding.HexEncoder;
import app.firebase.AppInstance;
import app.gms.GmsMetadata;
import app.handler.ActionHandler;
import app.heartbeat.HeartbeatSource;
import app.heartbeat.HeartbeatType;
import app.inject.ValueProvider;
import app.keyset.EncryptedKeysetMessage;
import app.keyset.KeysetBuilder;
import app.keyset.KeysetInfoMessage;
import app.keyset.KeysetMessage;
import app.keystore.KeystoreAead;
import app.keystore.KeystoreKeyManager;
import app.messaging2.MultiRoleHandler;
import app.streaming.EngineFactories;
import app.streaming.SegmentDecrypter;
import app.streaming.StreamingAeadParams;
import app.util.BaseHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.f0_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.i0_2;
import com.google.crypto.tink.shaded.protobuf.l0_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.reflect.d0_2;

import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData;

public final class CompositeSecurityHelper implements SegmentDecrypter {
    public Object keysetSource;
    public Object keysetDestination;
    public Object keyUri;
    public Object keyProvider;
    public Object associatedData;
    public Object parameters;

    /**
     * Parses the stream header and prepares the keys and engines that every later decryptSegment
     * call relies on, so this must run first.
     */
    @Override // app.streaming.SegmentDecrypter
    public synchronized void init(ByteBuffer header, byte[] aad) throws GeneralSecurityException {
        // The whole buffer must be exactly the header; anything longer or shorter is rejected
        // before reading.
        if (header.remaining() != ((StreamingAeadParams) this.parameters).getHeaderLength()) {
            throw new InvalidAlgorithmParameterException("Invalid header length");
        }
        // The first header byte must repeat the header length, which guards against a header from
        // a different parameter set.
        byte headerLength = header.get();
        if (headerLength != ((StreamingAeadParams) this.parameters).getHeaderLength()) {
            throw new GeneralSecurityException("Invalid ciphertext");
        }
        // The 7-byte nonce prefix is kept in associatedData because decryptSegment combines it
        // with each segment number.
        this.associatedData = new byte[7];
        byte[] salt = new byte[((StreamingAeadParams) this.parameters).keySizeInBytes];
        header.get(salt);
        header.get((byte[]) this.associatedData);
        StreamingAeadParams params = (StreamingAeadParams) this.parameters;
        // Derives keySizeInBytes + 32 bytes in one call and splits them. Example: with a 16-byte
        // key, 48 bytes are derived; bytes 0–15 become the AES key and bytes 16–47 the 32-byte MAC
        // key.
        byte[] derivedKey = d0_2.k(params.hkdfAlgorithm, params.keyMaterial, salt, aad, params.keySizeInBytes + 32);
        StreamingAeadParams params2 = (StreamingAeadParams) this.parameters;
        this.keysetSource = new SecretKeySpec(derivedKey, 0, params2.keySizeInBytes, "AES");
        StreamingAeadParams params3 = (StreamingAeadParams) this.parameters;
        this.keysetDestination = new SecretKeySpec(derivedKey, params3.keySizeInBytes, 32, params3.hmacAlgorithm);
        // The Cipher and Mac are created once here and re-initialized per segment instead of being
        // rebuilt.
        this.keyUri = (Cipher) EngineFactories.CIPHER.getInstance("AES/CTR/NoPadding");
        this.keyProvider = (Mac) EngineFactories.MAC.getInstance(((StreamingAeadParams) this.parameters).hmacAlgorithm);
    }

    /**
     * Verifies the segment's tag before decrypting anything, so a corrupted segment leaves the
     * plaintext buffer untouched. The nonce is built from the stored prefix, the segment number
     * and the last-segment flag, so the same values must be passed as when the segment was
     * written.
     */
    @Override // app.streaming.SegmentDecrypter
    public synchronized void decryptSegment(ByteBuffer ciphertext, int segmentNr, boolean lastSegment, ByteBuffer plaintext) throws GeneralSecurityException {
        int position = ciphertext.position();
        byte[] nonce = StreamingAeadParams.nonceForSegment((StreamingAeadParams) this.parameters, (byte[]) this.associatedData, segmentNr, lastSegment);
        int remaining = ciphertext.remaining();
        int tagSize = ((StreamingAeadParams) this.parameters).tagSizeInBytes;
        if (remaining < tagSize) {
            throw new GeneralSecurityException("Ciphertext too short");
        }
        // Splits the remaining bytes into payload and trailing tag. Example: position 10, 100
        // bytes remaining and a 32-byte tag give payloadEnd 78, so the payload is bytes 10–77 and
        // the tag bytes 78–109.
        int payloadEnd = remaining - tagSize + position;
        // Duplicates share content but keep their own position and limit, so reading them for the
        // MAC doesn't move the caller's buffer.
        ByteBuffer payload = ciphertext.duplicate();
        ((Buffer) payload).limit(payloadEnd);
        ByteBuffer tagBuffer = ciphertext.duplicate();
        ((Buffer) tagBuffer).position(payloadEnd);
        ((Mac) this.keyProvider).init((SecretKeySpec) this.keysetDestination);
        ((Mac) this.keyProvider).update(nonce);
        ((Mac) this.keyProvider).update(payload);
        // The full MAC output is cut down to tagSizeInBytes to match the stored tag length.
        byte[] computedTag = Arrays.copyOf(((Mac) this.keyProvider).doFinal(), ((StreamingAeadParams) this.parameters).tagSizeInBytes);
        byte[] tag = new byte[((StreamingAeadParams) this.parameters).tagSizeInBytes];
        tagBuffer.get(tag);
        // A mismatch throws before the cipher runs.
        if (!BaseHelper.constantTimeEquals(tag, computedTag)) {
            throw new GeneralSecurityException("Tag mismatch");
        }
        ((Buffer) ciphertext).limit(payloadEnd);
        ((Cipher) this.keyUri).init(1, (SecretKeySpec) this.keysetSource, new IvParameterSpec(nonce));
        ((Cipher) this.keyUri).doFinal(ciphertext, plaintext);
    }

    /**
     * Adds one metadata entry, where a repeated key replaces the earlier value. The map must
     * already be in parameters, otherwise this throws IllegalStateException.
     */
    public void putMetadata(String key, String value) {
        HashMap hashMap = (HashMap) this.parameters;
        if (hashMap == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        hashMap.put(key, value);
    }

    /**
     * Checks every required property and reports all missing ones in a single
     * IllegalStateException instead of stopping at the first. The Integer in keysetDestination is
     * not checked. Example: with only the transport name absent, the message is "Missing required
     * properties: transportName".
     */
    public com.google.android.datatransport.runtime.h buildEvent() {
        String missing = ((String) this.keysetSource) == null ? " transportName" : "";
        if (((com.google.android.datatransport.runtime.o_2) this.keyUri) == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (((Long) this.keyProvider) == null) {
            missing = androidx.compose.ui.node.e_2.i(missing, " eventMillis");
        }
        if (((Long) this.associatedData) == null) {
            missing = androidx.compose.ui.node.e_2.i(missing, " uptimeMillis");
        }
        if (((HashMap) this.parameters) == null) {
            missing = androidx.compose.ui.node.e_2.i(missing, " autoMetadata");
        }
        if (missing.isEmpty()) {
            return new com.google.android.datatransport.runtime.h((String) this.keysetSource, (Integer) this.keysetDestination,
                    (com.google.android.datatransport.runtime.o_2) this.keyUri, (Long) this.keyProvider, (Long) this.associatedData,
                    (HashMap) this.parameters);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Loads the master key first when a key URI was set, because readOrCreateKeyset picks
     * encrypted or plain storage by whether keyProvider holds a key. Without a URI, keyProvider is
     * left as it is. The resulting keyset is kept in parameters and becomes the returned handler's
     * target.
     */
    public synchronized ActionHandler toKeysetHandle() throws IOException, GeneralSecurityException {
        if (((String) this.keyUri) != null) {
            this.keyProvider = loadMasterKey();
        }
        this.parameters = readOrCreateKeyset();
        ActionHandler actionHandler = new ActionHandler(1, false);
        actionHandler.target = (com.google.crypto.tink.n_2) this.parameters;
        return actionHandler;
    }

    /**
     * Returns a new task that continues the given one on the supplied executor, with a
     * continuation bound to this instance.
     */
    public Task withDefaultHandling(Task task) {
        return task.continueWith(new androidx.arch.core.executor.a_2(2), new androidx.constraintlayout.core.state.a_2(this, 8));
    }

    /**
     * Prefers the encrypted stored keyset when a master key is present, and falls back to reading
     * the plain hex form if decrypting or parsing fails. A new keyset is generated from the
     * template in associatedData and persisted only when the stored keyset is missing
     * (FileNotFoundException). An empty stored keyset is rejected rather than replaced.
     */
    public com.google.crypto.tink.n_2 readOrCreateKeyset() throws IOException, GeneralSecurityException {
        try {
            KeystoreAead masterKey = (KeystoreAead) this.keyProvider;
            if (masterKey != null) {
                Exception decryptError;
                try {
                    KeysetMessage keyset = (KeysetMessage) com.google.crypto.tink.n_2.h((MultiRoleHandler) this.keysetSource, masterKey).b;
                    i0_2 builder = (i0_2) keyset.h(l0_2.NEW_BUILDER);
                    builder.j();
                    i0_2.k(builder.b, keyset);
                    KeysetBuilder keysetBuilder = (KeysetBuilder) builder;
                    return new com.google.crypto.tink.n_2(keysetBuilder, 1);
                } catch (InvalidProtocolBufferException e) {
                    decryptError = e;
                } catch (GeneralSecurityException e) {
                    decryptError = e;
                }
                // The decryption failure is logged and not rethrown, so the plain-hex read below
                // still gets a chance.
                Log.w("i", "cannot decrypt keyset: ", decryptError);
            }
            KeysetMessage keyset = KeysetMessage.parseFrom(((MultiRoleHandler) this.keysetSource).readKeysetHex(),
                    com.google.crypto.tink.shaded.protobuf.y_2.a());
            // A keyset that parses but has no keys counts as an error, not as missing.
            if (keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            i0_2 builder = (i0_2) keyset.h(l0_2.NEW_BUILDER);
            builder.j();
            i0_2.k(builder.b, keyset);
            KeysetBuilder keysetBuilder = (KeysetBuilder) builder;
            return new com.google.crypto.tink.n_2(keysetBuilder, 1);
        } catch (FileNotFoundException e) {
            // Any other IOException or GeneralSecurityException from the read propagates to the
            // caller; only a missing keyset leads to generation.
            Log.w("i", "keyset not found, will generate a new one", e);
            // Without a key template in associatedData there is nothing to generate from.
            if (((com.google.crypto.tink.k) this.associatedData) == null) {
                throw new GeneralSecurityException("cannot read or generate keyset");
            }
            KeysetBuilder newKeyset = KeysetMessage.newBuilder();
            com.google.crypto.tink.n_2 manager = new com.google.crypto.tink.n_2(newKeyset, 1);
            com.google.crypto.tink.k template = (com.google.crypto.tink.k) this.associatedData;
            synchronized (manager) {
                manager.a(template.a);
            }
            manager.i(f0_2.a((KeysetMessage) manager.b().b).getFirstKeyInfo().getKeyId());
            if (((KeystoreAead) this.keyProvider) != null) {
                com.google.crypto.tink.n_2 handle = manager.b();
                MultiRoleHandler writer = (MultiRoleHandler) this.keysetDestination;
                KeystoreAead masterKey = (KeystoreAead) this.keyProvider;
                KeysetMessage keyset = (KeysetMessage) handle.b;
                // Encrypts with empty associated data, then decrypts and compares the result to
                // the original before storing. A master key that can't round-trip the keyset
                // therefore fails here instead of leaving unreadable data in preferences.
                byte[] encrypted = masterKey.encrypt(keyset.f(), new byte[0]);
                try {
                    if (!KeysetMessage.parseFrom(masterKey.decrypt(encrypted, new byte[0]),
                            com.google.crypto.tink.shaded.protobuf.y_2.a()).equals(keyset)) {
                        throw new GeneralSecurityException("cannot encrypt keyset");
                    }
                } catch (InvalidProtocolBufferException corrupted) {
                    throw new GeneralSecurityException("invalid keyset, corrupted key material");
                }
                // Stores the encrypted bytes together with the keyset info, hex-encoded under the
                // writer's key name.
                i0_2 builder = EncryptedKeysetMessage.newBuilder();
                com.google.crypto.tink.shaded.protobuf.n_2 encryptedBytes = com.google.crypto.tink.shaded.protobuf.o_2.h(encrypted, 0,
                        encrypted.length);
                builder.j();
                EncryptedKeysetMessage.setEncryptedKeyset((EncryptedKeysetMessage) builder.b, encryptedBytes);
                KeysetInfoMessage keysetInfo = f0_2.a(keyset);
                builder.j();
                EncryptedKeysetMessage.setKeysetInfo((EncryptedKeysetMessage) builder.b, keysetInfo);
                com.google.crypto.tink.shaded.protobuf.c_2 message = (EncryptedKeysetMessage) builder.h();
                // commit() writes synchronously and returns false on failure, which becomes an
                // IOException, so the new keyset is not returned.
                if (!((SharedPreferences.Editor) writer.editor).putString((String) writer.keyName, HexEncoder.encode(message.f())).commit()) {
                    throw new IOException("Failed to write to SharedPreferences");
                }
            } else {
                // With no master key, the keyset itself is written as plain hex.
                com.google.crypto.tink.n_2 handle = manager.b();
                MultiRoleHandler writer = (MultiRoleHandler) this.keysetDestination;
                com.google.crypto.tink.shaded.protobuf.c_2 keyset = (KeysetMessage) handle.b;
                if (!((SharedPreferences.Editor) writer.editor).putString((String) writer.keyName, HexEncoder.encode(keyset.f())).commit()) {
                    throw new IOException("Failed to write to SharedPreferences");
                }
            }
            return manager;
        }
    }

    /**
     * Uses keyUri as the key alias, generating the key if it is absent and then asking for its
     * AEAD. A failure while generating, or while opening a key just generated, returns null, so
     * the keyset is kept without Keystore encryption. A failure on a key that already existed
     * throws KeyStoreException instead, so an existing key is never silently bypassed.
     */
    public KeystoreAead loadMasterKey() throws GeneralSecurityException {
        try {
            KeystoreKeyManager keyManager = new KeystoreKeyManager();
            boolean keyExists = keyManager.hasKey((String) this.keyUri);
            if (!keyExists) {
                try {
                    KeystoreKeyManager.generateKey((String) this.keyUri);
                } catch (GeneralSecurityException | ProviderException e) {
                    Log.w("i", "cannot use Android Keystore, it'll be disabled", e);
                    return null;
                }
            }
            try {
                return keyManager.getAead((String) this.keyUri);
            } catch (GeneralSecurityException | ProviderException e) {
                if (keyExists) {
                    throw new KeyStoreException(android.support.v4.media.h.n("the master key ", (String) this.keyUri,
                            " exists but is unusable"), e);
                }
                Log.w("i", "cannot use Android Keystore, it'll be disabled", e);
                return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Fills the request bundle with sender, scope, app id, GMS and OS versions, app version, a
     * hash of the app name, installation token and id, client version and heartbeat data. Here
     * keysetSource holds the app, keysetDestination the version metadata, parameters the
     * installations source, and associatedData and keyProvider the heartbeat and user-agent
     * providers.
     */
    public void putFirebaseHeaders(String sender, String scope, Bundle bundle) throws InterruptedException, ExecutionException {
        bundle.putString("scope", scope);
        bundle.putString("sender", sender);
        // subtype repeats the sender.
        bundle.putString("subtype", sender);
        AppInstance app = (AppInstance) this.keysetSource;
        app.checkNotDeleted();
        bundle.putString("gmp_app_id", app.options.applicationId);
        com.google.firebase.messaging.v metadata = (com.google.firebase.messaging.v) this.keysetDestination;
        int gmsVersion;
        synchronized (metadata) {
            // A cached version of 0 means it hasn't been read yet. If the lookup returns null it
            // stays 0 and is retried on the next call. The lock keeps concurrent callers from
            // reading it twice.
            if (metadata.d_2 == 0) {
                PackageInfo packageInfo = metadata.d("com.google.android.gms");
                if (packageInfo != null) {
                    metadata.d_2 = packageInfo.versionCode;
                }
            }
            gmsVersion = metadata.d_2;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((com.google.firebase.messaging.v) this.keysetDestination).a());
        bundle.putString("app_ver_name", ((com.google.firebase.messaging.v) this.keysetDestination).b());
        AppInstance app2 = (AppInstance) this.keysetSource;
        app2.checkNotDeleted();
        String appNameHash = app2.name;
        try {
            // Hashes the app name with SHA-1 and Base64-encodes it with flags 11, which is
            // URL_SAFE | NO_WRAP | NO_PADDING.
            appNameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appNameHash.getBytes()), 11);
        } catch (NoSuchAlgorithmException e) {
            appNameHash = "[HASH-ERROR]";
        }
        bundle.putString("firebase-app-name-hash", appNameHash);
        // A failed or empty auth token is only logged, and the request then goes out without that
        // header. A failure fetching the installation id below is not caught here and propagates.
        try {
            String authToken = ((com.google.firebase.installations.a_2) Tasks.await(
                    ((com.google.firebase.installations.f_2) this.parameters).a())).a;
            if (TextUtils.isEmpty(authToken)) {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            } else {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken);
            }
        } catch (InterruptedException | ExecutionException e) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        }
        bundle.putString("appid", (String) Tasks.await(((com.google.firebase.installations.f_2) this.parameters).getId()));
        bundle.putString("cliv", "fcm-24.0.2");
        HeartbeatSource heartbeatSource = (HeartbeatSource) ((ValueProvider) this.associatedData).get();
        UserAgentSource userAgentSource = (UserAgentSource) ((ValueProvider) this.keyProvider).get();
        // Heartbeat headers are added only when both providers supply a value and the heartbeat
        // type isn't NONE.
        if (heartbeatSource == null || userAgentSource == null) {
            return;
        }
        HeartbeatType heartbeatType = heartbeatSource.getHeartbeatType();
        if (heartbeatType != HeartbeatType.NONE) {
            bundle.putString("Firebase-Client-Log-Type", Integer.toString(heartbeatType.getCode()));
            bundle.putString("Firebase-Client", userAgentSource.getUserAgent());
        }
    }

    /**
     * Reports failures through the returned Task instead of throwing: interruption or failure
     * while collecting headers becomes a failed Task. GMS version codes below 12000000 take a
     * separate path, which fails with MISSING_INSTANCEID_SERVICE when the service state is 0.
     */
    public Task sendMessage(String sender, String scope, Bundle bundle) {
        try {
            putFirebaseHeaders(sender, scope, bundle);
            com.google.android.gms.cloudmessaging.d rpc = (com.google.android.gms.cloudmessaging.d) this.keyUri;
            com.google.android.gms.cloudmessaging.j executor = com.google.android.gms.cloudmessaging.j.c;
            GmsMetadata gmsMetadata = rpc.c;
            if (gmsMetadata.getGmsVersionCode() < 12000000) {
                return gmsMetadata.getServiceState() != 0
                        ? rpc.a(bundle).continueWithTask(executor, new MultiRoleHandler(12, rpc, bundle))
                        : Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
            }
            com.google.android.gms.cloudmessaging.q_2 messenger = com.google.android.gms.cloudmessaging.q_2.a(rpc.b);
            int requestId;
            synchronized (messenger) {
                // The request id comes from the messenger's counter, incremented under its lock so
                // callers sharing it get distinct ids.
                requestId = messenger.a++;
            }
            return messenger.b(new com.google.android.gms.cloudmessaging.p_2(requestId, 1, bundle, 1))
                    .continueWith(executor, com.google.android.gms.cloudmessaging.f_2.b);
        } catch (InterruptedException | ExecutionException e) {
            return Tasks.forException(e);
        }
    }

    public void setKeyUri(String uri) {
        if (!uri.startsWith("android-keystore://")) {
            throw new IllegalArgumentException("key URI must start with android-keystore://");
        }
        this.keyUri = uri;
    }

    /**
     * Both handlers use the same keyset name and preference file. The one in keysetSource is read
     * by readOrCreateKeyset and the one in keysetDestination receives new keysets. The file name
     * is not null-checked here.
     */
    public void initPreferences(Context context, String keysetName, String prefFileName) {
        if (context == null) {
            throw new IllegalArgumentException("need an Android context");
        }
        if (keysetName == null) {
            throw new IllegalArgumentException("need a keyset name");
        }
        this.keysetSource = new MultiRoleHandler(context, 5, keysetName, prefFileName);
        this.keysetDestination = new MultiRoleHandler(context, 6, keysetName, prefFileName);
    }

    public CompositeSecurityHelper() {
        this.keysetSource = null;
        this.keysetDestination = null;
        this.keyUri = null;
        this.keyProvider = null;
        this.associatedData = null;
    }

    /**
     * The mode argument is ignored, and every field keeps its default null.
     */
    public CompositeSecurityHelper(int mode) {
    }

    /**
     * Bits of defaultsMask replace arguments with null: 4 clears tariffData and 8 clears extra.
     * Example: mask 12 nulls both, and mask 4 nulls only tariffData; other bits change nothing.
     */
    public CompositeSecurityHelper(String first, String second, QuariVexData tariffData, String extra, String last, int defaultsMask) {
        tariffData = (defaultsMask & 4) != 0 ? null : tariffData;
        extra = (defaultsMask & 8) != 0 ? null : extra;
        this.keysetSource = first;
        this.keysetDestination = second;
        this.keyUri = tariffData;
        this.keyProvider = extra;
        this.associatedData = last;
        this.parameters = null;
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
