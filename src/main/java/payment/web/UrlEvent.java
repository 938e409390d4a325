/*
 * PaymentEvent variant carrying a URL string supplied at construction.
 */
package payment.web;

public final class UrlEvent extends PaymentEvent {
    public final String url;

    public UrlEvent(String url) {
        this.url = url;
    }
}
