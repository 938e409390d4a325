/*
 * PaymentEvent variant carrying a message string supplied at construction.
 */
package payment.web;

public final class MessageEvent extends PaymentEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
