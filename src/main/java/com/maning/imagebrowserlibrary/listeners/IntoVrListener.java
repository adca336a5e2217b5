/*
 * A single-method callback interface; implementers react when intoVr is called.
 */
package com.maning.imagebrowserlibrary.listeners;

/**
 * 进入VR模式的监听
 */
public interface IntoVrListener {
    void intoVr();
}
