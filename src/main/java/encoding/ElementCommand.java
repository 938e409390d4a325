package encoding;

import com.github.terrakok.cicerone.Command;

import snackbar.AlertButtonAction;

/**
 * Snackbar command holding a tag (the message), its length form and an alert button action.
 */
public final class ElementCommand implements Command {
  public String tag;
  public LengthForm lengthForm;
  public AlertButtonAction value;
}
