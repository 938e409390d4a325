package app.mask.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.mask.MaskedText;

/**
 * Keeps a text field formatted by a mask: after each edit the typed text is put through the mask
 * again and the field shows the mask's text.
 */
public final class MaskFormatter implements TextWatcher {

    private final MaskedText mask;
    private boolean formatting;

    public MaskFormatter(MaskedText mask) {
        this.mask = mask;
    }

    public MaskedText getMask() {
        return mask;
    }

    public void attachTo(TextView textView) {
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
        if (!formatted.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
