package com.quataro.zaoshengbao;

/**
 * The app's presenters: {@link moe.renbezo.mvp_utils.BasePresenter}, which
 * {@link moe.renbezo.mvp_utils.BaseView} names.
 */
public interface BasePresenter extends moe.renbezo.mvp_utils.BasePresenter {
}
