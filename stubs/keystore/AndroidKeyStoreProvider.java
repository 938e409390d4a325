// Stand-in for Android's "AndroidKeyStore" JCA provider (its KeyStore and RSA KeyPairGenerator), which the SDK's
// KeyStoreImpl signs requests with; keys live in memory. Tests and the start call AndroidKeyStoreProvider.install().
package stubs.keystore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.auth.x500.X500Principal;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    private static final class Entry {
        final PrivateKey key;
        final X509Certificate cert;
        final Date created = new Date();
        Entry(PrivateKey key, X509Certificate cert) { this.key = key; this.cert = cert; }
    }

    /** One store per process, as on a device. */
    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the Android key store");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override public Object newInstance(Object param) { return new Store(); }
        });
        putService(new Service(this, "KeyPairGenerator", "RSA", Generator.class.getName(), null, null) {
            @Override public Object newInstance(Object param) { return new Generator(); }
        });
    }

    /** Adds the provider once to the JVM's list (at its end, so the JDK's own RSA keeps serving plain requests). */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) Security.addProvider(new AndroidKeyStoreProvider());
    }

    /** Forgets every key (a fresh "device"). */
    public static void clearKeys() { ENTRIES.clear(); }

    /** RSA KeyPairGenerator taking android.security.keystore.KeyGenParameterSpec (read through its getters). */
    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private int keySize = 2048;
        private X500Principal subject;
        private BigInteger serial;
        private Date notBefore, notAfter;
        private SecureRandom random;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("KeyGenParameterSpec required to initialize this KeyPairGenerator");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            Object alias = params == null ? null : get(params, "getKeystoreAlias");
            if (!(alias instanceof String) || ((String) alias).isEmpty())
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec with a key store alias required");
            this.alias = (String) alias;
            Object size = get(params, "getKeySize");
            keySize = size instanceof Integer && (Integer) size > 0 ? (Integer) size : 2048;
            Object s = get(params, "getCertificateSubject");
            subject = s instanceof X500Principal ? (X500Principal) s : new X500Principal("CN=fake");
            Object n = get(params, "getCertificateSerialNumber");
            serial = n instanceof BigInteger ? (BigInteger) n : BigInteger.ONE;
            Object from = get(params, "getCertificateNotBefore"), to = get(params, "getCertificateNotAfter");
            notBefore = from instanceof Date ? (Date) from : new Date(0);
            notAfter = to instanceof Date ? (Date) to : Date.from(ZonedDateTime.of(2048, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).toInstant());
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (alias == null) throw new IllegalStateException("Not initialized");
            try {
                KeyPairGenerator rsa = null;
                for (Provider p : Security.getProviders("KeyPairGenerator.RSA"))
                    if (!NAME.equals(p.getName())) { rsa = KeyPairGenerator.getInstance("RSA", p); break; }
                if (rsa == null) throw new IllegalStateException("No RSA provider");
                if (random != null) rsa.initialize(keySize, random); else rsa.initialize(keySize);
                KeyPair pair = rsa.generateKeyPair();
                ENTRIES.put(alias, new Entry(pair.getPrivate(), selfSigned(pair, subject, serial, notBefore, notAfter)));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException("Key generation failed", e);
            }
        }

        private static Object get(Object spec, String getter) throws InvalidAlgorithmParameterException {
            try {
                return spec.getClass().getMethod(getter).invoke(spec);
            } catch (NoSuchMethodException e) {
                return null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new InvalidAlgorithmParameterException(getter + " failed", e);
            }
        }
    }

    /** The KeyStore: load(null) only; entries are made by Generator and removed by deleteEntry. */
    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { Entry e = ENTRIES.get(alias); return e == null ? null : e.key; }
        @Override public Certificate[] engineGetCertificateChain(String alias) { Entry e = ENTRIES.get(alias); return e == null ? null : new Certificate[]{e.cert}; }
        @Override public Certificate engineGetCertificate(String alias) { Entry e = ENTRIES.get(alias); return e == null ? null : e.cert; }
        @Override public Date engineGetCreationDate(String alias) { Entry e = ENTRIES.get(alias); return e == null ? null : e.created; }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            if (!(key instanceof PrivateKey) || chain == null || chain.length == 0 || !(chain[0] instanceof X509Certificate))
                throw new KeyStoreException("A private key with its X.509 certificate is required");
            ENTRIES.put(alias, new Entry((PrivateKey) key, (X509Certificate) chain[0]));
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException { throw new KeyStoreException("Encoded keys are not supported"); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException { throw new KeyStoreException("Trusted certificates are not supported"); }
        @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(new ArrayList<>(ENTRIES.keySet())); }
        @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }
        @Override public int engineSize() { return ENTRIES.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Entry> e : ENTRIES.entrySet()) if (e.getValue().cert.equals(cert)) return e.getKey();
            return null;
        }

        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException("Can not serialize AndroidKeyStore"); }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) throw new IllegalArgumentException("InputStream not supported");
        }
    }

    // ---------------------------------------------------------------- a self-signed X.509 v3 certificate in DER

    static X509Certificate selfSigned(KeyPair pair, X500Principal subject, BigInteger serial, Date from, Date to) throws Exception {
        byte[] sha256WithRsa = seq(der(0x06, new byte[]{0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B}), new byte[]{0x05, 0x00});
        byte[] name = subject.getEncoded();
        byte[] tbs = seq(der(0xA0, der(0x02, new byte[]{2})), der(0x02, serial.toByteArray()), sha256WithRsa, name,
                seq(time(from), time(to)), name, pair.getPublic().getEncoded());
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(pair.getPrivate());
        s.update(tbs);
        byte[] sig = s.sign();
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        byte[] cert = seq(tbs, sha256WithRsa, der(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(cert));
    }

    private static byte[] time(Date d) {
        ZonedDateTime t = d.toInstant().atZone(ZoneOffset.UTC);
        boolean utc = t.getYear() >= 1950 && t.getYear() < 2050;
        String s = t.format(DateTimeFormatter.ofPattern(utc ? "yyMMddHHmmss'Z'" : "yyyyMMddHHmmss'Z'"));
        return der(utc ? 0x17 : 0x18, s.getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] seq(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return der(0x30, out.toByteArray());
    }

    private static byte[] der(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = content.length;
        if (n < 128) {
            out.write(n);
        } else {
            int bytes = n < 256 ? 1 : n < 65536 ? 2 : 3;
            out.write(0x80 | bytes);
            for (int k = bytes - 1; k >= 0; k--) out.write(n >>> (8 * k));
        }
        out.writeBytes(content);
        return out.toByteArray();
    }
}
