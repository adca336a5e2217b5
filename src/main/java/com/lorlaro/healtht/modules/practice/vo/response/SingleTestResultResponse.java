/*
 * The data object carries a correct value kept as text and an integer score.
 */
package com.lorlaro.healtht.modules.practice.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;

public class SingleTestResultResponse extends CallbackBaseResponse {
   public Data data;

    public static class Data {
        public String correct;
        public int score;
    }
}
