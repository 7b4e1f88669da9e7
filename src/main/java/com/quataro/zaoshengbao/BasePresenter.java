package com.quataro.zaoshengbao;

/**
 * Base Presenter Interface
 */
public interface BasePresenter {

    /**
     * 开始加载数据，在 View 就绪后调用
     */
    void start();
}
