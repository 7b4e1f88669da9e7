package com.quataro.zaoshengbao;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * Base View Interface
 * <p>
 * Message - SnackBar
 * <p>
 * ProgressDialog
 */
public interface BaseView<T extends BasePresenter> {

    /**
     * 设置 Presenter 到 View 中，以让View持有 Presenter。
     * 在创建 Presenter 后调用
     *
     * @param presenter 对应的 Presenter 实例
     */
    void setPresenter(@NonNull T presenter);

    // region SnackBar

    /**
     * 显示消息的时候，根据 {@link Throwable} 类型显示信息。
     *
     * @param throwable 异常类
     */
    void showMessage(Throwable throwable);

    /**
     * 显示消息，消息为 TEXT
     *
     * @param message 要显示的内容
     */
    void showMessage(String message);

    /**
     * 显示消息，消息为字符串资源
     *
     * @param messageResource 要显示的资源 ID
     */
    void showMessage(@StringRes int messageResource);

    /**
     * 显示消息，字符串资源后接附加信息
     */
    void showMessage(@StringRes final int messageResource, String info);

    // endregion

    // region ProgressDialog

    /**
     * 显示加载界面窗口
     */
    void showProgressDialog();

    /**
     * 显示带文字的加载界面窗口
     *
     * @param message 要显示的文字
     */
    void showProgressDialog(String message);

    /**
     * 关闭加载界面窗口
     */
    void dismissProgressDialog();
    // endregion
}
