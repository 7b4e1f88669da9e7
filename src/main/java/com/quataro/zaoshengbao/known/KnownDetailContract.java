/*
 * Pairs the detail screen with its presenter: the presenter turns like and dislike taps into
 * requests, and the view shows the selected state of the two buttons.
 */
package com.quataro.zaoshengbao.known;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;

interface KnownDetailContract {
    interface View extends BaseView<Presenter> {
        void setLikeStatue(boolean isSelected);

        void setDislikeStatue(boolean isSelected);
    }

    interface Presenter extends BasePresenter {
        void likeClick();

        void dislikeClick();
    }
}
