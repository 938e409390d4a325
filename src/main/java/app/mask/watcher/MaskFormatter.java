package app.mask.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import app.mask.MaskedText;
import app.mask.slots.MaskChar;

/**
 * Keeps a text field formatted by a mask: after each edit the typed text is put through the mask
 * again and the field shows the mask's text.
 */
public final class MaskFormatter implements TextWatcher {

    /** The formatter each field has: a field keeps one mask at a time. */
    private static final Map<TextView, MaskFormatter> ATTACHED = new WeakHashMap<>();

    private final MaskedText mask;
    private boolean formatting;

    /** Where the last edit deleted text without typing any, or -1. */
    private int deletedAt = -1;

    public MaskFormatter(MaskedText mask) {
        this.mask = mask;
    }

    public MaskedText getMask() {
        return mask;
    }

    /**
     * Formats the field with this mask from now on, in place of the mask it had (the phone field
     * gets a new one for each country).
     */
    public void attachTo(TextView textView) {
        MaskFormatter previous = ATTACHED.put(textView, this);
        if (previous != null) {
            textView.removeTextChangedListener(previous);
        }
        textView.removeTextChangedListener(this);
        textView.addTextChangedListener(this);
        CharSequence text = textView.getText();
        if (text != null && text.length() > 0) {
            textView.setText(text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!formatting) {
            deletedAt = count == 0 && before > 0 ? start : -1;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field stays empty instead of showing the mask's leading separators.
        if (formatting || s.length() == 0) {
            return;
        }
        mask.clear();
        mask.insertText(0, s.toString());
        String formatted = mask.toString();
        // A deletion of separators only would have the mask put them straight back: the digit
        // before them goes instead, so deleting moves on past a separator.
        if (deletedAt >= 0 && formatted.length() > s.length()) {
            int digit = -1;
            int index = 0;
            for (MaskChar slot : mask) {
                if (index >= deletedAt) break;
                if (!slot.isFixed() && slot.value != null) digit = index;
                index++;
            }
            if (digit >= 0) {
                mask.clear();
                mask.insertText(0, new StringBuilder(formatted).deleteCharAt(digit));
                formatted = mask.toString();
            }
        }
        deletedAt = -1;
        if (!formatted.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
