/*
 * Keeps a live menu stream that merges the cached menu with basket rows and favorites from the
 * local database, and republishes basket rows on a separate subject. Startup sets up the basket
 * and merge subscriptions, then pushes the disk copy into the online subject so the merge can
 * emit. reset also fetches the menu from the network. A successful fetch gets section data, is
 * written to disk and is pushed into the online subject, which triggers a new merge. Each
 * subscription replaces the previous one, which is first disposed and removed from the shared
 * composite.
 */
package ru.quaretia.repositories

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.brisarex.safelyDispose
import ru.quaretia.AppLog
import ru.quaretia.MENU
import ru.quaretia.common.getChildrenRecursive
import ru.quaretia.common.getItemsRecursive
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.MenuData
import ru.quaretia.service.ApiService
import ru.quaretia.service.CacheStore

object MenuRepository {

    private val compositeDisposable = CompositeDisposable()
    private var menuSubscriber: Disposable? = null
    private var basketSubscriber: Disposable? = null
    private var internetSubscriber: Disposable? = null

    val menuDataSubject: BehaviorSubject<MenuData> = BehaviorSubject.create()
    val basketSubject: BehaviorSubject<List<BarMenuItem>> = BehaviorSubject.create()
    /**
     * Receives the disk copy at startup and each fetched menu, but its value serves only as a
     * trigger, since the merge step rereads the menu from disk.
     */
    private val onlineDataSubject: BehaviorSubject<MenuData> = BehaviorSubject.create()

    init {
        subscribeToBasket()
        subscribe()
        val menuData = loadMenuDataFromDisk()
        onlineDataSubject.onNext(menuData)
    }

    fun reset() {
        subscribeToBasket()
        loadFromInternet()
        subscribe()
    }

    private fun subscribe() {
        menuSubscriber?.safelyDispose()
        menuSubscriber?.let { compositeDisposable.remove(it) }
        // Emits only after all three sources have produced a value; after that, any change in
        // basket rows, favorites or online data rebuilds and publishes the menu.
        menuSubscriber = Observable.combineLatest(
            MENU.db.basketItemDao()
                .getAllFlowable().toObservable(),
            MENU.db.favoriteItemDao().getAllFlowable().toObservable(),
            onlineDataSubject,
            Function3<List<BarMenuItem>, List<BarMenuItem>, MenuData, MenuData> { basketItemList: List<BarMenuItem>, favoriteIdsList: List<BarMenuItem>, onlineData: MenuData ->
                // Rebuild the cached menu with current basket counts and favorite flags
                val menuData: MenuData = loadMenuDataFromDisk()
                for (menuItem in menuData.getItemsRecursive()) {
                    // Sums basket rows that match on both id and externalId, treating a count of
                    // zero or less as one; for example, rows with counts 0 and 3 give 4.
                    val intCount = basketItemList
                        .filter { item -> item.id == menuItem.id && item.externalId == menuItem.externalId }
                        .map { item -> if (item.ordersCount <= 0) 1 else item.ordersCount }
                        .sum()
                    menuItem.ordersCount = intCount
                    (menuItem.modificators ?: emptyList()).forEach { modificator: BarMenuItem ->
                        modificator.ordersCount = basketItemList
                            .filter { item -> item.id == modificator.id && item.externalId == modificator.externalId }
                            .map { item -> if (item.ordersCount <= 0) 1 else item.ordersCount }.sum()
                    }
                    // Favorite matching uses id only, unlike basket matching.
                    menuItem.favorite = favoriteIdsList.isNotEmpty() && favoriteIdsList.any { favoriteId: BarMenuItem -> favoriteId.id == menuItem.id }
                }
                menuData
            }).subscribeOn(Schedulers.io())
            .subscribe { menuData: MenuData -> menuDataSubject.onNext(menuData) }
        addToDisposable(menuSubscriber)
    }

    private fun loadFromInternet() {
        internetSubscriber?.safelyDispose()
        internetSubscriber?.let { compositeDisposable.remove(it) }
        // A failed fetch is ignored, so the online subject keeps its previous value.
        internetSubscriber = ApiService.fetchMenuData()
            .map { menuData: MenuData ->
                val nodes = menuData.sections?.getChildrenRecursive(1) ?: emptyList()
                nodes.forEach { section ->
                    section.items.forEach { menuItem ->
                        menuItem.sectionName = section.name
                        menuItem.sectionId = section.id
                        menuItem.sectionTitle = section.title
                        (menuItem.modificators ?: emptyList()).forEach { modificator ->
                            modificator.sectionName = section.name
                            modificator.sectionId = section.id
                            modificator.sectionTitle = section.title
                            // Modificators take the parent item's section fields and images, and
                            // are flagged as modificators.
                            modificator.isModificator = true
                            modificator.previewImgSrc = menuItem.previewImgSrc
                            modificator.bigImgSrc = menuItem.bigImgSrc
                        }
                    }
                }
                return@map menuData
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result: MenuData -> setOnlineData(result) },
                { },
            )
        addToDisposable(internetSubscriber)
    }

    private fun subscribeToBasket() {
        basketSubscriber?.safelyDispose()
        basketSubscriber?.let { compositeDisposable.remove(it) }
        basketSubscriber = MENU.db.basketItemDao().getAllFlowable()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list: List<BarMenuItem> -> basketSubject.onNext(list) },
                { throwable: Throwable -> AppLog.e(throwable) },
            )
        addToDisposable(basketSubscriber)
    }

    private fun setOnlineData(menuData: MenuData) {
        // The menu is saved before it is emitted, so the merge, which reads from disk, sees the
        // new menu.
        saveMenuDataToDisk(menuData)
        onlineDataSubject.onNext(menuData)
    }

    private fun loadMenuDataFromDisk(): MenuData {
        // A missing cache entry and JSON that fails to parse both yield an empty MenuData.
        val json = CacheStore.readValue("MenuData", null)
            ?: return MenuData()
        val gson = Gson()
        return try {
            gson.fromJson(json, MenuData::class.java)
        } catch (e: Throwable) {
            MenuData()
        }
    }

    private fun saveMenuDataToDisk(data: MenuData) {
        val gson = Gson()
        CacheStore.setValue("MenuData", gson.toJson(data))
    }

    /**
     * Null disposables are skipped.
     */
    private fun addToDisposable(disposable: Disposable?) {
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }
}
