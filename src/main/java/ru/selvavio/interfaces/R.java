package ru.selvavio.interfaces;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886119;

        private string() {
        }
    }
}
