package app.core;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import ru.pelralin.mitetix.individual.R;

/**
 * Text watcher for a code-entry field. Mode 0 expects target to be a function to invoke. Other modes
 * expect a FrameLayout to restyle. A target of the wrong type throws on the first edit.
 */
public final class CodeTextWatcher implements TextWatchListener {
    public final int mode;
    public final EditText editText;
    public final Object target;

    public CodeTextWatcher(EditText editText, Object target, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.target = target;
    }

    private final void onTextDeleted(CharSequence s, int start, int before, int count) {
    }

    private final void onTextEdited(CharSequence s, int start, int before, int count) {
    }

    private final void onTextInserted(CharSequence s, int start, int before, int count) {
    }

    private final void onTextReplaced(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // Focus is requested only for non-blank text, but the target is invoked on every
                // change, blank text included. String.valueOf turns a null Editable into the
                // string "null".
                if (!kotlin.text.StringsKt.isBlank(String.valueOf(editable))) {
                    this.editText.requestFocus();
                }
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            default:
                boolean isBlank = kotlin.text.StringsKt.isBlank(String.valueOf(editable));
                // Uses the same blank test as mode 0: the empty outline when it holds, the filled
                // outline otherwise.
                Drawable drawable = !isBlank
                        ? AppCompatResources.getDrawable(this.editText.getContext(), R.drawable.bg_rounded_outline_code_filled)
                        : AppCompatResources.getDrawable(this.editText.getContext(), R.drawable.bg_rounded_outline_code_empty);
                ((FrameLayout) this.target).setBackground(drawable);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
