/*
 * Assigns each listed name a distinct int constant. Numbering starts at 0 for _all and runs
 * consecutively with no gaps or repeats. The names are in ASCII order, so modSection sorts before
 * model. Code refers to a name through its constant rather than the text.
 */
package ru.selvavio;

public class BR {
  /**
   * 0 belongs to _all, so the named constants run from 1 to 32.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int basketCost = 2;

  public static final int basketCostWithoutCount = 3;

  public static final int checked = 4;

  public static final int clickHandler = 5;

  public static final int count = 6;

  public static final int dateText = 7;

  public static final int deliveryText = 8;

  public static final int exactlyInTime = 9;

  public static final int exactlyInTimeText = 10;

  public static final int favorite = 11;

  public static final int icon = 12;

  public static final int isBasket = 13;

  public static final int item = 14;

  public static final int loading = 15;

  public static final int modSection = 16;

  public static final int model = 17;

  public static final int modelItem = 18;

  public static final int modsBasketCost = 19;

  public static final int modsClickHandler = 20;

  public static final int number = 21;

  public static final int ordersCount = 22;

  public static final int ordersValueWithRub = 23;

  public static final int phone = 24;

  public static final int pickup = 25;

  public static final int registered = 26;

  public static final int state = 27;

  public static final int text = 28;

  public static final int timeText = 29;

  public static final int title = 30;

  public static final int user = 31;

  /**
   * value is last and highest at 32, which equals the number of named constants.
   */
  public static final int value = 32;
}
