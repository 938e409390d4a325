package state;

/**
 * Outcome of decoding a card's sectors, handed to CardReadListener.onDecodeResult: IntValue
 * carries the share of sectors read, StatusMarker marks a read that could not start.
 */
public abstract class StateValue {
}
