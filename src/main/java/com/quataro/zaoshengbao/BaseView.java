package com.quataro.zaoshengbao;

/**
 * The app's views: {@link moe.renbezo.mvp_utils.BaseView} with the app's presenters.
 */
public interface BaseView<T extends BasePresenter> extends moe.renbezo.mvp_utils.BaseView<T> {
}
