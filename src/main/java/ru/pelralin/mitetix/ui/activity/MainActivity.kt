/*
 * Hosts every screen in a single fragment container and drives it with a Cicerone router. Reacts
 * to EventBus events for the toolbar, bottom bar, error overlays, login and server headers. The
 * init block applies the stored or system language and adds lifecycle observers before onCreate
 * runs. onCreate builds the views and opens the start screen. onResume registers for events and
 * attaches the navigator; onPause detaches both, so router commands sent while paused wait until
 * the next resume. applyAll, applyCommand and applyWithoutUiRecreate keep the navigator's
 * backStack list in step with the FragmentManager back stack.
 */
package ru.pelralin.mitetix.ui.activity

import app.observers.ArgScreen
import app.observers.BackMode
import app.observers.NavigatorProvider
import app.observers.NoArgScreen
import app.observers.Refreshable
import app.observers.ResultStore
import app.observers.ValueHolder
import app.crash.Callbacks
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import encoding.ElementCommand
import encoding.LengthForm
import app.core.Language
import app.core.Section
import app.core.setVisible
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.orhanobut.hawk.Hawk
import app.permissions.ActivityPermissionRequester
import app.permissions.PermissionRequest
import app.nfc.NfcLifecycleObserver
import app.nfc2.NfcForegroundObserver
import app.args.MainFragmentArgs
import app.cache.CacheHolder
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import activity.presenter.ActivityNavigator
import app.messaging2.MultiRoleHandler
import app.observers.FlowType
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import tracer2.StateHolder
import app.factory.ServiceFactory
import oc.ScreenBackgroundObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.databinding.ActivityMainBinding
import ru.pelralin.mitetix.databinding.MenuNotificationStateBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixSelectedRegion
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixUpdateAppFeatureTags
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixUpdateDeviceCompatibilityStatus
import payment.web.WebPaymentFragment
import model.AuthSuccessEvent
import model.CodeHolder
import model.EventMessage
import model.FlagHolder
import model.LoadingEvent
import model.Marker
import model.MenuSelectEvent
import model.ShowNoInternetConnectionEvent
import model.PushIdEvent
import model.ResponseHeadHolder
import model.ToolbarEvent
import storage.AppPreferences
import java.util.LinkedList
import java.util.Locale

class MainActivity : MvpAppCompatActivity(), NavigatorProvider, ActivityView {

    /**
     * Created with the activity itself; requestPermissions forwards every PermissionRequest to it.
     */
    private val permissionRequester = ActivityPermissionRequester(this)

    /**
     * These lazy observers are first read in the init block, so all three are created while the
     * activity is being constructed.
     */
    private val nfcForegroundObserver by lazy { NfcForegroundObserver(this) }
    private val nfcLifecycleObserver by lazy { NfcLifecycleObserver(this) }
    private val backgroundObserver by lazy { ScreenBackgroundObserver() }

    /**
     * Stays null until onCreate inflates it.
     */
    var binding: ActivityMainBinding? = null

    /**
     * Every view method goes through this accessor and throws if it runs before onCreate. Events
     * only arrive after onResume registers, so the binding is set by then.
     */
    val mainBinding: ActivityMainBinding
        get() = binding ?: throw Exception("ActivityMainBinding is null")

    @InjectPresenter
    lateinit var presenter: ActivityViewPresenter

    /**
     * Built on the first onResume and reused across pause and resume; onDestroy clears it.
     */
    private var navigator: ActivityNavigator? = null
    lateinit var settingsManager: AppPreferences
    lateinit var resultStore: ResultStore

    /**
     * Runs before onCreate. MitetixApp.instance must already be set; otherwise settingsManager
     * stays uninitialized and checkPreferences throws.
     */
    init {
        // If the application instance is null, resultStore also stays unset, so routerHolder would
        // fail on first use.
        MitetixApp.instance?.let { app ->
            val appComponent = app.appComponent
            resultStore = appComponent.resultStoreProvider.get()
            settingsManager = appComponent.settingsProvider.get()
        }

        settingsManager.checkPreferences()
        // Null when no language has been stored under "app_locale".
        val savedLanguage: Language? = Hawk.get("app_locale", null)

        // On Android 13+ the per-app locale list wins over the stored value, and an empty list
        // falls back to the default locale. Older versions prefer the stored language.
        val currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Language.fromLocale(AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault())
        } else {
            savedLanguage ?: Language.fromLocale(Locale.getDefault())
        }

        // Only the language code is passed, so a region is dropped; a locale "ru_RU" becomes the
        // tag "ru".
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.forLanguageTags(currentLanguage.locale.language)
        )

        // On Android 13+, a language that differs from the stored one is stored. When nothing is
        // stored, nothing is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Read after setApplicationLocales, so this reflects the value that was just applied.
            val newLanguage = Language.fromLocale(AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault())
            if (savedLanguage != null && savedLanguage != newLanguage) {
                settingsManager.checkPreferences()
                Hawk.put("app_locale", newLanguage)
            }
        } else {
            // Before Android 13 the application resources get a configuration whose locale is the
            // stored language, or else the one derived from the app locales.
            val configuration = Configuration()
            configuration.locale = savedLanguage?.locale
                ?: Language.fromLocale(AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()).locale
            MitetixApp.instance?.resources?.updateConfiguration(configuration, null)
        }

        // Adding the observers during construction means each one receives every lifecycle event
        // from ON_CREATE onward.
        lifecycle.addObserver(nfcForegroundObserver)
        lifecycle.addObserver(backgroundObserver)
        lifecycle.addObserver(nfcLifecycleObserver)
    }

    @Suppress("UNCHECKED_CAST")
    val routerHolder: Cicerone<MultiRoleHandler>
        get() {
            // The cast throws if the store's map is not a HashMap.
            val containers = resultStore.results as HashMap<String, Any>
            val key = "root_container"
            // The Cicerone instance is created on first access and kept in the shared store under
            // "root_container". A recreated activity therefore gets the same router and navigator
            // holder, together with any commands still queued in it.
            if (!containers.containsKey(key)) {
                containers[key] = Cicerone.create(MultiRoleHandler())
            }
            return containers[key]!! as Cicerone<MultiRoleHandler>
        }

    /**
     * Only the last LoadingEvent value is kept here; it is also passed to the view state.
     */
    private var bottomMenuEnabled = false
    /**
     * Remembers the last setProgressVisible value, so that a notification view inflated later by
     * onUpdateToolbarEvent starts with the right icon.
     */
    private var hasUnreadNotifications = false
    /**
     * The toolbar item and the view bound to it are replaced each time a toolbar event enables the
     * notification action.
     */
    private var menuItem: MenuItem? = null
    private var notificationStateBinding: MenuNotificationStateBinding? = null
    /**
     * At most one snackbar is tracked; applyCommand dismisses it before handling each command.
     */
    private var snackBar: BaseTransientBottomBar<*>? = null

    /**
     * Hides both overlays. The overlay buttons call it before running their callbacks.
     */
    fun hideErrorViews() {
        with(mainBinding) {
            layoutNoConnection.root.setVisible(false)
            layoutError.root.setVisible(false)
        }
    }

    override fun attachBaseContext(base: Context?) {
        // Forcing fontScale to 1 keeps the system font size setting from scaling text. The
        // override is applied before super.attachBaseContext.
        val override = Configuration(base?.resources?.configuration)
        override.fontScale = 1f
        applyOverrideConfiguration(override)
        super.attachBaseContext(base)
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager
            .findFragmentById(R.id.main_fragment_holder)

        // A Refreshable fragment consumes the back press: it is refreshed and the router gets no
        // exit command.
        if (currentFragment is Refreshable) {
            currentFragment.refresh()
            return
        }
        // exit sends a Back command. applyWithoutUiRecreate then pops one entry, or finishes the
        // activity when the backStack list is empty.
        getRouter().exit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so edge-to-edge window setup comes before any content.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Content draws behind the status bar, so its icons are made dark to stay visible.
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = true

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
        val activityBinding = mainBinding
        val bottomNav = activityBinding.bottomNavigation
        setSupportActionBar(activityBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Clearing first leaves only the items of the menu inflated below.
        bottomNav.menu.clear()
        // the build flavor decides which bottom menu is shown
        if ("gmsIndividual".contains("individual", ignoreCase = true)) {
            bottomNav.inflateMenu(R.menu.bottom_navigation_individual)
        } else {
            bottomNav.inflateMenu(R.menu.bottom_navigation_entity)
        }
        // Bottom bar taps are routed to onBottomItemSelected.
        bottomNav.setOnItemSelectedListener { item -> onBottomItemSelected(item) }

        // The presenter receives the launch intent before the start screen is opened.
        presenter.setIntent(intent)

        // Fragments restored after recreation are already present here. If a web payment fragment
        // exists, the start screen is not pushed, so that fragment stays shown.
        val existingPaymentFragments = supportFragmentManager.fragments
            .filterIsInstance<WebPaymentFragment>()
        if (existingPaymentFragments.isEmpty()) {
            getRouter().newRootScreen(NoArgScreen(9))
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        navigator = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnableBottomMenuEvent(event: LoadingEvent?) {
        // A null event counts as disabled and hides the bottom bar.
        bottomMenuEnabled = event?.enabled ?: false
        presenter.viewState.setBottomBarVisible(bottomMenuEnabled)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHighlightBottomMenuItemEvent(event: MenuSelectEvent?) {
        val menu = mainBinding.bottomNavigation.menu

        // Positions are menu item indexes. The entity menu has TARIFFS at 2, which shifts HELP to
        // 3 and SETTINGS to 4. A null or unknown section selects the first item. getItem throws if
        // the menu has fewer items than the index.
        val selectedId = if ("gmsIndividual".contains("individual", ignoreCase = true)) {
            when (event?.screen) {
                Section.MAIN      -> 0
                Section.ORDERS    -> 1
                Section.HELP      -> 2
                Section.SETTINGS  -> 3
                else              -> 0
            }
        } else {
            when (event?.screen) {
                Section.MAIN      -> 0
                Section.ORDERS    -> 1
                Section.HELP      -> 3
                Section.SETTINGS  -> 4
                Section.TARIFFS   -> 2
                else              -> 0
            }
        }

        // For example, Section.HELP checks item 2 in the individual menu and item 3 in the entity
        // menu.
        menu.getItem(selectedId).isChecked = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: AuthSuccessEvent?) {
        // If setUserId throws, the error is swallowed, so the login flow goes on and the phone is
        // still stored under "phone".
        val phone = PelraLinMitetixAuthorizedPhoneNumber().execute()
        try {
            StateHolder.stateStorage.setUserId(phone)
        } catch (e: Exception) {
            // ignored
        }
        StateHolder.put("phone", phone)

        val router = presenter.router

        // No selected region marks a first session: a null region gives showRegionSelector = true.
        val isFirstUserSession = PelraLinMitetixSelectedRegion().execute() == null
        // newRootScreen drops every screen below, so the screens that led to login are gone after
        // this.
        router.newRootScreen(ArgScreen(Bundle().apply {
            putSerializable("data", MainFragmentArgs(showRegionSelector = isFirstUserSession))
        }, 1))

        // Runs after the root reset is queued, so any navigation the presenter issues here comes
        // after it.
        presenter.handlePushIntent()

        // From Android 13 notifications need a runtime permission, so the token fetch is handed
        // over as the action of the permission request. Older versions fetch the token directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            presenter.viewState.requestPermissions(
                Callbacks(
                    permissions = arrayOf("android.permission.POST_NOTIFICATIONS"),
                    action = presenter::fetchFcmToken
                )
            )
        } else {
            presenter.fetchFcmToken()
        }
    }

    override fun onNewIntent(intent: Intent) {
        Logger.log("MainActivity.onNewIntent | intent:$intent")
        super.onNewIntent(intent)
        // Replaces the activity intent, so later reads of intent see this one.
        setIntent(intent)
        when (intent.action) {
            Intent.ACTION_VIEW -> {
                val isLogged = PelraLinMitetixUserLogged().execute()
                // With no data, toString gives "null", which matches neither address.
                val url = intent.data.toString()
                if (isLogged && (url == "https://transit-card.example/terminals" || url == "https://card-portal.example/terminals")) {
                    // Only a logged-in user is routed. The first screen is opened with
                    // newRootScreen, and screen 12 is then opened on top with navigateTo.
                    getRouter().newRootScreen(ArgScreen(null, 1))
                    getRouter().navigateTo(ArgScreen(null, 12))
                }
            }
            else -> {
                // Only intents whose action is not ACTION_VIEW reach the presenter; ACTION_VIEW
                // intents that fail the check are dropped.
                presenter.setIntent(intent)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewPushId(event: PushIdEvent?) {
        // The event's contents are not used; each event triggers a new token fetch.
        presenter.fetchFcmToken()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationsCountUpdated(event: CodeHolder?) {
        // A null event or code leaves the icon as it is. A code of 3 shows the unread icon, and 0
        // shows the plain one.
        event?.code?.let {
            presenter.viewState.setProgressVisible(it > 0)
        }
    }

    public override fun onPause() {
        // With the navigator removed, router commands sent while paused are queued and applied in
        // onResume. Events posted while unregistered are not delivered to this activity unless
        // they are sticky.
        routerHolder.getNavigatorHolder().removeNavigator()
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        // EventBus throws if the same subscriber is registered twice, so register here is paired
        // with unregister in onPause.
        EventBus.getDefault().register(this)
        if (navigator == null) {
            navigator = ActivityNavigator(
                this@MainActivity,
                supportFragmentManager
            )
        }

        // Attaching the navigator applies, in order, every command array queued while none was
        // attached.
        routerHolder.getNavigatorHolder().setNavigator(this@MainActivity.navigator!!)
    }

    /**
     * Rebuilds navigator.backStack from the FragmentManager before any command runs, then applies
     * each command in order. For example, three back stack entries give a list holding their three
     * names, bottom first.
     */
    fun Array<out Command>.applyAll(navigator: ActivityNavigator) {
        val fm = navigator.fragmentManager
        // Flushes committed transactions first, so entries still pending are counted.
        fm.executePendingTransactions()

        navigator.backStack = LinkedList()
        val screenCount = fm.backStackEntryCount
        for (i in 0 until screenCount) {
            navigator.backStack.add(fm.getBackStackEntryAt(i).name)
        }

        for (command in this) {
            navigator.host.applyCommand(command, navigator)
        }
    }

    private fun MainActivity.applyCommand(command: Command?, navigator: ActivityNavigator) {
        // The fragment change happens first; the keyboard, snackbar and log handling follow.
        applyWithoutUiRecreate(command, navigator)

        val commandStr = command?.javaClass?.simpleName
        val currentFragmentStr = supportFragmentManager
            .findFragmentById(R.id.main_fragment_holder)?.javaClass?.simpleName
        Logger.log("TabContainerFragment.applyCommand: $commandStr. current fragment: $currentFragmentStr")

        // The keyboard is hidden for whichever view has focus, on every command.
        if (currentFocus != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }

        snackBar?.dismiss()
        when (command) {
            is ElementCommand -> {
                val callback = command.value
                // The command's tag is the message text, with the generic error string when it is
                // null. A non-null value adds a callback to the snackbar.
                val message = command.tag ?: getString(R.string.error)
                if (callback != null) {
                    snackBar = ServiceFactory.makeSnackBar(
                        mainBinding.coordinatorLayout,
                        message,
                        command.lengthForm,
                        callback,
                    )
                } else {
                    snackBar = ServiceFactory.makeSnackBar(mainBinding.coordinatorLayout, message, command.lengthForm)
                }
                snackBar?.show()
            }

            is ValueHolder -> {
                // A ValueHolder's value is shown as a short snackbar, with the error string when
                // it is null.
                snackBar = ServiceFactory.makeSnackBar(mainBinding.coordinatorLayout, command.value ?: getString(R.string.error), LengthForm.SHORT)
                snackBar?.show()
            }

            is Forward, is Replace, is BackTo -> Unit

            is Back -> {
                if (supportFragmentManager.backStackEntryCount - 2 >= 0) {
                    supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2).name
                }
            }
        }
    }

    /**
     * Each branch changes fragments and the backStack list together, so the list always names the
     * FragmentManager entries in order.
     */
    private fun applyWithoutUiRecreate(command: Command?, navigator: ActivityNavigator) {
        val fm = navigator.fragmentManager
        when (command) {
            is Forward -> {
                val screen = command.screen
                // Throws ClassCastException for a screen that is not a FragmentScreen.
                val fragment = (screen as FragmentScreen).createFragment(fm.fragmentFactory)
                val transaction = fm.beginTransaction()
                fm.findFragmentById(R.id.main_fragment_holder)
                transaction.replace(R.id.main_fragment_holder, fragment).addToBackStack(screen.screenKey).commit()
                navigator.backStack.add(screen.screenKey)
            }
            is Replace -> {
                val screen = command.screen
                val fragment = (screen as FragmentScreen).createFragment(fm.fragmentFactory)
                // With entries, the top one is swapped: [A, B] plus Replace C gives [A, C]. With
                // none, the fragment is placed without a back stack entry, so the list stays empty
                // and a later Back finishes the activity.
                if (navigator.backStack.size > 0) {
                    fm.popBackStack()
                    navigator.backStack.removeLast()
                    val transaction = fm.beginTransaction()
                    fm.findFragmentById(R.id.main_fragment_holder)
                    transaction.replace(R.id.main_fragment_holder, fragment).addToBackStack(screen.screenKey).commit()
                    navigator.backStack.add(screen.screenKey)
                } else {
                    val transaction = fm.beginTransaction()
                    fm.findFragmentById(R.id.main_fragment_holder)
                    transaction.replace(R.id.main_fragment_holder, fragment).commit()
                }
            }
            is BackTo -> {
                val screen = command.screen
                // A null target clears the whole stack and the list.
                if (screen == null) {
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    navigator.backStack.clear()
                } else {
                    val key = screen.screenKey
                    // A found key keeps everything up to and including it: for [A, B, C, D] and
                    // key B, index 1 and size 4, the loop removes 2, leaving [A, B], and
                    // popBackStack with flag 0 keeps B. A missing key clears everything, like a
                    // null target.
                    val index = navigator.backStack.indexOf(key)
                    val size = navigator.backStack.size
                    if (index != -1) {
                        for (i in 1 until size - index) {
                            navigator.backStack.removeLast()
                        }
                        fm.popBackStack(key, 0)
                    } else {
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        navigator.backStack.clear()
                    }
                }
            }
            is Back -> {
                // An empty list means nothing is left to pop, so the activity finishes.
                if (navigator.backStack.size > 0) {
                    fm.popBackStack()
                    navigator.backStack.removeLast()
                } else {
                    navigator.activity.finish()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServerHeadResponseUpdatedEvent(event: ResponseHeadHolder?) {
        event?.head?.let {
            // Null status or tags are stored as empty values.
            PelraLinMitetixUpdateDeviceCompatibilityStatus().execute(it.compatibilityStatus.orEmpty())
            PelraLinMitetixUpdateAppFeatureTags().execute(it.featureTags.orEmpty())
            it.notifications?.let { count ->
                if (Hawk.get("NOTIFICATIONS_COUNT", 0) != count) {
                    CacheHolder.cache.onNotificationsCountUpdated(count)
                }
                Hawk.put("NOTIFICATIONS_COUNT", count)
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowErrorEvent(event: EventMessage) {
        with(mainBinding.layoutError) {
            // A null message shows the generic error string.
            tvErrorMessage.text = event.message ?: getString(R.string.error)
            root.setVisible(true)
            // Close hides both overlays and then runs the event's callback, if there is one.
            btnClose.setOnClickListener {
                hideErrorViews()
                event.onCloseClicked?.invoke()
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowNoInternetConnectionEvent(event: ShowNoInternetConnectionEvent) {
        with(mainBinding.layoutNoConnection) {
            root.setVisible(true)

            // The event decides whether the shortcut to the start screen is offered.
            btnNavigateToMainScreen.setVisible(event.isAvailableNavigateToMainScreen)

            // Both buttons hide the overlays before acting.
            btnRepeat.setOnClickListener {
                hideErrorViews()
                event.onRetry?.invoke()
            }

            btnNavigateToMainScreen.setOnClickListener {
                hideErrorViews()
                // Opens the same start screen as onCreate, as the new root.
                getRouter().newRootScreen(NoArgScreen(9))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowReconnectBanner(event: FlagHolder) {
        mainBinding.reconnectBanner.setVisible(event.enabled)
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignatureCorruptedEvent(event: Marker) {
        // The dialog cannot be cancelled, so the authorize button is its only way out. The button
        // starts authorization with AuthBackMode.ON_AS_ROOT and then dismisses the dialog.
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.alert_attention))
        alertDialogBuilder.setMessage(getString(R.string.signature_corrupted))
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(getString(R.string.button_authorize)) { dialog, _ ->
            AuthActivityStarter(this).startActivity(initialStep  = AuthStartingStep.AUTHORIZATION, authBackMode = AuthBackMode.ON_AS_ROOT)
            dialog.dismiss()
        }
        alertDialogBuilder.create().show()
    }

    public override fun onStop() {
        super.onStop()
        // Removes every sticky event on the default bus, including events meant for other
        // subscribers.
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateToolbarEvent(event: ToolbarEvent?) {
        // Nothing changes without an event or an action bar.
        if (event == null || supportActionBar == null) return
        val toolbar = supportActionBar
        toolbar?.setTitle(event.title)
        toolbar?.setSubtitle(event.subtitle)
        when (event.backMode) {
            BackMode.BACK -> {
                toolbar?.setDisplayHomeAsUpEnabled(true)
                toolbar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black)
                // The navigation icon goes through onBackPressed, so a Refreshable fragment is
                // refreshed instead of leaving.
                mainBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
            }
            BackMode.NONE -> {
                // NONE removes both the arrow and its click listener.
                toolbar?.setHomeAsUpIndicator(null)
                toolbar?.setDisplayHomeAsUpEnabled(false)
                mainBinding.toolbar.setNavigationOnClickListener(null)
            }
        }

        // The menu is cleared before a fresh item is added, so the toolbar holds at most one
        // notification item. The remembered unread state is applied to the new view before the
        // item is added.
        if (event.enabled) {
            val action = event.action
            mainBinding.toolbar.menu.clear()
            notificationStateBinding = MenuNotificationStateBinding.inflate(layoutInflater)
            setProgressVisible(hasUnreadNotifications)

            notificationStateBinding?.let { stateBinding ->
                stateBinding.iconNotifications.setOnClickListener {
                    action?.invoke()
                }

                menuItem = mainBinding.toolbar.menu.add(R.string.menu_unread_notifications)
                menuItem?.isVisible = true
                menuItem?.actionView = stateBinding.root
                menuItem?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        } else {
            // After this the binding is null, so setProgressVisible only updates the flag until
            // the action is enabled again.
            notificationStateBinding?.root.setVisible(false)
            notificationStateBinding = null
        }
        mainBinding.toolbarDivider.visibility = if (event.visible) View.VISIBLE else View.GONE
    }

    override fun setProgressVisible(visible: Boolean) {
        // The flag is kept even when no notification view exists. true shows the read-all icon.
        hasUnreadNotifications = visible

        val icon = if (visible) {
            R.drawable.ic_read_all_notifications
        } else {
            R.drawable.ic_not_unread_notifications
        }
        notificationStateBinding?.iconNotifications?.setImageResource(icon)
    }

    override fun requestPermissions(request: PermissionRequest) {
        permissionRequester.requestPermissions(request)
    }

    override fun setBottomBarVisible(visible: Boolean) {
        mainBinding.bottomNavigation.setVisible(visible)
    }

    /**
     * The router whose commands reach the navigator that onResume attaches.
     */
    override fun getRouter(): MultiRoleHandler = routerHolder.router

    /**
     * Returning true marks the tapped item as selected. Unknown ids open nothing but still return
     * true.
     */
    private fun onBottomItemSelected(item: MenuItem): Boolean {
       // Each item opens its section's screen as the new root.
       when (item.itemId) {
           R.id.menu_main -> getRouter().newRootScreen(ArgScreen(null, 1))
           R.id.menu_orders -> getRouter().newRootScreen(NoArgScreen(6))
           R.id.menu_tariffs -> getRouter().newRootScreen(ArgScreen(Bundle().apply {
               // Passes FlowType.INFO to the opened screen under "tariffScreenType".
               putSerializable("tariffScreenType", FlowType.INFO)
           }, 11))
           R.id.menu_help -> getRouter().newRootScreen(NoArgScreen(2))
           R.id.menu_settings -> getRouter().newRootScreen(NoArgScreen(8))
       }
       return true
    }
}
