package com.meltato.android.sdk.model.dto

/** Layout a native ad is shown with; AdsLayoutTypeMap and LayoutTypeSwitchMap switch on it. */
enum class AdsLayoutType {
    NORMAL_LAYOUT,
    CUSTOM_MINI_LAYOUT,
    CUSTOM_BOTTOM,
    CUSTOM_MEDIUM,
    ROUND_ALL_LAYOUT,
    GRID_LAYOUT
}
