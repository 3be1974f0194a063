package com.branemex.weather.util.photo;

/**
 * The two choices of the picture dialog.
 */
public interface Photo_State {

    /**
     * 从相册选择
     */
    void first_item();

    /**
     * 拍照
     */
    void second_item();
}
