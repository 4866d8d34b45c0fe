/*
 * Base for fragments whose views are bound by reflection: onCreateView finds the binding class
 * from the subclass's generic superclass and calls its static bind(View), so viewBinding is ready
 * when initData runs. onStart and onStop register and unregister with EventBus when useEventBus is
 * true, and onCreate makes an AdControl when isUserADControl is true.
 */
package com.alvedor.a213.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.ad.AdControl;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;

/**
 * Inflates the layout that initContentView names, binds it through VB's static bind(View) and calls
 * initData() once the view exists.
 */
public abstract class BaseFragment<VB> extends Fragment {
    public VB viewBinding;
    public AdControl adControl;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData();

    public boolean isUserADControl() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    /**
     * True while the fragment is attached to a live activity.
     */
    public boolean isPermiss() {
        Activity activity = getActivity();
        return isAdded() && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The same answer as isPermiss(), for callers off the main thread.
     */
    public boolean isPermiss2() {
        return isPermiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUserADControl()) {
            adControl = new AdControl();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
        try {
            // Needs the concrete fragment's direct superclass to be BaseFragment with a class type
            // argument; otherwise these casts throw.
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            viewBinding = (VB) bindingClass.getMethod("bind", View.class).invoke(null, view);
        } catch (ReflectiveOperationException e) {
            // A missing or failing bind method becomes an IllegalStateException, so view creation
            // fails instead of leaving viewBinding null.
            throw new IllegalStateException(e);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (useEventBus()) {
            // Paired with onStop, so events arrive only while started; a subclass returning true
            // needs at least one subscriber method, or EventBus throws here.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
