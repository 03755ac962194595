/*
 * Wraps a City as a list row, exposing its full name and comparing it to City items by id alone or
 * by all five fields.
 */
package ru.selvavio

import ru.brisarex.model.ISamable
import ru.selvavio.api.model.City

class CityModel(val city: City): ISamable {
    val fullName = city.fullName

    override fun areIdsTheSame(item: Any?): Boolean {
        return item is City && item.id == city.id
    }

    override fun areContentsTheSame(item: Any?): Boolean {
        return item is City && item.id == city.id &&
                item.fullName == city.fullName &&
                item.order == city.order &&
                item.endpoint == city.endpoint &&
                item.shortName == city.shortName
    }

}
