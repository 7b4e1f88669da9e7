package moe.renbezo.mvp_utils;

/**
 * Base Presenter Interface
 */
public interface BasePresenter {
    /**
     * 开始加载数据
     */
    void start();
}
