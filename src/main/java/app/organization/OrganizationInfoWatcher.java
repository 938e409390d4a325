/*
 * Tracks edits to one field of the organization info form, chosen by fieldIndex: 0 first name, 1
 * last name, 2 email, 3 VAT number, anything else name. After each edit, afterTextChanged fetches
 * the fragment's presenter and writes the whole current text into its infoBuilder through the
 * matching setter. A VAT number edit also starts an organization search with that text in the
 * presenter's scope, and its result goes to a FragmentCallback built from the presenter.
 * beforeTextChanged and onTextChanged route to per-field hooks that are currently empty, using the
 * same index mapping as afterTextChanged.
 */
package app.organization;

import android.text.Editable;
import android.text.TextWatcher;

import app.orders.ui.FragmentCallback;

import moxy.PresenterScopeKt;

import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams;
import ru.pelralin.mitetix.sdk.features.organization.domain.usecases.PelraLinMitetixSearchOrganization;
import ru.pelralin.mitetix.ui.enterOrganizationInfo.EnterOrganizationInfoFragment;
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoViewPresenter;

public final class OrganizationInfoWatcher implements TextWatcher {
    /**
     * Fixed per instance, so one watcher serves exactly one field and each field needs its own
     * watcher.
     */
    public final int fieldIndex;
    /**
     * The presenter is looked up on every edit rather than stored, so writes go to whatever
     * presenter the fragment holds at that moment.
     */
    public final EnterOrganizationInfoFragment fragment;

    public OrganizationInfoWatcher(EnterOrganizationInfoFragment fragment, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.fragment = fragment;
    }

    /**
     * Empty per-field hooks. Adding behaviour for one field means filling in its hook, since the
     * dispatch already reaches it.
     */
    private final void beforeFirstNameChanged(CharSequence sequence, int start, int count, int after) {}

    private final void beforeLastNameChanged(CharSequence sequence, int start, int count, int after) {}

    private final void beforeEmailChanged(CharSequence sequence, int start, int count, int after) {}

    private final void beforeVatNumberChanged(CharSequence sequence, int start, int count, int after) {}

    private final void beforeNameChanged(CharSequence sequence, int start, int count, int after) {}

    private final void onFirstNameChanged(CharSequence sequence, int start, int before, int count) {}

    private final void onLastNameChanged(CharSequence sequence, int start, int before, int count) {}

    private final void onEmailChanged(CharSequence sequence, int start, int before, int count) {}

    private final void onVatNumberChanged(CharSequence sequence, int start, int before, int count) {}

    private final void onNameChanged(CharSequence sequence, int start, int before, int count) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.fieldIndex) {
            case 0: {
                EnterOrganizationInfoViewPresenter presenter = this.fragment.getPresenter();
                // String.valueOf turns a null Editable into the text "null" instead of throwing.
                String text = String.valueOf(editable);
                presenter.infoBuilder.firstName(text);
                return;
            }
            case 1: {
                EnterOrganizationInfoViewPresenter presenter = this.fragment.getPresenter();
                String text = String.valueOf(editable);
                presenter.infoBuilder.lastName(text);
                return;
            }
            case 2: {
                EnterOrganizationInfoViewPresenter presenter = this.fragment.getPresenter();
                String text = String.valueOf(editable);
                presenter.infoBuilder.email(text);
                return;
            }
            case 3: {
                EnterOrganizationInfoViewPresenter presenter = this.fragment.getPresenter();
                String text = String.valueOf(editable);
                presenter.infoBuilder.vatNumber(text);
                // A new search starts on every change to this field, each with the full current
                // text.
                new PelraLinMitetixSearchOrganization(PresenterScopeKt.getPresenterScope(presenter)).execute(new SearchOrganizationParams(text), new FragmentCallback(presenter, 8));
                return;
            }
            // Covers every index other than 0 to 3, negatives included.
            default: {
                EnterOrganizationInfoViewPresenter presenter = this.fragment.getPresenter();
                String text = String.valueOf(editable);
                presenter.infoBuilder.name(text);
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Uses the same index-to-field mapping as afterTextChanged, so each field's before, on and
        // after hooks stay aligned.
        switch (this.fieldIndex) {
            case 0:
                beforeFirstNameChanged(charSequence, start, count, after);
                return;
            case 1:
                beforeLastNameChanged(charSequence, start, count, after);
                return;
            case 2:
                beforeEmailChanged(charSequence, start, count, after);
                return;
            case 3:
                beforeVatNumberChanged(charSequence, start, count, after);
                return;
            default:
                beforeNameChanged(charSequence, start, count, after);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.fieldIndex) {
            case 0:
                onFirstNameChanged(charSequence, start, before, count);
                return;
            case 1:
                onLastNameChanged(charSequence, start, before, count);
                return;
            case 2:
                onEmailChanged(charSequence, start, before, count);
                return;
            case 3:
                onVatNumberChanged(charSequence, start, before, count);
                return;
            default:
                onNameChanged(charSequence, start, before, count);
                return;
        }
    }
}
