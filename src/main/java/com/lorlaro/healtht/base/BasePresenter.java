/*
 * Base presenter that stores its view and then has the subclass build its model in initModel.
 */
package com.lorlaro.healtht.base;

/**
 * @des mvp中 基类p
 */

public abstract class BasePresenter<V extends IBaseView> {
    protected final String TAG = this.getClass().getSimpleName();
    public V mView;
    /**
     * initModel runs inside this constructor, before the subclass's own field initializers run.
     */
    public BasePresenter(V view){
        initView(view);
        initModel();
    }

    public void initView(V view){
        this.mView = view;
    }

    public abstract void initModel();

}
