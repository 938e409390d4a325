/*
 * Handles the settings toggles, with kind choosing which setting a switch controls. Kind 0 and the
 * default kind call checkPreferences on the presenter's preferences and then store the new state
 * through Hawk under a fixed key. The default kind also pushes the value into the SDK runtime
 * configuration. Kind 1 hands the state to a newly created record-selection object.
 */
package ui.settings;

import android.widget.CompoundButton;

import com.orhanobut.hawk.Hawk;

import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkRuntimeConfig;
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixSelectMultipleRecord;
import ru.pelralin.mitetix.ui.settings.SettingsFragment;

import storage.AppPreferences;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final SettingsFragment fragment;

    public SettingsCheckedListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kind 1 is the only case that writes nothing to Hawk, and any kind other than 0 or 1
        // takes the experimental-features path.
        switch (this.kind) {
            case 0:
                AppPreferences preferences = this.fragment.getPresenter().getPreferences();
                Boolean enabled = Boolean.valueOf(isChecked);
                preferences.checkPreferences();
                // The value is stored boxed under "is_show_notification_enable". The preferences
                // object is used only for its checkPreferences call before the write.
                Hawk.put("is_show_notification_enable", enabled);
                return;
            case 1:
                this.fragment.getPresenter();
                new PelraLinMitetixSelectMultipleRecord().select(isChecked);
                return;
            default:
                AppPreferences experimentalPreferences = this.fragment.getPresenter().getPreferences();
                Boolean experimentalEnabled = Boolean.valueOf(isChecked);
                experimentalPreferences.checkPreferences();
                Hawk.put("is_experimental_features", experimentalEnabled);
                // Unlike kind 0, the value is also applied to the runtime config right away, after
                // it has been stored.
                PelraLinMitetixSdkRuntimeConfig.INSTANCE.switchToExperimentalFeatures(isChecked);
                return;
        }
    }
}
