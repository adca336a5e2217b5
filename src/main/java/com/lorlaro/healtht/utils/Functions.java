package com.lorlaro.healtht.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Callbacks from the question pages to the testing screen. A function is registered under the
 * simple class name of the event it takes; invokeFunc finds it by the event's class and checks
 * that it is of the named kind.
 */
public class Functions {

    private final Map<String, FunctionWithParamNoResult> functions = new HashMap<>();

    public Functions addFunction(String key, FunctionWithParamNoResult function) {
        functions.put(key, function);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <Param> void invokeFunc(String functionName, Param param) throws FunctionException {
        FunctionWithParamNoResult function = functions.get(param.getClass().getSimpleName());
        if (function == null || !function.functionName.equals(functionName)) {
            throw new FunctionException("no function " + functionName + " for " + param.getClass().getSimpleName());
        }
        function.function(param);
    }

    /**
     * 有参数无返回值的函数
     */
    public abstract static class FunctionWithParamNoResult<Param> {
        final String functionName;

        public FunctionWithParamNoResult(String functionName) {
            this.functionName = functionName;
        }

        public abstract void function(Param param);
    }
}
