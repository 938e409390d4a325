/*
 * Two service teardown actions chosen by type: 0 reacts to a lost connection by unlinking and
 * clearing the service, and any other type releases one reference and unbinds when none remain.
 */
package service;

public final class UnbindTask extends ServiceTask {
    public final int type;
    public final Object target;

    public UnbindTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void execute() {
        switch (this.type) {
            case 0:
                // Here target must be a ServiceConnectionImpl; the manager's service is expected
                // to have been set by an earlier LinkToDeathTask.
                ServiceConnectionManager serviceConnectionManager = ((ServiceConnectionImpl) this.target).owner;
                serviceConnectionManager.logger.debug("unlinkToDeath");
                serviceConnectionManager.service.asBinder().unlinkToDeath(serviceConnectionManager.deathRecipient, 0);
                serviceConnectionManager.service = null;
                serviceConnectionManager.bound = false;
                return;
            default:
                synchronized (((ServiceConnectionManager) this.target).lock) {
                    // Decrements only while the count is positive; for example, 2 becomes 1 and
                    // the connection stays open, 1 becomes 0 and it unbinds, and 0 unbinds without
                    // going negative.
                    if (((ServiceConnectionManager) this.target).refCount.get() <= 0 || ((ServiceConnectionManager) this.target).refCount.decrementAndGet() <= 0) {
                        // Unbinding needs a bound service, but cleanup below runs either way.
                        if (((ServiceConnectionManager) this.target).service != null) {
                            ((ServiceConnectionManager) this.target).logger.debug("Unbind from service.");
                            ((ServiceConnectionManager) this.target).context.unbindService(((ServiceConnectionManager) this.target).serviceConnection);
                            ((ServiceConnectionManager) this.target).bound = false;
                            ((ServiceConnectionManager) this.target).service = null;
                            ((ServiceConnectionManager) this.target).serviceConnection = null;
                        }
                        ((ServiceConnectionManager) this.target).cleanup();
                    } else {
                        ((ServiceConnectionManager) this.target).logger.debug("Leaving the connection open for other ongoing calls.");
                    }
                }
        }
    }
}
