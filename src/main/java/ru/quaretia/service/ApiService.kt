/*
 * Keeps one shared bar menu: it loads the menu over Retrofit with Gson, copies section details
 * onto every item, stores it as JSON in CacheStore, and publishes it through two BehaviorSubjects.
 * The first call to either getter starts resetMenuDataObservable. That method emits the cached
 * menu if it has sections, then requests the menu online. Each menu that gets published also
 * starts a combined stream of basket and favorite rows from the database. This stream writes order
 * counts and favorite flags into that same menu object and re-emits it on the basket subject.
 */
package ru.quaretia.service

import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import ru.brisarex.LocaleUtils
import ru.brisarex.interfaces.IApp
import ru.http.Http
import ru.quaretia.App
import ru.quaretia.AppLog
import ru.quaretia.MENU
import ru.quaretia.common.getChildrenRecursive
import ru.quaretia.common.getItemsRecursive
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.MenuData

object ApiService {
    interface MenuApi {
        companion object {
            val SERVICE_ANDROID_ENDPOINT: String?
                get() = MENU.endpoint
        }

        /**
         * The "_" parameter defaults to the current time in milliseconds, so each request URL
         * differs; lang defaults to the current app language.
         */
        @GET("api.php?action=menu")
        fun getMenuData(
                @Query("lang") lang: String = LocaleUtils.currentLanguage(MENU.application),
                @Query("_") time: Long = Date().time
        ): Single<MenuData>
    }

    /**
     * A getter, not a stored value, so each fetch builds a new Retrofit instance and reads the
     * endpoint as it is at that moment.
     */
    private val baseRetrofitBuilder: Retrofit.Builder
        get() = Retrofit.Builder()
                .client(Http.instance.client)
                .baseUrl(MenuApi.SERVICE_ANDROID_ENDPOINT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    private val gsonRetrofitBuilder: Retrofit.Builder
        get() = baseRetrofitBuilder
                .addConverterFactory(GsonConverterFactory.create())

    private val gsonService: MenuApi
        get() = gsonRetrofitBuilder.build().create(MenuApi::class.java)

    /**
     * Stays null until a cached or online menu has been published.
     */
    var menuData: MenuData? = null
        private set
    /**
     * Tells the getters whether loading has already been started.
     */
    private var menuInitialized = false

    /**
     * Replays the latest menu as loaded; the basket subject replays the latest menu after counts
     * and favorites are applied.
     */
    private val apiDataSubject: BehaviorSubject<MenuData> = BehaviorSubject.create()
    private val basketDataSubject: BehaviorSubject<MenuData> = BehaviorSubject.create()

    private var basketSubscription: Disposable? = null

    private fun resetBasket(menuData: MenuData){
        // Only the latest menu takes the basket counts: an older subscription, left running, would
        // emit its older menu again on the next basket change.
        basketSubscription?.dispose()
        (App.getInstance() as IApp).addToDisposable(
                Flowable.combineLatest(
                        MENU.db.basketItemDao().getAllFlowable(),
                        MENU.db.favoriteItemDao().getAllFlowable(),
                        BiFunction<List<BarMenuItem>, List<BarMenuItem>, Pair<List<BarMenuItem>, List<BarMenuItem>>> {
                            basketItems, favoriteItems -> Pair(basketItems, favoriteItems) })
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            val (basketItems, favoriteItems) = it
                            // An item's count is the sum over basket rows with the same id and
                            // externalId, where a stored count of 0 counts as 1; rows with counts
                            // 0 and 3 give 4.
                            getItemsRecursive(menuData).forEach { item ->
                                item.ordersCount = basketItems.filter { basketItem ->
                                    basketItem.id == item.id && basketItem.externalId == item.externalId
                                }.sumBy { basketItem -> if (basketItem.ordersCount == 0) 1 else basketItem.ordersCount }
                                item.modificators?.let { modificators ->
                                    modificators.forEach { modificator ->
                                        modificator.ordersCount = basketItems.filter { basketItem ->
                                            basketItem.id == modificator.id && basketItem.externalId == modificator.externalId
                                        }.sumBy { basketItem -> if (basketItem.ordersCount == 0) 1 else basketItem.ordersCount }
                                    }
                                }
                                // Favorites match on id alone; externalId is not compared here.
                                item.favorite = favoriteItems.any { favoriteItem -> favoriteItem.id == item.id }
                            }

                            // The same menu instance is mutated and re-sent, so subscribers get
                            // identical objects on each basket change.
                            basketDataSubject?.onNext(menuData)
                        }, {
                            // Once a BehaviorSubject receives onError it terminates, and later
                            // onNext calls have no effect.
                            basketDataSubject?.onError(it)
                        }).also { basketSubscription = it }
        )
    }

    /**
     * The returned Disposable belongs to the caller; the online menu is annotated on the io
     * scheduler before it is published.
     */
    fun loadOnlineData(): Disposable {
        return fetchMenuData()
                .map {
                    (it.sections?.getChildrenRecursive(1) ?: listOf()).forEach { section ->
                        section.items.forEach { item ->
                            item.sectionName = section.name
                            item.sectionId = section.id
                            item.sectionTitle = section.title
                            // Modificators get the parent section's details, are flagged as
                            // modificators and reuse the parent item's images.
                            item.modificators?.forEach { modificator ->
                                modificator.sectionName = section.name
                                modificator.sectionId = section.id
                                modificator.sectionTitle = section.title
                                modificator.isModificator = true
                                modificator.previewImgSrc = item.previewImgSrc
                                modificator.bigImgSrc = item.bigImgSrc
                            }
                        }
                    }
                    it
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Order: cache first, then publish, then record as current, and last rebind
                    // the basket counts to this menu.
                    saveMenuDataToDisk(it)
                    apiDataSubject.onNext(it)
                    menuData = it
                    resetBasket(it)
                }, {
                    AppLog.e(null, it)
                })
    }

    fun resetMenuDataObservable() {
        (App.getInstance() as IApp).addToDisposable(
                try {
                    loadMenuDataFromDiskObservable()
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                // A cached menu without sections, such as on first run or with no
                                // endpoint, is not published; the online load still runs.
                                if(it.sections?.any() == true){
                                    apiDataSubject.onNext(it)
                                    menuData = it
                                    resetBasket(it)
                                }
                                loadOnlineData()
                            }, {
                            })
                } catch (error: Throwable) {
                    // Reached when reading the cache throws synchronously, since the disk read
                    // happens before subscription.
                    loadOnlineData()
                }
        )
        // Set after loading has been started, so later getter calls return the subjects without
        // loading again.
        menuInitialized = true
    }

    private fun loadMenuDataFromDiskObservable(): Single<MenuData> {
        // Single.just takes an already computed value, so the disk read runs on the calling
        // thread, not on the io scheduler.
        return Single.just(loadMenuDataFromDisk())
    }

    private fun loadMenuDataFromDisk(): MenuData {
        if(MenuApi.SERVICE_ANDROID_ENDPOINT.isNullOrEmpty()){
            return MenuData()
        }

        // Cache key is built from the letters of the endpoint
        val key = MenuApi.SERVICE_ANDROID_ENDPOINT?.replace("[^A-Za-z]".toRegex(), "") + "MenuData"
        // A missing value or JSON that cannot be parsed both give an empty MenuData.
        return CacheStore.readValue(key, null)?.let {
            val gson = Gson()
            try {
                gson.fromJson(it, MenuData::class.java)
            } catch (error: Throwable) {
                MenuData()
            }
        } ?: MenuData()
    }

    private fun saveMenuDataToDisk(menuData: MenuData){
        CacheStore.setValue(MenuApi.SERVICE_ANDROID_ENDPOINT?.replace("[^A-Za-z]".toRegex(), "") + "MenuData", Gson().toJson(menuData))
    }

    fun fetchMenuData(): Single<MenuData> {
        return gsonService.getMenuData()
    }

    fun getBasketDataObservable(): BehaviorSubject<MenuData>
        {
            // Only the first call starts loading. The subject is returned at once and replays its
            // latest menu to later subscribers.
            synchronized(menuInitialized){
                if(!menuInitialized){
                    resetMenuDataObservable()
                }
                return basketDataSubject
            }
        }

    fun getApiDataObservable(): BehaviorSubject<MenuData>
        {
            // Same one-time start as getBasketDataObservable, but returns the menu without basket
            // counts applied.
            synchronized(menuInitialized){
                if(!menuInitialized){
                    resetMenuDataObservable()
                }
                return apiDataSubject
            }
        }
}
