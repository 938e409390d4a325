/*
 * Names five cipher states: uninitialized, plus initialized and finalized for both encryption and
 * decryption.
 */
package cipher;

public enum CipherState {
    UNINITIALIZED,
    ENCRYPT_INITIALIZED,
    DECRYPT_INITIALIZED,
    ENCRYPT_FINALIZED,
    DECRYPT_FINALIZED
}
