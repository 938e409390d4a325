/*
 * Empty abstract base that MessageEvent and UrlEvent both extend.
 */
package payment.web;

public abstract class PaymentEvent {
}
