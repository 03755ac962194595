package ru.selvavio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.xzive.hotkitchen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hotkitchen";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "1.0";
}
