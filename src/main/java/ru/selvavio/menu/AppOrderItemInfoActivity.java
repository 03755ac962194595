/*
 * Subclasses OrderItemInfoActivity only to add a launcher. It puts the list, wrapped in a
 * DataContainer, the index and isBasket under the same key strings MenuItemInfoActivity uses, and
 * unlike that class it adds no title.
 */
package ru.selvavio.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import ru.quaretia.OrderItemInfoActivity;
import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.DataContainer;

public class AppOrderItemInfoActivity extends OrderItemInfoActivity {
    public static void startActivity(Activity context, int index, List<BarMenuItem> data, Boolean isBasket) {
        Bundle bundle = new Bundle();

        bundle.putSerializable("ITEMS_KEY", new DataContainer<>(data));
        bundle.putInt("INDEX_KEY", index);
        bundle.putBoolean("IS_BASKET_KEY", isBasket);

        Intent intent = new Intent(context, AppOrderItemInfoActivity.class);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }
}
