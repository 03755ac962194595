package ru.quaretia.model

/**
 * Типы данных, которые могут быть показаны.
 */
enum class ContentType(val text: String, val viewType: Int) {
    /**
     * Пустой.
     */
    CONTENT_TYPE_EMPTY("EMPTY", 0),

    /**
     * Картинка с текстом.
     */
    CONTENT_TYPE_IMAGES_WITH_TEXT("IMAGES_WITH_TEXT", 1),

    /**
     * Просто картинка.
     */
    CONTENT_TYPE_IMAGES("IMAGES", 2),

    /**
     * Просто текст.
     */
    CONTENT_TYPE_TEXT("TEXT", 3),

    /**
     * Заголовок.
     */
    CONTENT_TYPE_TITLE("TITLE", 4),

    /**
     * Описание.
     */
    CONTENT_TYPE_DESCRIPTION("DESCRIPTION", 5),

    /**
     * Цена.
     */
    CONTENT_TYPE_COST("COST", 6),

    /**
     * Вес.
     */
    CONTENT_TYPE_WEIGHT("WEIGHT", 7)
}
