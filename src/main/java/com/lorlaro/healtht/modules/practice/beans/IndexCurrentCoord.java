/*
 * Holds two int coordinates, currentL and currentT. They are public and also have plain getters
 * and setters, so either way of access changes the same value.
 */
package com.lorlaro.healtht.modules.practice.beans;

public class IndexCurrentCoord {
    public int currentL;
    public int currentT;

    public int getCurrentL() {
        return currentL;
    }

    public void setCurrentL(int currentL) {
        this.currentL = currentL;
    }

    public int getCurrentT() {
        return currentT;
    }

    public void setCurrentT(int currentT) {
        this.currentT = currentT;
    }
}
