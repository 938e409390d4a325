package ui.settings;

import android.widget.CompoundButton;

import com.orhanobut.hawk.Hawk;

import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkRuntimeConfig;
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixSelectMultipleRecord;
import ru.pelralin.mitetix.ui.settings.SettingsFragment;

import storage.AppPreferences;

/**
 * Kind selects the switch: 0 notifications, 1 multiple-record selection, any other value
 * experimental features.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final SettingsFragment fragment;

    public SettingsCheckedListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                AppPreferences preferences = settingsFragment.getPresenter().getPreferences();
                Boolean enabled = Boolean.valueOf(z);
                // Both preference toggles call checkPreferences before writing their key.
                preferences.checkPreferences();
                Hawk.put("is_show_notification_enable", enabled);
                return;
            case 1:
                this.fragment.getPresenter();
                // Selection is sent to the SDK only; nothing is saved to preferences here.
                new PelraLinMitetixSelectMultipleRecord().select(z);
                return;
            default:
                AppPreferences experimentalPreferences = this.fragment.getPresenter().getPreferences();
                Boolean experimentalEnabled = Boolean.valueOf(z);
                experimentalPreferences.checkPreferences();
                // The flag is saved before the SDK runtime config is switched, and both receive
                // the same value.
                Hawk.put("is_experimental_features", experimentalEnabled);
                PelraLinMitetixSdkRuntimeConfig.INSTANCE.switchToExperimentalFeatures(z);
                return;
        }
    }
}
