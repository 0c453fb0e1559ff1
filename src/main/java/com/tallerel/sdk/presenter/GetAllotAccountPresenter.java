/*
 * Only ties a view that can ask to be closed to the worker presenter base; it starts no work of
 * its own.
 */
package com.tallerel.sdk.presenter;

import com.tallerel.framework.base.BaseWorkerPresenter;

public class GetAllotAccountPresenter extends BaseWorkerPresenter<GetAllotAccountPresenter.GetAllotAccountView> {

    public interface GetAllotAccountView {
        void onCloseRequested();
    }

    public GetAllotAccountPresenter(GetAllotAccountView view) {
        super(view);
    }
}
