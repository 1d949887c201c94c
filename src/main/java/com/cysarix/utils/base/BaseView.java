package com.cysarix.utils.base;

/**
 * View层基类
 *
 * @param <T> 绑定的Presenter
 */
public interface BaseView<T> {

    /**
     * 初始化Presenter
     *
     * @param presenter 基类Presenter
     */
    void setPresenter(T presenter);
}
