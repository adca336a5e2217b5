/*
 * Generic callback receiving the clicked grid model and its position.
 */
package com.lorlaro.healtht.interfaces;

public abstract interface OnGridItemClickListener<M> {
  public abstract void onGridItemClick(M model, int position);
}
