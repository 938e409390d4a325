/*
 * Serves in three roles depending on constructor and kind: a guard in front of a component
 * container, a holder of registration fields, and a provider that builds an HTTP client or an
 * event uploader. The guard form is built from a component definition. It sorts the declared
 * dependencies into fixed sets, and each lookup checks the requested key against one set before
 * forwarding to the delegate; an undeclared request throws DependencyException. All roles reuse
 * the same untyped fields, so what a field holds depends on which constructor or setter filled it.
 */
package app.runtime

import android.content.Context
import app.callbacks.CacheSource
import app.events.EventPublisher
import app.factory.InstanceProvider
import app.http.ClientInterceptor
import app.http.SessionInterceptor
import app.inject.ValueProvider
import app.logging.InterceptorSource
import app.network.NetworkModule
import app.network.RequestInterceptor
import app.providers.ComponentProvider
import app.scheduling.SchedulerSource
import app.settings.ClientSettingsManager
import app.source.ObjectSource
import app.transport.EventUploader
import app.transport.UploadScheduler
import app.transport.backends.BackendCatalog
import app.transport.sync.SyncGuard
import app.transport.time.TransportClock
import com.google.android.datatransport.runtime.scheduling.persistence.r_2
import com.google.firebase.components.DependencyException
import com.google.firebase.components.c_2
import com.google.firebase.components.m_2
import com.google.firebase.components.s_2
import com.google.firebase.components.t_2
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executor
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.internal.Util
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.j

class DependencyFactory : c_2, ObjectSource, InstanceProvider {
    val kind: Int
    /**
     * These fields hold sets of s_2 in the guard form, providers in the provider form, and
     * registration values for buildResult, so each cast below must match the role the instance was
     * built for.
     */
    var dependencies: Any? = null
    var providerDependencies: Any? = null
    var deferredDependencies: Any? = null
    var setDependencies: Any? = null
    var providerSetDependencies: Any? = null
    var publishedEvents: Any? = null
    var delegate: Any? = null

    /**
     * Leaves every field null, so buildResult throws "Missing required properties:
     * registrationStatus expiresInSecs tokenCreationEpochInSecs" until those fields are set.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores each provider unchanged; get later reads them by position according to kind.
     */
    constructor(
        dependencies: Any?,
        providerDependencies: ValueProvider?,
        deferredDependencies: ValueProvider?,
        setDependencies: ValueProvider?,
        providerSetDependencies: ValueProvider?,
        publishedEvents: ValueProvider?,
        delegate: ValueProvider?,
        kind: Int
    ) {
        this.kind = kind
        this.dependencies = dependencies
        this.providerDependencies = providerDependencies
        this.deferredDependencies = deferredDependencies
        this.setDependencies = setDependencies
        this.providerSetDependencies = providerSetDependencies
        this.publishedEvents = publishedEvents
        this.delegate = delegate
    }

    /**
     * Sorts each declared dependency by its c and b values. With c 0, a b of 2 goes to
     * setDependencies and any other b to dependencies. A c of 2 goes to deferredDependencies. Any
     * other c goes to providerSetDependencies when b is 2, and to providerDependencies otherwise.
     */
    constructor(component: com.google.firebase.components.b, delegate: c_2) {
        kind = 1
        val dependencies = hashSetOf<s_2>()
        val providerSet = hashSetOf<s_2>()
        val setDeps = hashSetOf<s_2>()
        val setProviderDeps = hashSetOf<s_2>()
        val optionalSets = hashSetOf<s_2>()
        for (dep in component.c) {
            val injection = (dep as m_2)
            val type = injection.c
            val cls = injection.b
            val dependencyInjection = type == 0
            val asClass = injection.a
            if (dependencyInjection) {
                if (cls == 2) {
                    setProviderDeps.add(asClass)
                } else {
                    dependencies.add(asClass)
                }
            } else if (type == 2) {
                setDeps.add(asClass)
            } else if (cls == 2) {
                optionalSets.add(asClass)
            } else {
                providerSet.add(asClass)
            }
        }
        if (!component.g.isEmpty()) {
            // Components that publish events also depend on the event publisher
            dependencies.add(s_2.a(EventPublisher::class.java))
        }
        // Wrapping in unmodifiable sets keeps the declared sets fixed for all later membership
        // checks.
        this.dependencies = Collections.unmodifiableSet(dependencies)
        this.providerDependencies = Collections.unmodifiableSet(providerSet)
        this.deferredDependencies = Collections.unmodifiableSet(setDeps)
        this.setDependencies = Collections.unmodifiableSet(setProviderDeps)
        this.providerSetDependencies = Collections.unmodifiableSet(optionalSets)
        this.publishedEvents = component.g
        this.delegate = delegate
    }

    override fun a(cls: Class<*>): Any? {
        val type = s_2.a(cls)
        // Only keys in dependencies pass, so a class declared only as a provider or a set
        // dependency is rejected here.
        if (!(dependencies as Set<s_2>).contains(type)) {
            throw DependencyException("Attempting to request an undeclared dependency $cls.")
        }

        val get = (delegate as c_2).a(cls)
        // A request for EventPublisher returns a t_2 built from the component's published events
        // and the delegate's result, not the delegate's object itself.
        if (cls == EventPublisher::class.java) {
            return t_2(publishedEvents as Set<*>, get as EventPublisher)
        }
        return get
    }

    override fun b(qualified: s_2): ComponentProvider? {
        if (!(providerDependencies as Set<s_2>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$qualified>.")
        }
        return (delegate as c_2).b(qualified)
    }

    override fun c(cls: Class<*>): ComponentProvider? {
        // Converts the class with s_2.a and reuses b, so the check is against
        // providerDependencies.
        return b(s_2.a(cls))
    }

    override fun d(qualified: s_2): Set<*>? {
        // Set requests are checked against setDependencies, which holds the entries whose c is 0
        // and b is 2.
        if (!(setDependencies as Set<s_2>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$qualified>.")
        }
        return (delegate as c_2).d(qualified)
    }

    /**
     * Checks the same set as a but takes an already-built key and returns the delegate's result
     * unwrapped.
     */
    override fun e(qualified: s_2): Any? {
        if (!(dependencies as Set<s_2>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency $qualified.")
        }
        return (delegate as c_2).e(qualified)
    }

    fun buildResult(): RegistrationEntry {
        // Builds a list of missing names from the three fields that must be non-null. For example,
        // with only delegate null, the message ends in " tokenCreationEpochInSecs".
        var str = if (this.providerSetDependencies == null) " registrationStatus" else ""
        if (this.publishedEvents == null) {
            str = str + " expiresInSecs"
        }
        if (this.delegate == null) {
            str = str + " tokenCreationEpochInSecs"
        }
        if (str.isEmpty()) {
            // Each field is cast to the type its slot needs, so a field holding a different type
            // throws ClassCastException here.
            return RegistrationEntry(
                this.dependencies as String?,
                this.providerSetDependencies as RegistrationStatus?,
                this.providerDependencies as String?,
                this.deferredDependencies as String?,
                this.publishedEvents as Long?,
                this.delegate as Long?,
                this.setDependencies as String?
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Same path as c but for sets: wraps the class with s_2.a and goes through the setDependencies
     * check in d.
     */
    fun getSetOf(cls: Class<*>) = d(s_2.a(cls))

    fun setRegistrationStatus(status: RegistrationStatus?) {
        // Rejecting null here means registrationStatus is reported missing only when it was never
        // set.
        if (status == null) {
            throw NullPointerException("Null registrationStatus")
        }
        this.providerSetDependencies = status
    }

    override fun get(): Any? {
        when (this.kind) {
            3 -> {
                // Every dependency is pulled from its provider on each get call, and a new builder
                // is created each time, so every call returns a separate OkHttpClient.
                val networkModule = this.dependencies as NetworkModule?
                val context = (this.providerDependencies as ValueProvider).get() as Context
                val cache = (this.deferredDependencies as CacheSource).get() as Cache?
                val httpLoggingInterceptor = (this.setDependencies as InterceptorSource).get() as HttpLoggingInterceptor?
                val clientInterceptor = (this.providerSetDependencies as j).get() as ClientInterceptor?
                val clientSettingsManager = (this.publishedEvents as ValueProvider).get() as ClientSettingsManager
                val sessionInterceptor = (this.delegate as r_2).get() as SessionInterceptor?
                val builder = OkHttpClient.Builder()

                val specs = ArrayList<ConnectionSpec>()
                // The connection spec list passed to builder.b holds just ConnectionSpec.f.
                specs.add(ConnectionSpec.f)

                builder.b(specs)
                // Fields s, t and u all receive the same value, Util.c(25L).
                builder.s = Util.c(25L)
                builder.t = Util.c(25L)
                builder.u = Util.c(25L)
                builder.k = cache
                // The logging, session, client and request interceptors are passed to builder.a in
                // this order. The RequestInterceptor is built fresh from the network module and
                // context.
                builder.a(httpLoggingInterceptor)
                builder.a(sessionInterceptor)
                builder.a(clientInterceptor)
                builder.a(RequestInterceptor(networkModule, context))

                return OkHttpClient(builder)
            }

            else -> {
                // Any kind other than 3 takes this branch. Each provider is queried on every call,
                // and a new EventUploader is returned each time.
                val context = (this.dependencies as ValueProvider).get() as Context?
                val backends = (this.providerDependencies as ValueProvider).get() as BackendCatalog?
                val eventStore = (this.deferredDependencies as ValueProvider).get() as com.google.android.datatransport.runtime.scheduling.persistence.d?
                val scheduler = (this.setDependencies as SchedulerSource).get() as UploadScheduler?
                val executor = (this.providerSetDependencies as ValueProvider).get() as Executor?
                val syncGuard = (this.publishedEvents as ValueProvider).get() as SyncGuard?
                val clock = TransportClock(1)
                // Two TransportClock instances are built with the constructor arguments 1 and 0
                // and passed to EventUploader in that order.
                val secondClock = TransportClock(0)
                val metricsStore = (this.delegate as ValueProvider).get() as com.google.android.datatransport.runtime.scheduling.persistence.c_2?
                return EventUploader(
                    context,
                    backends,
                    eventStore,
                    scheduler,
                    executor,
                    syncGuard,
                    clock,
                    secondClock,
                    metricsStore
                )
            }
        }
    }
}
