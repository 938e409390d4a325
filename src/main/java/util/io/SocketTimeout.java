/*
 * Timeout that closes its socket when it fires and builds the SocketTimeoutException reported for
 * that timeout. Close failures are logged at WARNING rather than propagated. The exception is an
 * AssertionError that SocketErrors does not classify as ignorable, which is rethrown.
 */
package util.io;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            Logger logger = AppLogger.logger;
            Level level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + socket, (Throwable) e);
        } catch (AssertionError e) {
            if (SocketErrors.isIgnorable(e)) {
                Logger logger = AppLogger.logger;
                Level level = Level.WARNING;
                logger.log(level, "Failed to close timed out socket " + socket, (Throwable) e);
                return;
            }
            throw e;
        }
    }

    /**
     * The message is always "timeout". A non-null cause is attached to it, and a null cause leaves
     * it without one.
     */
    public final IOException timeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }
}
