// Stand-in for a MIFARE Classic 1K transit card and the phone's NFC tag service that talks to it (android.nfc.INfcTag):
// in-memory sectors, keys and blocks, answering the MIFARE commands Android's own MifareClassic sends.
package stubs.nfc;

import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import stubs.server.Json;

/**
 * A card of the stand-in server's seed (stubs/server/data.json, "cards"): its UID is the seed's serial, its seeded
 * sectors hold the seed's keys and data blocks, each with the trailer KEY A | 78 77 88 69 | KEY B (data blocks: read
 * with key A or B, written with key B; the keys and access bits written with key B). The other sectors are blank, with
 * the transport keys FFFFFFFFFFFF and access bits FF 07 80 69. The card answers as a real one: a block is read or
 * written only in the sector last authenticated, with a key its access bits allow; key A never reads back.
 */
public final class TransitCard extends INfcTag.Stub {

    private static final byte[] SEEDED_ACCESS = {0x78, 0x77, (byte) 0x88, 0x69};
    private static final byte[] TRANSPORT_ACCESS = {(byte) 0xFF, 0x07, (byte) 0x80, 0x69};
    private static final int AUTH_A = 0x60, AUTH_B = 0x61, READ = 0x30, WRITE = 0xA0;

    public final byte[] uid;
    private final byte[][] blocks = new byte[64][];
    private boolean present = true, connected, takeAwayAtWrite;
    private int authSector = -1;
    private boolean authWithB;
    private int timeout = 618;

    private TransitCard(byte[] uid) {
        this.uid = uid;
        for (int b = 0; b < 64; b++) blocks[b] = new byte[16];
        for (int s = 0; s < 16; s++) setTrailer(s, hex("FFFFFFFFFFFF"), TRANSPORT_ACCESS, hex("FFFFFFFFFFFF"));
        System.arraycopy(uid, 0, blocks[0], 0, uid.length);
    }

    /** The seed card with this card number, as the stand-in server knows it. */
    @SuppressWarnings("unchecked")
    public static TransitCard fromSeed(String cardNumber) {
        Map<String, Object> data = (Map<String, Object>) Json.parse(seedJson());
        for (Map<String, Object> card : (List<Map<String, Object>>) data.get("cards")) {
            if (!cardNumber.equals(card.get("cardNumber"))) continue;
            TransitCard c = new TransitCard(Base64.getDecoder().decode((String) card.get("serial")));
            for (Map<String, Object> sector : (List<Map<String, Object>>) card.get("sectors")) {
                int s = ((Number) sector.get("number")).intValue();
                List<String> seeded = (List<String>) sector.get("blocks");
                for (int i = 0; i < seeded.size() && i < 3; i++) c.blocks[s * 4 + i] = Base64.getDecoder().decode(seeded.get(i));
                c.setTrailer(s, hex((String) sector.get("keyA")), SEEDED_ACCESS, hex((String) sector.get("keyB")));
            }
            return c;
        }
        throw new IllegalArgumentException("No seed card " + cardNumber);
    }

    /** The tag Android makes on discovering this card: NfcA (SAK 08: MIFARE Classic 1K) and MifareClassic. */
    public Tag tag() {
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0x08);
        nfcA.putByteArray("atqa", new byte[]{uid.length == 4 ? (byte) 0x04 : 0x44, 0x00});
        return new Tag(uid, new int[]{TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC},
                new Bundle[]{nfcA, new Bundle()}, 1, 0L, this);
    }

    /** Block [index] (0..3) of [sector], as stored on the card. */
    public synchronized byte[] block(int sector, int index) { return blocks[sector * 4 + index].clone(); }

    /** The card leaves the phone: every later command finds no tag. */
    public synchronized void takeAway() { present = false; connected = false; }

    /** The card leaves the phone as the next block write starts (that write does not reach it). */
    public synchronized void takeAwayAtWrite() { takeAwayAtWrite = true; }

    // ---------------------------------------------------------------- the tag service (INfcTag)

    @Override public synchronized int connect(int handle, int technology) {
        if (!present) return -5; // ErrorCodes.ERROR_CONNECT
        connected = true;
        authSector = -1;
        return 0;
    }

    @Override public synchronized int reconnect(int handle) { return connect(handle, TagTechnology.MIFARE_CLASSIC); }

    @Override public int[] getTechList(int handle) { return new int[]{TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC}; }

    @Override public synchronized boolean isPresent(int handle) { return present; }

    @Override public synchronized TransceiveResult transceive(int handle, byte[] cmd, boolean raw) {
        if (!present) return new TransceiveResult(TransceiveResult.RESULT_TAGLOST, null);
        if (!connected || cmd.length < 2 || (cmd[1] & 0xFF) >= 64) return failure();
        int block = cmd[1] & 0xFF, sector = block / 4;
        switch (cmd[0] & 0xFF) {
            case AUTH_A: case AUTH_B: {
                boolean withB = (cmd[0] & 0xFF) == AUTH_B;
                byte[] trailer = blocks[sector * 4 + 3];
                byte[] key = cmd.length >= 12 ? Arrays.copyOfRange(cmd, 6, 12) : new byte[0];
                boolean ok = Arrays.equals(key, Arrays.copyOfRange(trailer, withB ? 10 : 0, withB ? 16 : 6));
                authSector = ok ? sector : -1;
                authWithB = withB;
                return ok ? new TransceiveResult(TransceiveResult.RESULT_SUCCESS, new byte[0]) : failure();
            }
            case READ: {
                if (authSector != sector) return failure();
                int bits = accessBits(sector, block % 4);
                if (block % 4 == 3) {
                    byte[] out = new byte[16];
                    System.arraycopy(blocks[block], 6, out, 6, 4);
                    boolean keyBReadable = !authWithB && (bits == 0b000 || bits == 0b010 || bits == 0b001);
                    if (keyBReadable) System.arraycopy(blocks[block], 10, out, 10, 6);
                    return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, out);
                }
                boolean readable = bits == 0b011 || bits == 0b101 ? authWithB : bits != 0b111;
                return readable ? new TransceiveResult(TransceiveResult.RESULT_SUCCESS, blocks[block].clone()) : failure();
            }
            case WRITE: {
                if (takeAwayAtWrite) {
                    takeAway();
                    return new TransceiveResult(TransceiveResult.RESULT_TAGLOST, null);
                }
                // The manufacturer block and the sector trailers are not written here (the app never writes them).
                if (authSector != sector || block == 0 || block % 4 == 3 || cmd.length != 18) return failure();
                int bits = accessBits(sector, block % 4);
                boolean writable = bits == 0b000 || ((bits == 0b100 || bits == 0b110 || bits == 0b011) && authWithB);
                if (!writable) return failure();
                blocks[block] = Arrays.copyOfRange(cmd, 2, 18);
                return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, new byte[0]);
            }
            default:
                return failure();
        }
    }

    @Override public int setTimeout(int technology, int timeout) { this.timeout = timeout; return 0; }
    @Override public int getTimeout(int technology) { return timeout; }
    @Override public void resetTimeouts() { timeout = 618; }
    @Override public int getMaxTransceiveLength(int technology) { return 253; }
    @Override public boolean getExtendedLengthApdusSupported() { return false; }
    @Override public boolean isTagUpToDate(long cookie) { return true; }
    @Override public boolean isNdef(int handle) { return false; }
    @Override public NdefMessage ndefRead(int handle) { return null; }
    @Override public int ndefWrite(int handle, NdefMessage msg) { return -21; }
    @Override public int ndefMakeReadOnly(int handle) { return -21; }
    @Override public boolean ndefIsWritable(int handle) { return false; }
    @Override public int formatNdef(int handle, byte[] key) { return -21; }
    @Override public Tag rediscover(int handle) { return present ? tag() : null; }
    @Override public boolean canMakeReadOnly(int ndefType) { return false; }

    // ---------------------------------------------------------------- card data

    private static TransceiveResult failure() { return new TransceiveResult(TransceiveResult.RESULT_FAILURE, null); }

    private void setTrailer(int sector, byte[] keyA, byte[] access, byte[] keyB) {
        byte[] t = blocks[sector * 4 + 3];
        System.arraycopy(keyA, 0, t, 0, 6);
        System.arraycopy(access, 0, t, 6, 4);
        System.arraycopy(keyB, 0, t, 10, 6);
    }

    /** The access bits C1 C2 C3 of block [index] in [sector], from its trailer's bytes 7 and 8. */
    private int accessBits(int sector, int index) {
        byte[] t = blocks[sector * 4 + 3];
        int c1 = (t[7] >> (4 + index)) & 1, c2 = (t[8] >> index) & 1, c3 = (t[8] >> (4 + index)) & 1;
        return c1 << 2 | c2 << 1 | c3;
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    private static String seedJson() {
        try (InputStream in = TransitCard.class.getResourceAsStream("/stubs/server/data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Path.of("stubs/server/data.json"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
