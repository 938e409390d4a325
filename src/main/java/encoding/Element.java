package encoding;

import alert.AlertButtonAction;
import events.Event;

/**
 * Event payload holding a tag, its length form and an alert button action.
 */
public final class Element implements Event {
  public String tag;
  public LengthForm lengthForm;
  public AlertButtonAction value;
}
